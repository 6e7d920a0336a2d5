/*
 * Shows a voice input panel and turns each finished recording into an uploaded audio. show() makes
 * the panel visible, and the first time it adds a recorder fragment wired to onClose and upload.
 * upload takes the recorder's file path, shows a loading indicator and uploads the file. On the
 * fragment's lifecycle scope it then passes the duration and returned URL to onAudioRecorded, or
 * shows an error toast.
 */
package ai.image.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.adapter.detail.VoiceRecorderFragment
import com.valtemex.melody.R
import com.valtemex.melody.api.restapi.requestbody.SendPostMessageBody
import com.valtemex.melody.utils.OSSUploadHelper
import com.valtemex.melody.utils.extension.hideLoading
import com.valtemex.melody.utils.extension.showErrorToast
import com.valtemex.melody.utils.extension.showLoading
import com.valtemex.melody.utils.media.voice.VoiceRecorder
import kotlinx.coroutines.launch

/**
 * The chat's voice input panel: its view and the views in it. It hosts the press-and-hold
 * recorder; a finished recording is uploaded like any file and handed on as an audio with its
 * length in milliseconds.
 */
class VoiceInputController(
    private val fragment: Fragment,
    val view: View?,
    private val onClose: () -> Unit,
    private val onAudioRecorded: (Int, SendPostMessageBody.Audio) -> Unit
) {
    /**
     * Searches the panel on every call. The result is null when the panel view is null or the id
     * is not inside it.
     */
    fun <T : View> findViewCached(id: Int): T? = view?.findViewById(id)

    fun show() {
        view ?: return
        // This check stops repeated show() calls from stacking recorder fragments into the same
        // container.
        if (fragment.childFragmentManager.findFragmentById(R.id.fl_voice_recorder) == null) {
            val recorder = VoiceRecorderFragment()
            recorder.onKeyboardClick = onClose
            recorder.onRecordFinished = ::upload
            // commitNow attaches the fragment before returning, so the hint text is set on a
            // fragment that is already added.
            fragment.childFragmentManager.beginTransaction().add(R.id.fl_voice_recorder, recorder).commitNow()
            recorder.hintText = fragment.getString(R.string.hold_to_talk)
        }
        view.visibility = View.VISIBLE
    }

    private fun upload(duration: Long) {
        // Without a recorded file, nothing is uploaded and no loading indicator appears.
        val path = VoiceRecorder.filePath ?: return
        fragment.showLoading()
        OSSUploadHelper().upload(path, callback = { isSuccess, url ->
            fragment.lifecycleScope.launch {
                fragment.hideLoading()
                if (isSuccess) onAudioRecorded(duration.toInt(), SendPostMessageBody.Audio(url, duration))
                else fragment.showErrorToast(null)
            }
        }, needFullUrl = true)
    }
}
