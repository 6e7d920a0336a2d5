/*
 * Drives voice registration: one call sends a recording URL through the request helper into a
 * LiveData, and a separate suspend call asks for the registration outcome of a voice id.
 */
package app.viewmodel.login

import androidx.lifecycle.MutableLiveData
import app.session.viewmodel.SessionViewModel
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.WrapResult
import com.valtemex.melody.api.restapi.model.VoiceDetectBean
import com.valtemex.melody.api.restapi.model.VoiceRegistryBean
import com.valtemex.melody.api.restapi.requestbody.DetectBody
import com.valtemex.melody.api.restapi.requestbody.RegistryVoiceBody
import com.valtemex.melody.utils.extension.dataConvert
import com.valtemex.melody.utils.extension.request

class VoiceRegistryViewModel : SessionViewModel() {
    val detectLiveData = MutableLiveData<WrapResult<VoiceDetectBean>>()
    val registryLiveData = MutableLiveData<WrapResult<VoiceRegistryBean>>()

    /**
     * Returns the converted result directly instead of posting it to a LiveData, so it must be
     * called from a coroutine and the caller handles the outcome itself.
     */
    suspend fun pullForCheckRegistrySuccess(voiceId: String) = RequestManager.getInstance().apiService
            .pullForRegistryVoiceResult(DetectBody(voiceId)).dataConvert()

    fun requestRegistryVoice(url: String) {
        request(detectLiveData) {
            RequestManager.getInstance().apiService.postRegistryVoice(RegistryVoiceBody(url)).dataConvert()
        }
    }
}
