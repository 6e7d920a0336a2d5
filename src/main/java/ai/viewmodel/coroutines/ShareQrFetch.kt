/*
 * Fetches the AI home share QR code from the API service and returns the converted response as a
 * WrapResult.
 */
package ai.viewmodel.coroutines

import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.WrapResult
import com.valtemex.melody.api.restapi.model.QrCodeBean
import com.valtemex.melody.utils.extension.dataConvert

internal suspend fun getShareQrCode(): WrapResult<QrCodeBean> {
    return RequestManager.getInstance().apiService.getAIHomeShareQr().dataConvert()
}
