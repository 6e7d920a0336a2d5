/*
 * Holds the login flow's network calls: each public method builds a request body, passes it to the
 * shared API service inside request, and converts the response with dataConvert. Each method
 * returns nothing; its outcome is tied to one MutableLiveData field per call, so callers observe
 * the matching field. Apart from these fields, the only shared input is the device id read from
 * AccountManager by the device and manual login calls.
 */
package app.viewmodel.login

import androidx.lifecycle.MutableLiveData
import app.session.viewmodel.SessionViewModel
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.WrapResult
import com.valtemex.melody.api.restapi.model.LoginModel
import com.valtemex.melody.api.restapi.requestbody.DoLoginBody
import com.valtemex.melody.api.restapi.requestbody.GenderBody
import com.valtemex.melody.api.restapi.requestbody.LoginDeviceBody
import com.valtemex.melody.api.restapi.requestbody.OneKeyBody
import com.valtemex.melody.api.restapi.requestbody.VerificationBody
import com.valtemex.melody.utils.extension.dataConvert
import com.valtemex.melody.utils.extension.request

class LoginViewModel : SessionViewModel() {

    // 获取验证码
    var verificationCodeResult = MutableLiveData<WrapResult<Any>>()

    // 手动登录
    var manualLoginResult = MutableLiveData<WrapResult<LoginModel>>()

    // 一键登录
    var oneKeyLoginResult = MutableLiveData<WrapResult<LoginModel>>()

    // 跳过人声
    var skipVoiceResult = MutableLiveData<WrapResult<Any>>()

    // 设备登录
    var loginDeviceResult = MutableLiveData<WrapResult<LoginModel>>()

    /**
     * Sends the caller's oaid and deeplink with the stored AccountManager.deviceId, unlike
     * doOneKeyLogin, which takes the device id as an argument.
     */
    fun doLoginDevice(oaid: String, deeplink: String) {
        request(loginDeviceResult) {
            RequestManager.getInstance().apiService.postLoginDevice(
                LoginDeviceBody(
                    oaid,
                    AccountManager.deviceId,
                    deeplink
                )
            ).dataConvert()
        }
    }

    // 手动登录
    fun doManualLogin(
        phone: String,
        verificationCode: String,
        region: String,
        inviteCode: String? = null
    ) {
        request(manualLoginResult) {
            RequestManager.getInstance().apiService.doLogin(
                DoLoginBody(
                    phone,
                    verificationCode,
                    AccountManager.deviceId,
                    region,
                    inviteCode.let {
                        // Normalises the optional invite code so an empty string is sent as null:
                        // "" and null both become null, while "AB12" passes through unchanged. The
                        // let receiver is not used.
                        if (inviteCode.isNullOrEmpty()) null else inviteCode
                    })
            ).dataConvert()
        }
    }

    // 一键登录
    fun doOneKeyLogin(
        token: String,
        deviceId: String,
        inviteCode: String? = null
    ) {
        request(oneKeyLoginResult) {
            RequestManager.getInstance().apiService.oneKeyLogin(
                OneKeyBody(
                    token,
                    deviceId,
                    inviteCode.let {
                        // Uses the same invite-code rule as doManualLogin, but the device id here
                        // comes from the caller rather than AccountManager.
                        if (inviteCode.isNullOrEmpty()) null else inviteCode
                    }
                )
            ).dataConvert()
        }
    }

    /**
     * The result is typed WrapResult<Any> because no model is parsed from this response.
     */
    fun getVerificationCode(phone: String, region: String) {
        request(verificationCodeResult) {
            RequestManager.getInstance().apiService.getVerificationCode(
                VerificationBody(
                    phone,
                    region
                )
            ).dataConvert()
        }
    }

    // 跳过人声
    fun skipVoice(gender: Int = 1) {
        // Gender defaults to 1 when the caller gives none.
        request(skipVoiceResult) {
            RequestManager.getInstance().apiService.postSkipVoice(
                GenderBody(
                    gender
                )
            ).dataConvert()
        }
    }
}
