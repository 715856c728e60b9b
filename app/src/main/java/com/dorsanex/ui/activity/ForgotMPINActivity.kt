/*
 * Resets the user's MPIN in two stages on one screen. An OTP is requested for the stored
 * userLoginId as soon as the screen opens. The OTP panel stays up until the server accepts a code,
 * and then the MPIN entry panel replaces it. A code reaches submitOtp when the OTP box fills, when
 * verify is tapped, or after an OTPModel arrives on EventBus and fills the box. A 30 second
 * countdown follows each successful send and ends by revealing the resend link. The new MPIN is
 * checked locally, posted with the user id, and on status 1 stored under userMpinLogin before the
 * screen closes.
 */
package com.dorsanex.ui.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.dorsanex.R
import com.dorsanex.constant.Constant
import com.dorsanex.constant.HeaderColorChanges
import com.dorsanex.databinding.ActivityForgotMpinVerifyViewBinding
import com.dorsanex.modal.OTPModel
import com.dorsanex.retrofit_provider.ResponseMethod
import com.dorsanex.retrofit_provider.WebNewResponse
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.BaseActivity
import com.dorsanex.utils.ConnectionDetector
import com.dorsanex.utils.view.LocaleHelper

import `in`.aabhasjindal.otptextview.OTPListener

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class ForgotMPINActivity : BaseActivity() {

    /**
     * Both eye icons share this one flag, and it starts false while both fields start unmasked. So
     * the first tap on either icon masks that field, and a tap on one icon flips the state the
     * other icon sees next.
     */
    var isPasswordHidden = false
    /**
     * Assigned in onCreate before init runs; every other method reaches its views through it, so
     * none of them may run before onCreate.
     */
    lateinit var x: ActivityForgotMpinVerifyViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        x = ActivityForgotMpinVerifyViewBinding.inflate(layoutInflater)
        setContentView(x.root)
        HeaderColorChanges.setStatusBarGradiant(this)

        // Both MPIN fields start with their digits in plain text; the eye icons in setOnClickEvent
        // switch them to masked.
        x.etEnterMpin.transformationMethod = HideReturnsTransformationMethod.getInstance()
        x.etReEnterMpin.transformationMethod = HideReturnsTransformationMethod.getInstance()

        init()
    }

    /**
     * Wraps the base context with the saved language before the activity reads any resources, so
     * strings and layouts resolve in that locale.
     */
    override fun attachBaseContext(base: Context) {
        val languageCode = LocaleHelper.getLanguage(base)
        val updatedContext = LocaleHelper.onAttach(base, languageCode)
        super.attachBaseContext(updatedContext)
    }

    /**
     * Shows only the OTP panel and countdown row and hides the MPIN panel and resend link. It then
     * wires the listeners and fires the first OTP request. The MPIN panel becomes visible only
     * after submitOtp receives status 1.
     */
    private fun init() {
        x.llOtpEnterView.visibility = View.VISIBLE
        x.llEnterMpinView.visibility = View.GONE
        x.llTimeRemainingView.visibility = View.VISIBLE
        x.llResendOtpData.visibility = View.GONE

        x.etOTPView.requestFocus()
        showkeyboard()
        setOnClickEvent()
        otpViewListener()
        // send request for otp
        sendOtpRequestApi()

        textChangesListener()
    }

    /**
     * Makes MPIN entry hands-free: four characters in the first field move focus to the confirm
     * field, and four in the confirm field call changePassword if the first field holds any text.
     * For example, typing 1234 then 1234 sends the request on the eighth keystroke. Typing 12 then
     * 1234 still calls changePassword, where isValidPassword stops it with the length message.
     */
    private fun textChangesListener() {
        // change text focus here
        x.etEnterMpin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val str = s.toString()
                if (str.isNotEmpty()) {
                    if (str.length == 4) {
                        x.etReEnterMpin.requestFocus();
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        x.etReEnterMpin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val str = s.toString()
                if (str.isNotEmpty()) {
                    if (str.length == 4) {
                        if (x.etEnterMpin.length() > 0) {
                            changePassword()
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Wires the verify button, the resend link, the MPIN submit button and the two eye icons.
     */
    fun setOnClickEvent() {
        x.btnVerifyOtp.setOnClickListener {
            val userOtp: String = x.etOTPView.otp.toString()
            // Only an empty OTP box is rejected here; any non-empty text, even a partial code, is
            // sent to the server.
            if (userOtp.isEmpty()) {
                Alerts.show(this@ForgotMPINActivity, "Please enter a valid OTP")
            } else {
                submitOtp(userOtp)
            }
        }

        x.llResendOtpData.setOnClickListener {
            // Hiding the link before sending keeps it from being tapped again until the countdown
            // ends or the request fails.
            x.llResendOtpData.visibility = View.GONE
            sendOtpRequestApi()
        }

        x.btnForgotMpin.setOnClickListener {
            changePassword()
        }

        x.imgview.setOnClickListener {
            if (isPasswordHidden) {
                isPasswordHidden = false
                x.imgview.setImageResource(R.drawable.hidep)
                x.etEnterMpin.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                isPasswordHidden = true
                x.etEnterMpin.transformationMethod = HideReturnsTransformationMethod.getInstance()
                x.imgview.setImageResource(R.drawable.view)
            }
        }

        x.imgview12.setOnClickListener {
            if (isPasswordHidden) {
                isPasswordHidden = false
                x.imgview12.setImageResource(R.drawable.hidep)
                x.etReEnterMpin.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                isPasswordHidden = true
                x.etReEnterMpin.transformationMethod = HideReturnsTransformationMethod.getInstance()
                x.imgview12.setImageResource(R.drawable.view)
            }
        }

    }


    /**
     * Submits as soon as the OTP view reports every box filled, so the verify button is not needed
     * in the normal path.
     */
    private fun otpViewListener() {
        x.etOTPView.otpListener = object : OTPListener {
            override fun onInteractionListener() {}
            override fun onOTPComplete(otpData: String) {
                submitOtp(otpData)
            }
        }
    }

    /**
     * Finishes without confirmation, whichever panel is currently showing.
     */
    override fun onBackPressed() {
        finish()
    }

    fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Forces the soft keyboard open for the OTP box focused in init; any exception is swallowed
     * and the screen carries on without the keyboard.
     */
    private fun showkeyboard() {
        try {
            val imgr = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imgr.toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Posts userId and OTP as JSON to verifyOtp only when a network is available; with no network
     * nothing is sent and no message appears. Status 1 swaps the OTP panel for the MPIN panel, and
     * any other status shows the server message. A missing status or message key ends in the empty
     * catch, leaving the screen as it was.
     */
    private fun submitOtp(userOtp: String) {
        if (ConnectionDetector().isNetworkAvailable()) {
            val jsonData = JSONObject()
            jsonData.put("userId", AppPreference.getStringPreference(this, "userLoginId"))
            jsonData.put("OTP", userOtp)
            val body: RequestBody =
                RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonData.toString())

            ResponseMethod.getServerResponse(
                this@ForgotMPINActivity,
                Dialog(this),
                retrofitApiClientAuth!!.verifyOtp(body),
                object : WebNewResponse {
                    override fun onResponseSuccess(`object`: JSONObject) {
                        try {
                            if (`object`.getInt("status") == 1) {
                                x.llOtpEnterView.visibility = View.GONE
                                x.llEnterMpinView.visibility = View.VISIBLE
                            } else {
                                // Warning AlertDialog
                                Alerts.AlertDialogWarning(
                                    this@ForgotMPINActivity,
                                    `object`.getString("message")
                                )
                            }
                        } catch (ignored: Exception) {
                        }
                    }

                    override fun onResponseFailed(err: String?) {
                        Alerts.show(this@ForgotMPINActivity, err)
                    }
                })
        }
    }

    /**
     * Requests an OTP for the stored userLoginId. On status 1 it shows the countdown row and
     * starts a new timer; any other status shows the server message. A failed call reveals the
     * resend link so the user can try again.
     */
    private fun sendOtpRequestApi() {
        val jsonData = JSONObject()
        jsonData.put("userId", AppPreference.getStringPreference(this, "userLoginId"))
        val body: RequestBody =
            RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonData.toString())

        ResponseMethod.getServerResponse(
            this@ForgotMPINActivity,
            Dialog(this),
            retrofitApiClientAuth!!.forgotMpinTimeSendOTPRequest(body),
            object : WebNewResponse {
                override fun onResponseSuccess(`object`: JSONObject) {
                    try {
                        if (`object`.getInt("status") == 1) {
                            x.llTimeRemainingView.visibility = View.VISIBLE
                            otpTimerStart()
                            Alerts.show(
                                this@ForgotMPINActivity,
                                "Otp successfully sent to your mobile Number"
                            )
                        } else {
                            // Warning AlertDialog
                            Alerts.AlertDialogWarning(
                                this@ForgotMPINActivity,
                                `object`.getString("message")
                            )
                        }
                    } catch (ignored: Exception) {
                    }
                }

                override fun onResponseFailed(err: String?) {
                    x.llResendOtpData.visibility = (View.VISIBLE)
                    Alerts.show(this@ForgotMPINActivity, err.toString())
                }
            })
    }

    /**
     * Counts down 30000 ms in 1000 ms ticks, and the label shows whole seconds left with no
     * padding; for example, 9500 ms left prints 00:9. On finish the countdown row is hidden and
     * the resend link is shown.
     */
    private fun otpTimerStart() {
        object : CountDownTimer(30000, 1000) {
            override fun onTick(l: Long) {
                x.tvTimeLeftCount.text = ("00:" + l / 1000)
            }

            override fun onFinish() {
                x.llTimeRemainingView.visibility = (View.GONE)
                x.llResendOtpData.visibility = (View.VISIBLE)
            }
        }.start()
    }

    /**
     * Receives an OTPModel posted on EventBus, delivered on the main thread, and writes its otp
     * into the OTP box. An empty value only raises an alert, and this method never calls submitOtp
     * itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getOtpEventBut(data: OTPModel) {
        x.etOTPView.otp = data.otp
        val userOtp: String = x.etOTPView.otp.toString()
        if (userOtp.isEmpty()) {
            Alerts.show(this@ForgotMPINActivity, "Please enter a valid OTP")
        }
    }

    override fun onStart() {
        super.onStart()
        // The subscription lasts from onStart to onStop, so OTP events posted while the screen is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Checks the two fields in a fixed order and stops at the first problem, showing a snackbar on
     * the field concerned. It returns true only when both fields hold at least four characters and
     * are equal. Because the rule is at least four, longer matching entries also pass.
     */
    private fun isValidPassword(): Boolean {
        var status = false
        val mpin = x.etEnterMpin.text.toString()
        val confirmMpin = x.etReEnterMpin.text.toString()

        if (mpin.isEmpty()) {
            Alerts.showSnack(x.etEnterMpin, "Your MPIN should not be empty!")
        } else if (mpin.length < 4) {
            Alerts.showSnack(x.etEnterMpin, "MPIN length must be four character !!!")
        } else if (confirmMpin.isEmpty()) {
            Alerts.showSnack(x.etReEnterMpin, "Your MPIN should not be empty!")
        } else if (confirmMpin.length < 4) {
            Alerts.showSnack(x.etReEnterMpin, "MPIN length must be four character !!!")
        } else if (mpin != confirmMpin) {
            Alerts.showSnack(x.etReEnterMpin, "Your both MPIN must be same!")
        } else {
            status = true
        }
        return status
    }

    /**
     * Validates first, then, if a network is available, posts userId and the MPIN to forgotMpin.
     * The server message is shown first. On status 1 the new MPIN is stored under userMpinLogin
     * and the activity finishes; otherwise the same message also appears in a warning dialog.
     */
    private fun changePassword() {
        if (isValidPassword()) {
            if (ConnectionDetector().isNetworkAvailable()) {
                Constant.hideKeyboard(this@ForgotMPINActivity)
                // Trimmed before it is sent and saved, while isValidPassword checked the untrimmed
                // text.
                val mpin = x.etEnterMpin.text.toString().trim()
                val userId = AppPreference.getStringPreference(mContext, "userLoginId")

                val bodyPram = JSONObject()
                bodyPram.put("userId", userId)
                bodyPram.put("mpin", mpin)

                val body: RequestBody =
                    RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), bodyPram.toString())

                ResponseMethod.getServerResponse(
                    this@ForgotMPINActivity,
                    Dialog(this),
                    retrofitApiClientAuth!!.forgotMpin(body),
                    object : WebNewResponse {
                        override fun onResponseSuccess(resposeobject: JSONObject) {

                            try {
                                Alerts.show(
                                    this@ForgotMPINActivity,
                                    resposeobject.getString("message")
                                )
                                if (resposeobject.getInt("status") == 1) {
                                    AppPreference.setStringPreference(
                                        this@ForgotMPINActivity.mContext,
                                        "userMpinLogin",
                                        mpin
                                    )
                                    finish()
                                } else {
                                    // Warning AlertDialog
                                    Alerts.AlertDialogWarning(
                                        this@ForgotMPINActivity,
                                        resposeobject.getString("message")
                                    )
                                }
                            } catch (e: Exception) {
                            }

                        }

                        override fun onResponseFailed(error: String?) {
                            Alerts.AlertDialogWarning(this@ForgotMPINActivity, error)
                        }
                    })

            }
        }
    }

}
