/*
 * Refreshes the session token in two ways. refreshToken publishes the result through tokenResult
 * for observers, while refreshTokenSync is a suspend call that returns the converted result
 * directly to a caller already inside a coroutine.
 */
package app.viewmodel.login

import androidx.lifecycle.MutableLiveData
import app.session.viewmodel.SessionViewModel
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.WrapResult
import com.valtemex.melody.api.restapi.model.TokenBean
import com.valtemex.melody.utils.extension.dataConvert
import com.valtemex.melody.utils.extension.request

class TokenViewModel : SessionViewModel() {

    val tokenResult = MutableLiveData<WrapResult<TokenBean>>()

    fun refreshToken() {
        request(tokenResult) {
            RequestManager.getInstance().apiService.refreshToken().dataConvert()
        }
    }

    /**
     * Bypasses tokenResult, so observers are not notified of this refresh.
     */
    suspend fun refreshTokenSync(): WrapResult<TokenBean> {
        return RequestManager.getInstance().apiService.refreshToken().dataConvert()
    }
}
