/*
 * Drives the MPIN sign-in screen: it builds the layout defensively, sends the typed MPIN with
 * stored mobile, token and device data through LoginViewModel, and turns the observed reply into a
 * saved session, a device-switch screen or an error dialog. Input reaches submission three ways: a
 * tap on the sign-in button, an automatic submit when the field holds exactly four characters, and
 * a biometric success. That success writes the stored MPIN into the field and so fires the same
 * automatic submit. The flags isSubmitting, isEyeClick and isPasswordVisible are shared between
 * the listeners and the response handler. Every listener, the biometric setup and the handler
 * reach views through binding, so onCreate assigns it first.
 */
package com.dorsanex.ui.activity.register_flow

import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.BadParcelableException
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorsanex.R
import com.dorsanex.databinding.ActivityLoginWithMpinBinding
import com.dorsanex.modal.request.MPINReq
import com.dorsanex.modal.response.MPINRes
import com.dorsanex.modal.viewModel.LoginViewModel
import com.dorsanex.ui.activity.NavigationActivity
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.BlockedDialogHelper
import com.dorsanex.utils.Common
import com.dorsanex.utils.Constants
import com.dorsanex.utils.DataState
import com.dorsanex.utils.DeviceSwitch
import com.dorsanex.utils.LocaleManager
import com.dorsanex.utils.Status
import com.dorsanex.utils.Utils
import com.dorsanex.utils.renderTrustFooter
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.Executor
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class LoginWithMPIN : Hilt_LoginWithMPIN(){

    private lateinit var binding : ActivityLoginWithMpinBinding

    /**
     * Hilt fills this field during super.onCreate, so it is only read after that call.
     */
    @Inject
    lateinit var appPreference: AppPreference

    /**
     * Scoped to this activity, so the view model and its LiveData outlive configuration changes.
     */
    private val loginVm: LoginViewModel by viewModels ()

    /**
     * Starts false, meaning the MPIN is masked; only toggleMPIN flips it.
     */
    private var isPasswordVisible = false

    /**
     * toggleMPIN sets it so the next onTextChanged call returns before the length check. This
     * keeps a visibility toggle on a four-character MPIN from submitting it again.
     */
    private var isEyeClick = false

    /**
     * True from submission until a SUCCESS or ERROR reply. The sign-in listener returns early
     * while it is set, which also blocks the auto-submit and biometric paths, since both end in
     * performClick.
     */
    private var isSubmitting = false

    private lateinit var executor: Executor

    /**
     * Assigned in biometric() before the fingerprint click listener is attached, so that listener
     * never reads it unassigned.
     */
    private lateinit var biometricPrompt: BiometricPrompt

    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        // Make the app's class loader available for unparcelling the intent extras
        // and the saved state. If super.onCreate() still fails on corrupted state,
        // it is retried once with a null state.
        try {
            // Both assignments are null-safe, so missing extras or a fresh start with no saved
            // state simply skip them.
            intent?.extras?.classLoader = javaClass.classLoader
            savedInstanceState?.classLoader = javaClass.classLoader
        } catch (_: Throwable) { /* never let this itself crash init */ }

        try {
            // If restoring fails with a BadParcelableException, an IllegalStateException or any
            // message containing "Parcel", the saved state is dropped and super.onCreate(null) is
            // tried. Any other error propagates.
            super.onCreate(savedInstanceState)
        } catch (e: Throwable) {
            val msg = e.message ?: ""
            val isStateError = e is BadParcelableException ||
                              e is IllegalStateException ||
                              msg.contains("Parcel", ignoreCase = true)
            if (isStateError) {
                Log.w("LoginWithMPIN", "Corrupted state in super.onCreate: $msg, retrying with null state")
                // A second failure is only logged, and setup continues without the restored state.
                try { super.onCreate(null) } catch (e2: Throwable) {
                    Log.e("LoginWithMPIN", "Failed to super.onCreate(null)", e2)
                }
            } else {
                // Unexpected error unrelated to Parcel state - rethrow
                throw e
            }
        }

        try {
            enableEdgeToEdge()
        } catch (_: Throwable) { /* ignore edge-to-edge failures */ }

        // Inflate with a retry and a plain setContentView + bind fallback
        try {
            // Inflation errors of the same parcel kind get one more inflate. After that comes a
            // fallback that sets the layout by resource id and binds its root; other errors, and a
            // failed fallback, are rethrown.
            binding = ActivityLoginWithMpinBinding.inflate(layoutInflater)
        } catch (e: Throwable) {
            val msg = e.message ?: ""
            if (e is BadParcelableException ||
                e is IllegalStateException ||
                msg.contains("Parcel", ignoreCase = true)) {
                Log.w("LoginWithMPIN", "Parcel error during inflate ($msg), clearing state and retrying cleanly")
                try {
                    binding = ActivityLoginWithMpinBinding.inflate(layoutInflater)
                } catch (e2: Throwable) {
                    // ViewBinding also fails — fall back to plain inflate + manual bind
                    try {
                        setContentView(R.layout.activity_login_with_mpin)
                        // Child 0 of android.R.id.content is the root that setContentView just
                        // placed, which is the view bind expects.
                        binding = ActivityLoginWithMpinBinding.bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
                    } catch (e3: Throwable) {
                        // Critical layout failure - rethrow
                        throw e3
                    }
                }
            } else {
                // Unexpected error - rethrow
                throw e
            }
        }
        // When the fallback ran, this sets that same root again as the content.
        setContentView(binding.root)
        renderTrustFooter(binding.tvTrust, appPreference)

        // Together with the transparent bar colours, this lets the layout draw behind the status
        // and navigation bars, and the insets listener below supplies the spacing.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { view, insets ->

            // Fetch navigation bar insets
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Fetch keyboard (IME) insets
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())

            // Add keyboard padding to bottom
            view.setPadding(
                0,
                0,
                0,
                imeInsets.bottom
            )

            // Adjust bottom margin for system bar only if keyboard is NOT visible
            val mlp = view.layoutParams as ViewGroup.MarginLayoutParams
            mlp.topMargin=0
            // Keeps the bottom inset from being counted twice. With the keyboard open (IME bottom
            // 800, navigation bar 48) the view gets padding 800 and margin 0; with it closed it
            // gets padding 0 and margin 48.
            mlp.bottomMargin = if (imeInsets.bottom > 0) 0 else systemBarInsets.bottom
            view.layoutParams = mlp

            // The insets are returned unconsumed, so child views still receive them.
            insets
        }

        // set Unique Id to Device Shared Preference
        appPreference.saveString(Constants.DEVICE_ID,Utils.getDeviceId(this))
        // Focus and keyboard go to the MPIN field so typing can start at once.
        binding.etUserMpin.requestFocus()
        Utils.showKeyBoard(this, binding.etUserMpin)
        setClickListener()
        observer()
        biometric()
    }

    private fun biometric() {
        try {
            executor = ContextCompat.getMainExecutor(this)

            biometricPrompt = BiometricPrompt(this, executor,
                object : BiometricPrompt.AuthenticationCallback() {
                    // Also reached when the user presses the Cancel negative button or dismisses
                    // the prompt, so those cases show this same dialog.
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        Alerts.showErrorDialog(this@LoginWithMPIN,R.drawable.errorimage, getString(R.string.boimetric_prompt))
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        // Fills the field with the MPIN saved after the last successful login. A
                        // four-character value triggers the text watcher's auto-submit, so no
                        // button press is needed.
                        binding.etUserMpin.setText(appPreference.getString("userMpinLogin"))
                    }

                    // Runs once per rejected attempt while the prompt stays open, not once per
                    // prompt.
                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        Alerts.showErrorDialog(this@LoginWithMPIN,R.drawable.errorimage, getString(R.string.biometric_error))
                    }
                })

            promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle("MPIN Login")
                .setSubtitle("Confirm your screen with fingerprint")
                .setNegativeButtonText("Cancel")
                .build()

            val biometricManager = BiometricManager.from(this)
            // Only strong biometrics count. For any status not listed, the icon keeps the
            // visibility set in the layout.
            when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
                BiometricManager.BIOMETRIC_SUCCESS -> {
                    // Biometric authentication is set — show fingerprint button.
                    binding.ivFingerPrint.visibility = View.VISIBLE
                }
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                    // Fingerprint isn't enrolled.
                    binding.ivFingerPrint.visibility = View.GONE
                }
                BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> {
                    // Status could not be determined.
                    binding.ivFingerPrint.visibility = View.GONE
                }
                BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED,
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
                BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
                    // Biometric login isn't available; the user can still log in with the MPIN.
                    binding.ivFingerPrint.visibility = View.GONE
                }
                else -> {}
            }
            // Click to show prompt
            binding.ivFingerPrint.setOnClickListener {
                try {
                    // If authenticate throws, the icon is hidden and the user continues with
                    // manual MPIN entry.
                    biometricPrompt.authenticate(promptInfo)
                } catch (e: Throwable) {
                    Log.w("LoginWithMPIN", "Biometric authenticate failed: ${e.message}")
                    binding.ivFingerPrint.visibility = View.GONE
                }
            }

        } catch (e: Throwable) {
            // Biometric init failure is non-critical - just hide the UI element
            Log.w("LoginWithMPIN", "Biometric initialization failed: ${e.message}", e)
            binding.ivFingerPrint.visibility = View.GONE
        }
    }

    private fun observer() {
        // The activity is the lifecycle owner, so replies arrive only while it is started and the
        // observer is removed on destroy. Null values are ignored.
        loginVm.mpinLoginLiveData.observe(this) { response ->
            if (response != null) handleMPINLoginRes(response)
        }
    }

    /**
     * Swallows IllegalArgumentException thrown while dispatching touch events.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            // An IllegalArgumentException from view dispatch is caught, so the touch counts as
            // handled instead of crashing the screen.
            super.dispatchTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // Treat the event as consumed
            true
        }
    }

    private fun setClickListener() {
        // Toggles only on ACTION_UP. Returning false lets the event continue to the view's normal
        // handling.
        binding.ivEye.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                try {
                    toggleMPIN()
                } catch (_: IllegalArgumentException) {}
            }
            false
        }
        binding.btnForgotMpin.setOnClickListener {
            val intent = Intent(this, ForgotMPINActivity::class.java)
            startActivity(intent)
        }
        binding.etUserMpin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                if (isEyeClick) {
                    isEyeClick = false
                    return
                }
                // Auto-submit fires only at exactly four characters; longer input must be sent
                // with the button.
                if(s.toString().length == 4)
                {
                    binding.btnMpinSignIn.performClick()
                }

            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.btnMpinSignIn.setOnClickListener {
            if (isSubmitting) return@setOnClickListener

            val mpin = binding.etUserMpin.text.toString()

            // Input shorter than four characters is rejected. Five or more characters pass this
            // check and are sent as typed.
            if (mpin.isEmpty() || mpin.length < 4) {
                Alerts.showErrorDialog(
                    this,
                    R.drawable.errorimage,
                    "Please Enter Valid MPIN!"
                )
            } else {
                // The mobile number comes from preferences, not from the screen. A successful
                // login overwrites it only when the server returns a non-blank number.
                val mobiles = appPreference.getString("userLoginMobile")
                val req = MPINReq(
                    mpin = mpin,
                    firebaseId = appPreference.getString("firebaseToken"),
                    mobile = mobiles,
                    deviceName = Utils.getDeviceName(),
                )
                // Set before the call, so a second tap or auto-submit during the request returns
                // early.
                setSubmitting(true)
                loginVm.loginWithMPIN(req)
            }
        }
    }

    private fun toggleMPIN() {
        isEyeClick = true
        isPasswordVisible = !isPasswordVisible
        // Visible mode shows plain digits with the view icon; hidden mode masks them and shows the
        // hidep icon.
        if (isPasswordVisible) {
            binding.etUserMpin.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.ivEye.setImageResource(R.drawable.view)
        } else {
            binding.etUserMpin.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.ivEye.setImageResource(R.drawable.hidep)
        }
    }

    private fun handleMPINLoginRes(response: DataState<JsonObject?>) {
        // A reply that arrives after the screen is leaving is dropped, so no dialog or navigation
        // starts on a finishing activity.
        if (isFinishing || isDestroyed) return

        when (response.status) {

            // SUCCESS only means the request completed; the body's own status decides what happens
            // next. Status 1 with data logs in and status 7 goes to the device-switch flow.
            // Anything else, including status 1 with null data, shows the server message.
            Status.SUCCESS -> {
                Common.hide(this)
                setSubmitting(false)

                // response.data is asserted non-null, turned back into JSON text and parsed into
                // MPINRes.
                val gson = Gson()
                val res = gson.fromJson<MPINRes>(
                    response.data!!.toString(),
                    object : TypeToken<MPINRes>() {}.type
                )

                when {
                    res.status == 1 && res.data != null -> {
                        val data = res.data!!

                        // ✅ Save session data
                        appPreference.saveLong("userLoginTime", System.currentTimeMillis())
                        // These values form the session that the next screen starts from; the
                        // login time is stored in epoch milliseconds.
                        appPreference.saveString("userToken", data.token)
                        appPreference.saveDouble("userWalletBalanceFloat", data.walletBalance)
                        appPreference.saveString("userLoginId", data.userId)
                        appPreference.saveString("userLoginName", data.name)
                        if (!data.mobile.isNullOrBlank()) {
                            appPreference.saveString("userLoginMobile", data.mobile)
                        }

                        // 🔔 Notification preferences
                        appPreference.saveBoolean("mainNotification", data.mainNotification)
                        appPreference.saveBoolean("gameNotification", data.gameNotification)
                        appPreference.saveBoolean("starLineNotification", data.starLineNotification)
                        appPreference.saveBoolean("jackpotNotification", data.jackpotNotification)

                        // 🔐 Save MPIN for biometric login
                        appPreference.saveString(
                            "userMpinLogin",
                            binding.etUserMpin.text.toString()
                        )

                        // ✅ Login state
                        Constants.ISLOGIN = true

                        // 🚀 Move to main screen
                        startActivity(Intent(this, NavigationActivity::class.java))
                        // finish removes this screen, so going back from NavigationActivity does
                        // not return to the MPIN form.
                        finish()
                    }

                    res.status == 7 -> {
                        // DeviceSwitch.inspect has seen this body on its way and opens the screen.
                        if (!DeviceSwitch.pending) DeviceSwitch.openNumberScreen(this, res.activeDeviceName)
                    }

                    else -> {
                        // Blocked accounts get a dedicated dialog and an immediately cleared
                        // field. For other messages, the field is cleared only when the user taps
                        // OK.
                        if (BlockedDialogHelper.isBlockedMessage(res.message)) {
                            binding.etUserMpin.text?.clear()
                            BlockedDialogHelper.showBlockedDialog(this, res.message, appPreference)
                        } else {
                            Alerts.showErrorDialog(
                                this,
                                R.drawable.errorimage,
                                res.message,
                                onOkayClick = {
                                    binding.etUserMpin.text?.clear()
                                }
                            )
                        }
                    }
                }
            }

            Status.LOADING -> {
                // The button stays disabled and the loader shown for the length of the request.
                setSubmitting(true)
                Common.show(this)
            }

            Status.ERROR -> {
                Common.hide(this)
                setSubmitting(false)
                // Both errorImg and message are asserted non-null for ERROR states.
                Alerts.showErrorDialog(
                    this,
                    response.errorImg!!,
                    response.message!!
                )
            }

            else -> {}
        }
    }

    private fun setSubmitting(loading: Boolean) {
        isSubmitting = loading
        // The button is disabled while a request runs and re-enabled on a SUCCESS or ERROR reply.
        binding.btnMpinSignIn.isEnabled = !loading
    }

    // ========== APPLY LANGUAGE ==========
    override fun attachBaseContext(newBase: Context?) {
        if (newBase == null) {
            super.attachBaseContext(null)
            return
        }
        // The language code is read from the LANGUAGE_PREF file. An empty or missing code leaves
        // the base context unchanged; otherwise LocaleManager wraps it before any resources load.
        val lang = newBase.getSharedPreferences("LANGUAGE_PREF", MODE_PRIVATE)
            .getString(Constants.LANGUAGE_CODE, "") ?: ""
        val wrapped = if (lang.isNotEmpty()) LocaleManager.setLocale(newBase, lang) else newBase
        super.attachBaseContext(wrapped)
    }

    // ── OnDestroy safe cleanup ────────────────────────────────────────────
    override fun onDestroy() {
        // Ensure all dialogs and loaders are hidden before activity is destroyed.
        try {
            // Dialogs and the loader are closed before super.onDestroy, so none stays attached to
            // a destroyed window. Failures here are ignored, and failures in super.onDestroy are
            // only logged.
            Alerts.dismissDialogsFor(this)
            Common.hide(this)
        } catch (_: Throwable) {}
        try {
            super.onDestroy()
        } catch (e: Throwable) {
            Log.w("LoginWithMPIN", "Safe onDestroy error: ${e.message}")
        }
    }

}
