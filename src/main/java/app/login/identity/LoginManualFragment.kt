/*
 * Runs a phone-number login screen where the user requests a four-digit verification code and then
 * submits number and code together. The get-code button calls `viewModel.getVerificationCode`, and
 * the `verificationCodeResult` observer then starts a countdown on `handler`, reveals the code
 * field and bumps `sendCount`. Text watchers and the privacy checkbox funnel into
 * `updateLoginButton`. The login button sends number, code, `countryCode` and a cached open id
 * through `doManualLogin`, and the `manualLoginResult` observer stores the token and hands the
 * status to `loginCallback`. `initView` must assign `viewModel` before `observeViewModel` runs,
 * and `onDestroyView` drops pending countdown ticks.
 */
package app.login.identity

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import com.valtemex.melody.R
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.ui.login.LoginActivity
import com.valtemex.melody.utils.CommonUtil
import com.valtemex.melody.utils.KeyboardUtils
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import com.valtemex.melody.utils.extension.setOnSingleClickListenerWithAnim
import com.valtemex.melody.utils.extension.showToast
import com.valtemex.melody.utils.log.TrendLog
import com.valtemex.melody.utils.tracking.TrackingEvent
import com.valtemex.melody.utils.tracking.TrackingHelper
import com.valtemex.melody.utils.tracking.TrackingKey
import com.valtemex.melody.utils.tracking.TrackingSource
import com.valtemex.melody.utils.tracking.TrackingType
import app.ui.base.BaseFragment
import app.viewmodel.login.LoginViewModel
import lib.widget.popup.PopupTip
import kotlinx.android.synthetic.main.fragment_manual_login.*
import java.lang.ref.WeakReference

class LoginManualFragment : BaseFragment() {

    /**
     * Used as the log tag when a login result comes back without a usable token or status.
     */
    private val logTag = LoginManualFragment::class.java.simpleName

    /**
     * True only when the code field holds exactly `codeLength` characters: 3 or 5 characters give
     * false, 4 gives true; `updateLoginButton` reads it.
     */
    private var codeComplete = false

    private var resendPending = false

    /**
     * Stays null until `initView`; every call goes through `?.`, so any call made before then
     * silently does nothing.
     */
    private var viewModel: LoginViewModel? = null

    private val codeLength = 4

    /**
     * Receives the status of a login whose token is non-empty; the default does nothing.
     */
    var loginCallback: (Int) -> Unit = {}


    /**
     * Carries the one-second countdown ticks; all of its callbacks are removed in `onDestroyView`.
     */
    private val handler: Handler = Handler()
    private val resendIntervalSeconds = 60
    private var remainingSeconds = resendIntervalSeconds
    var verifyAttempts: Int = 1
    /**
     * Starts at 1 and rises after every verification result, success or failure, so the first send
     * is tracked as 1 and the second as 2.
     */
    private var sendCount = 1

    /**
     * Order must match the popup items in `initView`, because a popup position is used directly as
     * an index here; index 0 is the default.
     */
    val countryCodes = arrayOf("+86","+65", "+62", "+886", "+60", "+852")
    private var countryCode = countryCodes[0]

    override fun getFragmentName(): String {
        return "LoginManualFragment"
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_manual_login
    }

    /**
     * All three checks must pass; the button is never disabled, only made unclickable and drawn at
     * half opacity.
     */
    private fun updateLoginButton() {
        if (CommonUtil.isMobileNO(et_phone.text.toString()) && codeComplete && cb_privicy.isChecked) {
            tv_login.isClickable = true
            tv_login.alpha = 1.0f
        } else {
            tv_login.isClickable = false
            tv_login.alpha = 0.5f
        }
    }

    /**
     * Posts a single tick; `tickCountdown` reposts itself, so the countdown is a chain of
     * one-second posts rather than a repeating timer.
     */
    private fun startCountdown() {
        handler.postDelayed({
            tickCountdown()
        }, 1000)
    }

    /**
     * Starting from 60, each tick shows one less (59 … 0), and the tick after 0 swaps the timer
     * for the resend button and resets to 60 without reposting, so a full cycle takes about 61
     * seconds.
     */
    private fun tickCountdown() {
        // Returning here also ends the chain, since nothing is reposted.
        if (isDetached) return

        if (remainingSeconds == 0) {
            tv_timer.visibility = View.GONE
            tv_get_access_token.visibility = View.VISIBLE
            tv_get_access_token.text = getString(R.string.resend)
            remainingSeconds = resendIntervalSeconds
        } else {
            remainingSeconds--

            tv_timer.text = getString(R.string.verification_count_down, remainingSeconds)
            startCountdown()
        }
    }

    /**
     * Submits the login itself, using the typed number, the typed code, the chosen country code
     * and the cached open id as referer; the keyboard is hidden only when the number passes the
     * check.
     */
    private fun requestVerificationCode() {
        val isLegal = CommonUtil.isMobileNO(et_phone.text.toString())
        val referer = OpenIdManager.getCachedOpenId()
        if (isLegal) {
            viewModel?.doManualLogin(et_phone.text.toString(), et_access_token.text.toString(),countryCode, referer)
            KeyboardUtils.hideKeyBoard(requireContext(), et_access_token)
            KeyboardUtils.hideKeyBoard(requireContext(), et_phone)
        } else {
            showToast(getString(R.string.please_input_correct_phone))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The model is scoped to this fragment, and it has to exist before `observeViewModel` or
        // no observers get registered.
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        observeViewModel()
        setupPrivacyText()

        // Get-code stays off until the phone watcher sees a valid number, and login starts dimmed.
        tv_get_access_token.isEnabled = false
        tv_get_access_token.isSelected = false
        tv_login.alpha = 0.5f
        tv_login.isClickable = false

        iv_back.setOnSingleClickListener {
            if (requireContext() is LoginActivity) {
            }
        }

        tv_get_access_token.setOnSingleClickListener {
            // Without consent, no code is requested; the user gets a toast and the privacy row
            // shakes.
            if (!cb_privicy.isChecked) {
                showToast(resources.getString(R.string.privacy_notice))
                val shake = AnimationUtils.loadAnimation(requireContext(), R.anim.layout_shake)
                ll_privacy.startAnimation(shake)
                return@setOnSingleClickListener
            }
            viewModel?.getVerificationCode(et_phone?.text.toString(), countryCode)
            // Once a code is requested, the checkbox itself stops taking direct taps.
            cb_privicy.isClickable = false
        }

        // Tapping anywhere on the row toggles the box, which also fires the listener below.
        ll_privacy.setOnClickListener {
            cb_privicy.isChecked = !cb_privicy.isChecked
        }
        // Unchecking always runs `updateLoginButton`, which then dims the button; checking with a
        // blank phone leaves it untouched.
        cb_privicy.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                trackPrivacyClick()
                // With no phone number entered yet, the login button stays as it is
                if (et_phone?.text.toString().isBlank()) {
                    return@setOnCheckedChangeListener
                }
            }
            updateLoginButton()
        }

        tv_login.setOnSingleClickListener {
            requestVerificationCode()
        }

        iv_delete.setOnSingleClickListenerWithAnim {
            et_phone.setText("")
        }

        // Tracks each time the field gains focus, not just the first time.
        et_phone.setOnFocusChangeListener { v, hasFocus -> if (hasFocus) trackPhoneEntered() }

        et_phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs on every edit, so the finish-tracking event fires again for each change made
            // while the number stays valid.
            override fun afterTextChanged(s: Editable?) {
                val phone = s?.toString() ?: ""
                iv_delete.visibility = if (phone.isBlank()) View.GONE else View.VISIBLE
                val isLegal = CommonUtil.isMobileNO(et_phone.text.toString())
                if (isLegal) trackPhoneFinished()
                tv_get_access_token.isEnabled = isLegal
                tv_get_access_token.isSelected = isLegal
                updateLoginButton()
            }
        })

        et_access_token.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Reaching full length while consent is unchecked only shakes the privacy row and
            // skips the button update.
            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString() ?: ""
                codeComplete = code.length == codeLength
                if (codeComplete) {
                    if (cb_privicy.isChecked) {
                        updateLoginButton()
                    } else {
                        val shake = AnimationUtils.loadAnimation(requireContext(), R.anim.layout_shake)
                        ll_privacy.startAnimation(shake)
                    }
                } else {
                    updateLoginButton()
                }

            }
        })

        // The device's code is adopted only if it is in `countryCodes`; otherwise the default at
        // index 0 stays.
        val countryZipCode = CommonUtil.getCountryZipCode(context)

        if(countryCodes.contains(countryZipCode)){
            countryCode = countryZipCode
            tv_86.text = countryCode
        }
        TrendLog.i("TAG", "检测到区号：$countryZipCode")

        tv_86.setOnSingleClickListener {
            // The item labels and the `intArrayOf` values must keep the same length and order as
            // `countryCodes`, since `position` indexes it directly.
            PopupTip.Builder(context)
                    .setCanceledOnTouchOutside(true)
                    .anchor(tv_86)
                    .setItems(
                            arrayOf(
                                    getString(R.string.china_86),
                                    getString(R.string.Singapore_65),
                                    getString(R.string.Indonesia_62),
                                    getString(R.string.taiwan_886),
                                    getString(R.string.Malaysia_60),
                                    getString(R.string.Hongkong_852),
                                    ),
                            intArrayOf(0,0,0,0, 0, 0)
                    ) { position, _ ->
                        countryCode = countryCodes[position]
                        tv_86.text = countryCodes[position]
                    }
                    .setPosition(3)
                    .show()
        }
    }

    private fun observeViewModel() {
        // On success, the countdown starts, the timer replaces the get-code button and focus moves
        // to the code field; on failure, the error code is tracked (0 when missing) and the server
        // message or a fallback is shown.
        viewModel?.verificationCodeResult?.observe(this) {
            if (it.isSuccess) {
                showToast(getString(R.string.get_verification_success))
                trackSendCode(TrackingSource.LOGIN)
                startCountdown()
                tv_timer.visibility = View.VISIBLE
                tv_get_access_token.visibility = View.GONE
                et_access_token.visibility = View.VISIBLE
                et_access_token.requestFocus()
            } else {
                trackCodeError(it.exception?.errorCode)
                showToast(it.exception?.message ?: getString(R.string.get_verification_fail))
            }
            // Incremented after tracking, so the tracked number is the count before this result.
            sendCount++
        }

        // The token is stored before it is checked, as an empty string when null; `loginCallback`
        // runs only when both status and a non-empty token are present.
        viewModel?.manualLoginResult?.observe(this) {
            if (it.isSuccess && it.result != null) {
                it.result?.apply {
                    AccountManager.setToken(this.token ?: "")
                    val status = this.status
                    val token = this.token
                    if (status != null && token != null && token.isNotEmpty()) {
                        loginCallback.invoke(status)
                    } else {
                        // 登录无效
                        TrendLog.d(logTag, "登录出错！token=$token,status=$status")
                        showToast(getString(R.string.login_fail))
                    }
                }
            } else {
                showToast(it.exception?.message ?: getString(R.string.login_fail))
            }
        }
    }

    /**
     * Finds the first occurrence of each key phrase in the consent text and wraps it in a
     * clickable span that opens the matching web resource; both phrases must occur in the text.
     */
    private fun setupPrivacyText() {
        val content = getString(R.string.login_privacy)
        val spanBuilder = SpannableString(content)
        val lastKey = getString(R.string.privacy)
        val firstKey = getString(R.string.user_agreement)
        val start = spanBuilder.indexOf(firstKey, 0, false)
        val end = start + firstKey.length
        val start2 = spanBuilder.indexOf(lastKey, 0, false)
        val end2 = start2 + lastKey.length
        spanBuilder.setSpan(PrivacyLinkSpan(WeakReference(requireContext()), getString(R.string.agreement_web), firstKey), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanBuilder.setSpan(PrivacyLinkSpan(WeakReference(requireContext()), getString(R.string.privacy_web), lastKey), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_privacy.text = spanBuilder
        // Without this movement method, taps never reach the clickable spans.
        tv_privacy.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Sends the current `sendCount` with the event, so it must run before the observer increments
     * it.
     */
    private fun trackSendCode(source: String) {
        TrackingHelper.event(TrackingEvent.VERI_CODE_PHONE_LOGIN).with(TrackingType.UM).addParams(TrackingKey.SOURCE, source).addParams(TrackingKey.NUMBER, sendCount).track()
    }

    private fun trackLoginSuccess() {
        TrackingHelper.event(TrackingEvent.REQUEST_LOGIN_SUCCESS).addParams(TrackingKey.TYPE, 2).track()
    }

    /**
     * A missing error code is reported as 0.
     */
    private fun trackCodeError(errorCode: Int?) {
        TrackingHelper.event(TrackingEvent.VERIFICATION_CODE_ERROR_IN_PHONE_LOGIN_PAGE).addParams(TrackingKey.NUMBER, sendCount).addParams(TrackingKey.ERROR_CODE, errorCode ?: 0).track()
    }

    private fun trackPhoneFinished() {
        TrackingHelper.event(TrackingEvent.FINISH_PHONE_NUMBER_IN_PHONE_LOGIN_PAGE).track()
    }

    private fun trackPhoneEntered() {
        TrackingHelper.event(TrackingEvent.ENTER_PHONE_NUMBER_IN_PHONE_LOGIN_PAGE).with(TrackingType.UM).track()
    }

    private fun trackPrivacyClick() {
        TrackingHelper.event(TrackingEvent.CLICK_PRIVACY_IN_LOGIN_PAGE).addParams(TrackingKey.TYPE, 2).track()
    }

    /**
     * Clearing the pending ticks before the view goes away keeps a tick from touching views that
     * no longer exist.
     */
    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
