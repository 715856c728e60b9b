/*
 * Signs a returning user in with a four-digit MPIN, either typed or replayed from preferences
 * after a biometric check. onCreate sets up the digit-only masked field, the click handlers and
 * the BiometricPrompt. Every path (auto-submit at four digits, the sign-in button, biometric
 * success) ends in loginWithMPIN, which posts userId, mpin, firebaseId and mobile as JSON. On
 * status 1 it stores the MPIN, token, wallet balance, user details and notification flags in
 * AppPreference, then opens NavigationMainActivity and finishes. The saved "userMpinLogin" value
 * is the shared state that decides whether the fingerprint icon shows and what a biometric login
 * sends.
 */
package com.dorsanex.ui.activity.register_flow

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorsanex.R
import com.dorsanex.constant.Constant
import com.dorsanex.constant.DigitInputFilter
import com.dorsanex.constant.HeaderColorChanges
import com.dorsanex.databinding.ActivityMpinBinding
import com.dorsanex.modal.LoginWithMpinModel
import com.dorsanex.retrofit_provider.AuthHeaderRetrofitService
import com.dorsanex.retrofit_provider.ResponseMethod
import com.dorsanex.retrofit_provider.WebNewResponse
import com.dorsanex.ui.activity.ForgotMPINActivity
import com.dorsanex.ui.activity.NavigationMainActivity
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.ConnectionDetector
import com.dorsanex.utils.view.LocaleHelper

import java.util.concurrent.Executor

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * Implements View.OnClickListener so the four views registered in setClickEvent all route through
 * the single onClick dispatcher.
 */
class LoginWithMpinActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var x: ActivityMpinBinding
    lateinit var mContext: Context
    /**
     * True while the MPIN is shown as plain digits; false means the field is masked, which is the
     * starting state applied in onCreate.
     */
    var isPasswordHidden = false
    /**
     * Set by the eye-icon click and cleared by the next onTextChanged call, which then returns
     * early so a text refresh caused by toggling visibility does not submit the MPIN again.
     */
    var isClickEyesIcon = false
    private lateinit var executor: Executor
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        x = ActivityMpinBinding.inflate(layoutInflater)
        setContentView(x.root)

        mContext = this
        HeaderColorChanges.setStatusBarGradiant(this as Activity)
        
        // Assigning a new array replaces any filters set earlier, such as ones from the layout,
        // leaving only DigitInputFilter.
        x.etUserMpin.filters = arrayOf<InputFilter>(DigitInputFilter())
        x.etUserMpin.requestFocus()
        Constant.showkeyboard(this as Activity)
        // Runs after the binding is set because it changes the fingerprint icon's visibility and
        // may focus the field and open the keyboard.
        checkUserMpinSetOrNot()
        setClickEvent()
        x.etUserMpin.setTransformationMethod(
            PasswordTransformationMethod.getInstance()
        )

        // The main executor delivers the prompt callbacks on the UI thread, so they can read
        // preferences, touch views and start activities directly.
        executor = ContextCompat.getMainExecutor(this)
        biometricPrompt = BiometricPrompt(this, executor, object :
            BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)

            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)

                // The biometric check does not log in by itself: it replays the MPIN saved after
                // the last accepted login through the same server call as a typed PIN.
                val userMpin = AppPreference.getStringPreference(mContext, "userMpinLogin")
                loginWithMPIN(userMpin)
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()

            }
        })

        // build() requires a negative button when device credential is not among the allowed
        // authenticators, as with this builder.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.mpin_login))
            .setSubtitle(getString(R.string.confirm_screen_with_fingerprint))
            .setNegativeButtonText("Cancel")
            .build()

        x.ivFingerPrint.setOnClickListener{
            biometricPrompt.authenticate(promptInfo)
        }

        val biometricManager = BiometricManager.from(this)
        val canAuthenticate = biometricManager.canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_STRONG or
                    BiometricManager.Authenticators.DEVICE_CREDENTIAL
        )

        // Overrides the earlier visibility only for these three results; any other status, such as
        // no biometrics enrolled, keeps what checkUserMpinSetOrNot chose.
        when (canAuthenticate) {
            BiometricManager.BIOMETRIC_SUCCESS -> x.ivFingerPrint.visibility = View.VISIBLE
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE, BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> x.ivFingerPrint.visibility = View.GONE
        }
    }


    /**
     * Wraps the base context with the saved language before the activity resolves resources, so
     * every getString call here uses that locale.
     */
    override fun attachBaseContext(base: Context) {
        val newBase = LocaleHelper.onAttach(base, LocaleHelper.getLanguage(base))
        super.attachBaseContext(newBase)
    }

    fun setClickEvent() {
        x.btnMpinSignIn.setOnClickListener(this)
        x.btnLogin.setOnClickListener(this)
        x.imgview1.setOnClickListener(this)
        x.btnForgotMpin.setOnClickListener(this)

        x.etUserMpin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (isClickEyesIcon) {
                    isClickEyesIcon = false
                    return
                }

                // Logs in automatically once the full 4-digit MPIN is typed
                val charLength = s.toString()
                // Example: typing 1, 2, 3, 4 reaches this check with length 4 on the last digit
                // and submits at once; deleting back to three digits submits nothing.
                if (charLength.isNotEmpty() && charLength.length == 4) {
                    loginWithMPIN(charLength)
                }

                // Keeps the cursor at the end of the field after every change, including the
                // refresh caused by switching between masked and plain text.
                x.etUserMpin.setSelection(x.etUserMpin.length())
            }
            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * An empty saved MPIN means there is nothing for a biometric login to replay, so the icon is
     * hidden and the user is steered to typing.
     */
    fun checkUserMpinSetOrNot() {
        val userMpin = AppPreference.getStringPreference(mContext, "userMpinLogin")
        if (userMpin.isEmpty()) {
            x.ivFingerPrint.visibility = View.GONE
            x.etUserMpin.requestFocus()
            showkeyboard()
        }
        else{
            x.ivFingerPrint.visibility = View.VISIBLE
        }
    }

    private fun notifyUser(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Any exception from the input method service is swallowed, so a failure to show the keyboard
     * never interrupts onCreate.
     */
    private fun showkeyboard() {
        try {
            val imgr = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        } catch (e: Exception) {
        }
    }

    override fun onClick(v: View?) {

        // Dispatches on view id; only the views registered in setClickEvent reach here.
        when (v!!.id) {
            R.id.btnForgotMpin -> {
                startActivity(Intent(mContext, ForgotMPINActivity::class.java))
            }
            R.id.btnMpinSignIn -> {
                val userPin = x.etUserMpin.text.toString()

                // Rejects only short input: "123" shows the alert, while anything of four or more
                // characters is sent as typed.
                if(userPin.isEmpty()||userPin.length<4){

                    Alerts.show(mContext, getString(R.string.please_enter_valid_mpin))
                    return
                }
                loginWithMPIN(userPin)
            }
            R.id.imgview1 -> {
                // Set before the transformation method changes so the text watcher skips the
                // resulting onTextChanged call.
                isClickEyesIcon = true
                if (isPasswordHidden) {
                    isPasswordHidden = false
                    x.imgview1.setImageResource(R.drawable.hidep)

                    x.etUserMpin.setTransformationMethod(
                        PasswordTransformationMethod.getInstance()
                    )
                } else {
                    isPasswordHidden = true
                    x.etUserMpin.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()

                    x.imgview1.setImageResource(R.drawable.view)
                }
            }
        }
    }

    /************************Logs the user in with the MPIN and stores the returned session data*********************************/

    private fun loginWithMPIN(userPin:String) {

        // With no network connection the method returns after hiding the keyboard, without any
        // message.
        Constant.hideKeyboard(this)
        if (ConnectionDetector().isNetworkAvailable()
        ) {
            val userId=AppPreference.getStringPreference(mContext,"userLoginId")
            val firebaseToken=AppPreference.getStringPreference(mContext,"firebaseToken")
            val loginMpinJson = JSONObject()
            loginMpinJson.put("userId", userId)
            loginMpinJson.put("mpin",  userPin)
            loginMpinJson.put("firebaseId",  firebaseToken)
            loginMpinJson.put("mobile",  AppPreference.getStringPreference(mContext,"userLoginMobile"))
                // The JSON object is serialised to a string and sent as a UTF-8 JSON request body.
                val body: RequestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), loginMpinJson.toString())
                // A new Dialog is created for each call and handed to ResponseMethod together with
                // the Retrofit call and the callback object.
                ResponseMethod.getServerResponseLoginWithMpin(
                    this,
                    Dialog(this),
                    AuthHeaderRetrofitService.getRetrofit().loginWithMpin(body),
                    object : WebNewResponse() {
                        override fun onResponseSuccess(responseObject: JSONObject) {
                            try {
                                // Only status 1 counts as success; any other status shows the
                                // server's "message" in a warning dialog and keeps the user on
                                // this screen.
                                if (responseObject.getInt("status") == 1) {

                                    val loginWithMpinModel = Gson().fromJson(
                                        responseObject.toString(),
                                        object : TypeToken<LoginWithMpinModel?>() {}.type
                                    ) as LoginWithMpinModel

                                    // The MPIN is stored only after the server accepts it, which
                                    // is what enables the fingerprint icon and the biometric
                                    // replay on later launches.
                                    AppPreference.setStringPreference(mContext,"userMpinLogin",userPin)

                                    loginWithMpinModel.data?.let {
                                        AppPreference.setStringPreference(mContext,"userToken",it.token)

                                        it.walletBalance?.let { balance ->
                                            val walletBalance=balance.toDouble()
                                            Constant.setWalletBalance(mContext,walletBalance)
                                        }

                                        AppPreference.setStringPreference(mContext,"userLoginId",it.userId)
                                        AppPreference.setStringPreference(mContext,"userLoginName",it.name)

                                        // The four notification switches from the response
                                        // overwrite the local flags on every successful login.
                                        AppPreference.setBooleanPreference(mContext,"mainNotification",it.mainNotification)
                                        AppPreference.setBooleanPreference(mContext,"gameNotification",it.gameNotification)
                                        AppPreference.setBooleanPreference(mContext,"starLineNotification",it.starLineNotification)
                                        AppPreference.setBooleanPreference(mContext,"jackpotNotification",it.jackpotNotification)
                                    }

                                    // finish() removes this screen from the back stack, so Back
                                    // from the main screen does not return to the MPIN prompt.
                                    val intent = Intent(mContext, NavigationMainActivity::class.java)
                                    startActivity(intent)
                                    finish()

                                } else {
                                    Alerts.AlertDialogWarning(
                                        mContext,
                                        responseObject.getString("message")
                                    )
                                }
                            } catch (e: java.lang.Exception) {
                                // Any JSON or parsing error is shown to the user as the
                                // exception's own text.
                                Alerts.show(
                                    mContext,
                                    e.toString()
                                )
                            }
                        }

                        // Transport or server failures arrive here instead of onResponseSuccess
                        // and are shown through Alerts.serverError.
                        override fun onResponseFailed(error: String?) {
                            Alerts.serverError(
                                this@LoginWithMpinActivity,
                                error.toString()
                            )
                        }
                    })
        }
    }
    fun checkNotificationEnableOrNot() {
        // Opens the system notification settings for this package only when notifications are
        // turned off; the action and extra are given as their literal string values.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            val intent = Intent()
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
                startActivity(intent);
        }
    }
}
