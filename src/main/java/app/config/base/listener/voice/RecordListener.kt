package app.config.base.listener.voice

/**
 * What a RecordView reports as it moves between ready, recording, recorded and playing.
 */
interface RecordListener {
    fun onReady()

    fun onRecordStart()

    fun onRecordStop()

    fun onRecorded()

    fun onPlay()

    fun onComplete()
}
