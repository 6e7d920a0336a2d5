package app.ui.base

/**
 * The callbacks DailyVoiceDialog fires for play-button taps and closing.
 */
interface VoiceDialogListener{

    fun onPlayStateChanged()

    fun onClose()

}
