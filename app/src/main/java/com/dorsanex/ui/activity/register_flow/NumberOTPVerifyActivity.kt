/*
 * Runs a two-step phone sign-in: the user enters a 10-character mobile number, the server is asked
 * to send an OTP, and the entered or pushed OTP is then verified. The number can be typed, picked
 * from the Google credentials hint picker after a permission check, and sending fires either on
 * the submit button or as soon as the field holds 10 characters. A successful send swaps the
 * number layout for the OTP layout and starts a 30-second countdown that gates the resend link. A
 * successful verification stores the returned token and mobile in AppPreference and opens either
 * UpdateMPinActivity or CreateProfileActivity, depending on isRegistered.
 */
package com.dorsanex.ui.activity.register_flow

import android.Manifest
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.auth.api.credentials.HintRequest
import com.dorsanex.R
import com.dorsanex.constant.Constant
import com.dorsanex.constant.HeaderColorChanges
import com.dorsanex.databinding.ActivityNumberAndOtpactivityBinding
import com.dorsanex.modal.OTPModel
import com.dorsanex.retrofit_provider.AuthHeaderRetrofitService
import com.dorsanex.retrofit_provider.ResponseMethod
import com.dorsanex.retrofit_provider.RetrofitApiClient
import com.dorsanex.retrofit_provider.WebNewResponse
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.Helper
import `in`.aabhasjindal.otptextview.OTPListener
import java.util.regex.Pattern
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Binds EventBus only between onStart and onStop, so OTPs posted as OTPModel events reach the OTP
 * view only while the screen is started.
 */
class NumberOTPVerifyActivity : AppCompatActivity() {


    lateinit var x:ActivityNumberAndOtpactivityBinding
    private lateinit var mContext:Context
    private lateinit var retrofitApiClientAuth: RetrofitApiClient
    private var timer: CountDownTimer? = null
    /**
     * True while the countdown runs; the resend link ignores clicks until onFinish clears it.
     */
    private var isOtpCountDownStart = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        x = ActivityNumberAndOtpactivityBinding.inflate(layoutInflater)
        setContentView(x.root)
        HeaderColorChanges.setStatusBarGradiant(this) //StatusBar Color Change
        mContext = this //activityContext
        // Client for the send-OTP call; verifyOTP fetches its own client from
        // AuthHeaderRetrofitService for the device-change call.
        retrofitApiClientAuth = AuthHeaderRetrofitService.getRetrofit()
        x.etMobileNumber.requestFocus()
        showKeyboard()
        setNumberValidation() // validation for phonenNumber
        isPhoneStagePermissionGranted() //get mobile number
        // The countdown row is shown from the start; only the timer's onFinish hides it again.
        x.llTimeRemainingView.visibility = View.VISIBLE
        setOnClickEvent()
        editTextEventListener()

    }

    //number validation here
    fun setNumberValidation() {
        // For each inserted chunk, the filter checks every character; one character that is not an
        // ASCII letter or digit makes it return "", which drops the whole chunk, while null
        // accepts the chunk unchanged.
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            for (i in start until end) {
                if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*")
                        .matcher(
                            source[i].toString()
                        ).matches()
                ) {
                    return@InputFilter ""
                }
            }
            null
        }
        // The length filter caps the field at 10 characters, so sendNumber's length check passes
        // only for exactly 10.
        x.etMobileNumber.filters = arrayOf(filter, InputFilter.LengthFilter(10))

    }


    private fun setOnClickEvent() {

        // Resend works only after the countdown has finished, or when no countdown was ever
        // started, such as after a failed send.
        x.llResendOtpData.setOnClickListener {
            if (!isOtpCountDownStart) {
                sendNumber()
            }
        }

        x.btnSubmitNumber.setOnClickListener {
            sendNumber()
        }
        x.btnSubmitOPT.setOnClickListener {
            // The empty check applies only to the button; onOTPComplete calls verifyOTP without
            // it.
            if (!TextUtils.isEmpty(x.etOTPView.otp.toString())) {
                verifyOTP()
            } else {
                Alerts.show(this, getString(R.string.please_enter_otp))
            }

        }
        x.etOTPView.otpListener = object : OTPListener {
            override fun onOTPComplete(otp: String) {
                verifyOTP()
            }

            override fun onInteractionListener() {

            }
        }
    }


    override fun onRequestPermissionsResult( requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 100 matches the request in isPhoneStagePermissionGranted, and the number picker is
        // opened whatever the user granted or denied.
        if (requestCode == 100) {
            readUserDeviceNumber()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 10 matches the startIntentSenderForResult call in readUserDeviceNumber; a dismissed
        // picker that returns no data is ignored.
        if (requestCode == 10 && data != null) {
            try {
                // Get the Credential from the intent
                val credential =
                    data.getParcelableExtra<Credential>(Credential.EXTRA_KEY)

                // Get the phone number
                val phoneNumber = credential?.id

                // Extract the last 10 digits
                if (phoneNumber != null && phoneNumber.length >= 10) {
                    // Keeps only the trailing 10 characters, so a 13-character id with a country
                    // prefix becomes a 10-character number. Setting it then fires the TextWatcher,
                    // which requests the OTP at once.
                    val last10 = phoneNumber.takeLast(10)
                    x.etMobileNumber.setText(last10)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
    }

    private fun readUserDeviceNumber() {
        val hintRequest = HintRequest.Builder()
            .setPhoneNumberIdentifierSupported(true)
            .build()

        val credentialsClient: CredentialsClient = Credentials.getClient(this)

        val intent: PendingIntent = credentialsClient.getHintPickerIntent(hintRequest)
        // The picker's result is delivered to onActivityResult with request code 10.
        startIntentSenderForResult(intent.intentSender, 10, null, 0, 0, 0)
    }

    //Send OPT Code To Number
    fun sendNumber() {
        val uMobile = x.etMobileNumber.text.toString()
        // Both branches show the same message; empty input is simply the zero-length case.
        if (uMobile.isEmpty()) {
            Alerts.show(mContext, getString(R.string.please_enter_valid_number))
        } else if (uMobile.length < 10) {
            Alerts.show(mContext, getString(R.string.please_enter_valid_number))
        } else {
            // Hidden before the request; setOtpRequest shows it again if the server reports
            // failure or the call fails.
            x.llResendOtpData.visibility = View.GONE
            setOtpRequest(uMobile)
        }
    }
    //Mobile number listener: requests the OTP once 10 characters are entered
    private fun editTextEventListener() {
        x.etMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val charLength = p0.toString()
                // Fires on every change that leaves exactly 10 characters, including text set by
                // the hint picker, so a number can be sent without pressing the button.
                if (charLength.isNotEmpty() && charLength.length == 10) {
                    setOtpRequest(x.etMobileNumber.text.toString())
                }
            }
            override fun afterTextChanged(p0: Editable?) {}
        })
    }
    // get OTP request
    private fun setOtpRequest(uMobile: String) {
        Constant.hideKeyboard(this)
        val brand: String = Build.BRAND
        val model: String = Build.MODEL
        val modelName = "$brand $model"
        val deviceId = Helper(this@NumberOTPVerifyActivity).deviceId
        val jsonObject = JSONObject().apply {
            // The server receives the number with +91 prefixed; verifyOTP and the stored
            // userLoginMobile use the same prefix.
            put("mobile", "+91" + uMobile)
            put("deviceId", deviceId)
            put("deviceName", modelName)
        }
        val body = jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        ResponseMethod.getServerResponse(this@NumberOTPVerifyActivity, Dialog(this),
            retrofitApiClientAuth.verifyMobile(body), object : WebNewResponse() {
                override fun onResponseSuccess(responseObject: JSONObject) {
                    try {
                        // Only status 1 moves to the OTP stage: focus, keyboard, countdown and the
                        // layout swap all happen here, before the server message is shown.
                        if (responseObject.getInt("status") == 1) {
                            x.etOTPView.requestFocus()
                            showKeyboard()
                            otpTimerStart()
                            x.t1.text = getString(R.string.otp_verification)
                            x.t2.text = getString(R.string.otp_verifiation_prompt)
                            x.llNumberEnterView.visibility = View.GONE
                            x.llOtpEnterView.visibility = View.VISIBLE
                            x.ivLogo.visibility = View.GONE
                            x.llTimeRemainingView.visibility = View.VISIBLE
                            val message = responseObject.getString("message")
                            Alerts.show(mContext, message)

                        } else {
                            val message = responseObject.getString("message")
                            x.llResendOtpData.visibility = View.VISIBLE
                            Alerts.serverError(this@NumberOTPVerifyActivity, message)
                        }

                    } catch (e: Exception) {
                        x.llResendOtpData.visibility = View.VISIBLE
                        Alerts.serverError(this@NumberOTPVerifyActivity,  getString(R.string.something_went_wrong))
                    }
                }

                override fun onResponseFailed(error: String?) {
                    x.llResendOtpData.visibility = View.VISIBLE
                    Alerts.serverError(this@NumberOTPVerifyActivity, error.toString())
                }
            })
    }

    //Verify otp request by server
    private fun verifyOTP() {
        Constant.hideKeyboard(this)
        try {
            val deviceId = Helper(this@NumberOTPVerifyActivity).deviceId
            val brand: String = Build.BRAND
            val model: String = Build.MODEL
            val modelName = "$brand $model"
            val jsonObject = JSONObject().apply {
                // The number is read from the field again at verify time, so it must still hold
                // the number the OTP was sent to.
                put("mobile", "+91" + x.etMobileNumber.text)
                put("otp", x.etOTPView.otp.toString())
                // Sent with whatever value was stored under firebaseToken in AppPreference.
                put("firebaseToken", AppPreference.getStringPreference(this@NumberOTPVerifyActivity, "firebaseToken"))
                put("deviceId", deviceId)
                put("deviceName", modelName)
            }
            val body = jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            ResponseMethod.getServerResponse(this@NumberOTPVerifyActivity, Dialog(this),
                AuthHeaderRetrofitService.getRetrofit()!!.deviceChange(body), object : WebNewResponse() {
                    override fun onResponseSuccess(responseObject: JSONObject) {
                        // On status 1, the token and the prefixed mobile are stored whichever
                        // branch follows; userId and name are read only when isRegistered is 1.
                        if (responseObject.getInt("status") == 1) {
                            val isRegistered=responseObject.getInt("isRegistered")
                            val userToken = responseObject.getString("token")
                            AppPreference.setStringPreference(mContext, "userToken", userToken)
                            AppPreference.setStringPreference(mContext, "userLoginMobile", "+91"+x.etMobileNumber.text)
                            if (isRegistered==1)
                            {
                                val userId = responseObject.getString("userId")
                                val username= responseObject.getString("name")
                                AppPreference.setStringPreference(mContext, "userLoginName", username)
                                AppPreference.setStringPreference(mContext, "userLoginId", userId)
                                Alerts.show(this@NumberOTPVerifyActivity,getString(R.string.account_detail_updated_successfully))
                                // Registered users go to the MPIN screen with from=forgotMpin;
                                // everyone else goes to profile creation. In both cases this
                                // activity finishes.
                                startActivity(Intent(this@NumberOTPVerifyActivity, UpdateMPinActivity::class.java).putExtra("from","forgotMpin"))

                            }
                            else{
                                startActivity(Intent(this@NumberOTPVerifyActivity, CreateProfileActivity::class.java))
                            }
                            finish()
                        } else {
                            val message = responseObject.getString("message")
                            Alerts.show(this@NumberOTPVerifyActivity, message)
                        }
                    }
                    override fun onResponseFailed(error: String?) {
                        Alerts.serverError(this@NumberOTPVerifyActivity, error.toString())
                    }
                })
        } catch (e: Exception) {
            e.message
        }
    }

    private fun otpTimerStart() {
        isOtpCountDownStart = true
        // Any running countdown is cancelled first, so a repeated successful send restarts from 30
        // seconds rather than running two timers.
        timer?.cancel()
        timer = null
        timer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                try {
                    // Shows whole seconds after "00:" with no zero padding, so 12400 ms left
                    // displays as "00:12" and 9500 ms as "00:9".
                    x.tvTimernn.text = "00:" + millisUntilFinished / 1000
                } catch (e: Exception) {
                }
            }

            override fun onFinish() {
                try {
                    // Ending the countdown re-enables resend and swaps the remaining-time row for
                    // the resend link.
                    isOtpCountDownStart = false
                    x.llTimeRemainingView.visibility = View.GONE
                    x.llResendOtpData.visibility = View.VISIBLE
                } catch (e: java.lang.Exception) {
                    timer!!.cancel()
                }
            }
        }
        timer!!.start()
    }
    /**
     * Called on the main thread for each OTPModel posted while registered, and writes its otp into
     * the OTP view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getOtpEventBut(otpModel: OTPModel) {
        x.etOTPView.setOTP(otpModel.otp)
    }
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    private fun isPhoneStagePermissionGranted(): Boolean {
        // From SDK 23 the notification permission is checked: if granted, the number picker opens
        // at once; otherwise the request with code 100 leads to the picker through
        // onRequestPermissionsResult. Below 23 the method returns true without opening the picker.
        return if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                readUserDeviceNumber()
                true
            } else {
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 100
                )
                false
            }
        } else {
            Log.v("TAG", "Permission is granted")
            true
        }

    }

    fun showKeyboard()
    {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Toggles the soft keyboard with SHOW_FORCED; it is called after focusing the number field
        // and again after focusing the OTP view.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    fun checkNotificationEnableOrNot() {
        val notificationManager = NotificationManagerCompat.from(this)
        val areNotificationsEnabled = notificationManager.areNotificationsEnabled()
        // Opens this app's notification settings page only when notifications are turned off;
        // otherwise it does nothing.
        if (!areNotificationsEnabled) {
            val intent = Intent()
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            startActivity(intent)
        }
    }


}
