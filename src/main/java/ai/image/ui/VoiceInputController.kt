package ai.image.ui

import android.view.View

/**
 * The chat's voice input panel: its view and the views in it.
 */
class VoiceInputController(val view: View?) {
    fun <T : View> findViewCached(id: Int): T? = view?.findViewById(id)
}
