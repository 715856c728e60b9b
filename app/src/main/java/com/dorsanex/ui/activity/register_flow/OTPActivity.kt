/*
 * The activity checks a four-digit one-time code for a mobile number and routes the user on the
 * server's answer. onCreate resolves the number, starts a 30-second countdown whose end reveals a
 * resend link, wires the four digit fields so focus moves forward on entry and back on delete, and
 * subscribes to two loginVm LiveData streams. Submitting and resending each set a busy flag that
 * disables their control until the matching response reaches SUCCESS or ERROR. A verified code
 * stores the token and the "+91" number, then opens UpdateMPINActivity for registered users or
 * CreateProfileActivity otherwise, and finishes.
 */
package com.dorsanex.ui.activity.register_flow

import com.dorsanex.ui.activity.BaseActivity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorsanex.R
import com.dorsanex.databinding.ActivityOtpBinding
import com.dorsanex.modal.request.OTPVerifyReq
import com.dorsanex.modal.request.PhoneNumberReq
import com.dorsanex.modal.response.OTPVerifyRes
import com.dorsanex.modal.response.PhoneNumberRes
import com.dorsanex.modal.viewModel.LoginViewModel
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.BlockedDialogHelper
import com.dorsanex.utils.Common
import com.dorsanex.utils.Constants
import com.dorsanex.utils.DataState
import com.dorsanex.utils.LocaleManager
import com.dorsanex.utils.Status
import com.dorsanex.utils.Utils
import com.dorsanex.utils.renderTrustFooter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class OTPActivity : Hilt_OTPActivity() {

    lateinit var binding: ActivityOtpBinding
    /**
     * Holds the number without its "+91" prefix; it is lateinit, so any read before onCreate
     * assigns it throws, which is why onSaveInstanceState checks isInitialized.
     */
    private lateinit var mobile: String
    /**
     * Set when a countdown starts and cleared in onFinish.
     */
    private var isOtpCountDownStart = false
    /**
     * At most one countdown runs, because otpTimerStart cancels any previous timer before creating
     * a new one.
     */
    private var timer: CountDownTimer? = null
    /**
     * Busy flags read by the click handlers to drop repeat taps while a request is in flight.
     */
    private var isResendingOtp = false
    private var isVerifyingOtp = false

    /* ----------------------------------------------------------
       LIFECYCLE
       ---------------------------------------------------------- */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        renderTrustFooter(binding.tvTrust, appPreference)

        // Transparent system bars let the edge-to-edge content show behind the status and
        // navigation bars.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // Pads the bottom by the keyboard height and adds a nav-bar bottom margin only while the
        // keyboard is hidden, so the two never stack; e.g. nav 48px and keyboard 0 gives margin 48
        // and padding 0, while keyboard 300 gives margin 0 and padding 300.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val navBarBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
            v.setPadding(0, 0, 0, ime.bottom)

            (v.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = 0
                bottomMargin = if (ime.bottom > 0) 0 else navBarBottom
                v.layoutParams = this
            }
            // Insets are returned unconsumed so child views still receive them.
            insets
        }

        // Resolve mobile: intent -> savedInstance -> prefs
        val resolvedMobile = intent?.getStringExtra("mobile")
            ?: savedInstanceState?.getString("SAVED_MOBILE")
            ?: appPreference.getString("userLoginMobile")?.takeIf { it?.isNotBlank() == true }

        // Returning here skips the timer, listeners and observers, so nothing later can read the
        // unassigned mobile field; the dialog's OK closes the screen.
        if (resolvedMobile.isNullOrBlank()) {
            Log.w("OTPActivity", "Missing mobile number in intent or saved state")
            Alerts.showErrorDialog(
                this,
                R.drawable.errorimage,
                "Session expired, please try again",
                onOkayClick = { finish() }
            )
            return
        }
        // The saved number already holds "+91", which the requests below add again.
        mobile = resolvedMobile.removePrefix("+91")

        otpTimerStart()
        setOTPView()

        // Auto focus + keyboard
        binding.otpDigit1.post {
            if (!isFinishing && !isDestroyed) {
                binding.otpDigit1.requestFocus()
                Utils.showKeyBoard(this, binding.otpDigit1)
            }
        }

        setClickListener()
        observer()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate can return before assigning mobile, so the number is saved only when present.
        if (::mobile.isInitialized) outState.putString("SAVED_MOBILE", mobile)
    }

    /**
     * Runs before onCreate and reads the language code straight from the LANGUAGE_PREF shared
     * preferences of newBase; a non-empty code wraps the context through LocaleManager so
     * resources load in that language, and an empty one keeps newBase unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (newBase == null) {
            super.attachBaseContext(null)
            return
        }
        val prefs = newBase.getSharedPreferences("LANGUAGE_PREF", Context.MODE_PRIVATE)
        val langCode = prefs.getString(Constants.LANGUAGE_CODE, "") ?: ""
        val context = if (langCode.isNotEmpty()) {
            LocaleManager.setLocale(newBase, langCode)
        } else {
            newBase
        }
        super.attachBaseContext(context)
    }

    override fun onDestroy() {
        // Always cancel timer
        timer?.cancel()
        timer = null

        // Close any dialogs tied to this Activity and stop loaders
        try {
            // Any throwable from closing dialogs or the loader is swallowed so super.onDestroy is
            // still reached.
            Alerts.dismissDialogsFor(this)
            Common.hide(this)
        } catch (_: Throwable) {}

        super.onDestroy()
    }

    // Swallow IllegalArgumentException thrown while dispatching touch events
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.dispatchTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // Returning true reports the event as consumed, so the gesture is dropped instead of
            // propagating the exception.
            true
        }
    }

    /* ----------------------------------------------------------
       OBSERVERS
       ---------------------------------------------------------- */
    private fun observer() {
        // Null states are ignored; each non-null state goes to its handler on the main thread.
        loginVm.verifyOTPLiveData.observe(this) { state ->
            state?.let { handleOTPVerifyRes(it) }
        }
        loginVm.verifyMobileLiveData.observe(this) { state ->
            state?.let { handleVerifyMobileRes(it) }
        }
    }

    /* ----------------------------------------------------------
       OTP VIEW BEHAVIOR
       ---------------------------------------------------------- */
    private fun setOTPView() {
        // Each field gets its neighbours; the first has no previous and the last has no next,
        // which ends the focus chain at both ends.
        setOtpListeners(binding.otpDigit1, null, binding.otpDigit2)
        setOtpListeners(binding.otpDigit2, binding.otpDigit1, binding.otpDigit3)
        setOtpListeners(binding.otpDigit3, binding.otpDigit2, binding.otpDigit4)
        setOtpListeners(binding.otpDigit4, binding.otpDigit3, null)
    }

    private fun setClickListener() {
        // Auto-submit on 4th digit, if first three filled
        binding.otpDigit4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires when the fourth field holds exactly one character and the first three are
                // non-empty; performClick goes through the submit handler below, so its busy guard
                // and checks still apply.
                if (s.toString().length == 1 &&
                    !binding.otpDigit1.text.isNullOrEmpty() &&
                    !binding.otpDigit2.text.isNullOrEmpty() &&
                    !binding.otpDigit3.text.isNullOrEmpty()
                ) {
                    binding.btnSubmitOTP.performClick()
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.btnSubmitOTP.setOnClickListener {
            // Drops taps while a verify request is in flight, including the auto-submit path.
            if (isVerifyingOtp) return@setOnClickListener

            Utils.hideKeyboard(this)
            if (binding.otpDigit1.text.toString().isNotEmpty() &&
                binding.otpDigit2.text.toString().isNotEmpty() &&
                binding.otpDigit3.text.toString().isNotEmpty() &&
                binding.otpDigit4.text.toString().isNotEmpty()
            ) {
                // Joins the fields in order, e.g. "1", "2", "3", "4" becomes "1234".
                val mOTP = "${binding.otpDigit1.text}${binding.otpDigit2.text}${binding.otpDigit3.text}${binding.otpDigit4.text}"
                // Arguments are positional: number with "+91" restored, the code, the stored
                // firebase token, device id and device name.
                val verifyReq = OTPVerifyReq(
                    "+91$mobile",
                    mOTP,
                    appPreference.getString("firebaseToken"),
                    Utils.getDeviceId(this),
                    Utils.getDeviceName(this)
                )
                // Marked busy before the call, so a second tap in the same frame is already
                // rejected.
                setOtpSubmitting(true)
                loginVm.verifyOTP(verifyReq)
            } else {
                // With any field empty no request is sent; OK returns focus and the keyboard to
                // the first field.
                Alerts.showErrorDialog(
                    this@OTPActivity,
                    R.drawable.errorimage,
                    "Please Enter OTP",
                    onCancelClick = {},
                    onOkayClick = {
                        binding.otpDigit1.requestFocus()
                        Utils.showKeyBoard(this@OTPActivity, binding.otpDigit1)
                    })
            }
        }

        binding.llResendOtpData.setOnClickListener {
            // Ignored while a resend is pending; the request reuses the number with "+91"
            // restored.
            if (isResendingOtp) return@setOnClickListener

            val req = PhoneNumberReq("+91$mobile", Utils.getDeviceId(this), Utils.getDeviceName(this), true)
            setResendSubmitting(true)
            loginVm.verifyMobile(req)
        }
    }

    /**
     * Adds three behaviours to one digit field: forward focus on entry, caret to end on focus, and
     * backward focus on delete.
     */
    private fun setOtpListeners(currentEditText: EditText, previousEditText: EditText?, nextEditText: EditText?) {
        // Move focus forward once a digit is entered
        currentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only a length of exactly one moves focus, so clearing a field (length 0) leaves
                // focus where it is; the last field has no next and stays put.
                if (s?.length == 1) {
                    nextEditText?.requestFocus()
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        currentEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && currentEditText.text.isNotEmpty()) {
                // Puts the caret after the existing digit so a new key press appends rather than
                // inserts before it.
                currentEditText.setSelection(currentEditText.text.length)
            }
        }

        // On a delete key-down, a field that has a next field jumps back when that next field is
        // empty, and the last field jumps back when it is itself empty.
        currentEditText.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                if (nextEditText != null) {
                    if (nextEditText.text.isEmpty() && previousEditText != null) {
                        previousEditText.requestFocus()
                    }
                } else {
                    if (currentEditText.text.isEmpty() && previousEditText != null) {
                        previousEditText.requestFocus()
                    }
                }
                // For the fourth field, delete always moves focus to the third field, whatever its
                // contents.
                if (currentEditText == binding.otpDigit4 && previousEditText != null) {
                    previousEditText.requestFocus()
                }
            }
            // Returning false lets the field still process the key, so the character is still
            // deleted.
            false
        }
    }

    /* ----------------------------------------------------------
       TIMER
       ---------------------------------------------------------- */
    private fun otpTimerStart() {
        isOtpCountDownStart = true
        timer?.cancel()
        timer = null

        // Counts 30,000 ms in 1,000 ms ticks; e.g. 12,400 ms left gives 12 seconds and the label
        // "(00:12s)". The minutes stay "00" because the count never exceeds 30 seconds.
        timer = object : CountDownTimer(30000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Ticks can arrive after the activity starts closing; they are skipped then.
                if (isFinishing || isDestroyed) return
                try {
                    val seconds = (millisUntilFinished / 1000).toInt()
                    binding.tvTime.text = "(${String.format("00:%02d", seconds)}s)"
                } catch (e: Exception) {
                    Log.e("OTPVerification", "onTick: ${e.message}")
                }
            }

            override fun onFinish() {
                if (isFinishing || isDestroyed) return
                // INVISIBLE, not GONE, keeps the timer row's space so the layout does not jump
                // when the resend link appears.
                binding.llResendOtpData.visibility = View.VISIBLE

                try {
                    isOtpCountDownStart = false
                    binding.llTimeRemainingView.visibility = View.INVISIBLE
                } catch (e: Exception) {
                    timer?.cancel()
                }
            }
        }
        timer?.start()
    }

    /* ----------------------------------------------------------
       API RESPONSES
       ---------------------------------------------------------- */
    private fun handleOTPVerifyRes(response: DataState<JsonObject?>) {
        // Responses arriving while the activity is closing are dropped.
        if (isFinishing || isDestroyed) return
        when (response.status) {
            Status.SUCCESS -> {
                Common.hide(this)
                setOtpSubmitting(false)
                // The JsonObject is turned back into text and parsed by Gson into OTPVerifyRes;
                // data is read with !! and must be present on SUCCESS.
                val apiResponse: OTPVerifyRes = Gson().fromJson(
                    response.data!!.toString(),
                    object : TypeToken<OTPVerifyRes>() {}.type
                )
                // Status 1 means verified, 403 with a message shows either the blocked dialog or
                // that message, and any other status shows the invalid-code dialog.
                if (apiResponse.status == 1) {
                    appPreference.saveString("userToken", apiResponse.token)
                    // Stored with "+91" so a later launch can fall back to it when resolving the
                    // number in onCreate.
                    appPreference.saveString("userLoginMobile", "+91$mobile")
                    if (apiResponse.isRegistered == 1) {
                        appPreference.saveString("userLoginName", apiResponse.name)
                        appPreference.saveString("userLoginId", apiResponse.userId)
                        Intent(this, UpdateMPINActivity::class.java).apply {
                            putExtra("from", "OTPScreen")
                            startActivity(this)
                        }
                    } else {
                        val intent = Intent(this, CreateProfileActivity::class.java)
                        startActivity(intent)
                    }
                    // Finishing removes this screen from the back stack, so back does not return
                    // to code entry.
                    finish()
                } else if (apiResponse.status == 403 && !apiResponse.message.isNullOrBlank()) {
                    if (BlockedDialogHelper.isBlockedMessage(apiResponse.message)) {
                        BlockedDialogHelper.showBlockedDialog(this, apiResponse.message, appPreference)
                    } else {
                        Alerts.showErrorDialog(this, R.drawable.errorimage, apiResponse.message)
                    }
                } else {
                    invalidOTPDialog()
                }
            }
            // LOADING also sets the busy flag, so a state replayed by LiveData keeps the button
            // disabled.
            Status.LOADING -> {
                setOtpSubmitting(true)
                Common.show(this)
            }
            Status.ERROR -> {
                Common.hide(this)
                setOtpSubmitting(false)
                // errorImg and message are read with !! and must both be set on ERROR.
                Alerts.showErrorDialog(this, response.errorImg!!, response.message!!)
            }
        }
    }

    /**
     * Handles resend results: status 1 hides the resend link, shows the timer row again and
     * restarts the 30-second countdown; any other status shows the server message.
     */
    private fun handleVerifyMobileRes(response: DataState<JsonObject?>) {
        if (isFinishing || isDestroyed) return
        when (response.status) {
            Status.SUCCESS -> {
                Common.hide(this)
                setResendSubmitting(false)
                val apiResponse: PhoneNumberRes = Gson().fromJson(
                    response.data!!.toString(),
                    object : TypeToken<PhoneNumberRes>() {}.type
                )
                if (apiResponse.status == 1) {
                    binding.llTimeRemainingView.visibility = View.VISIBLE
                    binding.llResendOtpData.visibility = View.INVISIBLE
                    otpTimerStart()
                } else {
                    Alerts.showErrorDialog(this, R.drawable.errorimage, apiResponse.message)
                }
            }
            Status.LOADING -> {
                setResendSubmitting(true)
                Common.show(this)
            }
            Status.ERROR -> {
                Common.hide(this)
                setResendSubmitting(false)
                Alerts.showErrorDialog(this, response.errorImg!!, response.message!!)
            }
        }
    }

    /**
     * Keeps the guard flag and the button's enabled state in step, so both reopen together on
     * SUCCESS or ERROR.
     */
    private fun setOtpSubmitting(isSubmitting: Boolean) {
        isVerifyingOtp = isSubmitting
        binding.btnSubmitOTP.isEnabled = !isSubmitting
    }

    private fun setResendSubmitting(isSubmitting: Boolean) {
        isResendingOtp = isSubmitting
        binding.llResendOtpData.isEnabled = !isSubmitting
        // Dims the resend link to 55% opacity while its request is pending.
        binding.llResendOtpData.alpha = if (isSubmitting) 0.55f else 1f
    }

    /**
     * On OK all four fields are cleared and focus returns to the first; clearing leaves each field
     * empty, so neither forward focus nor auto-submit fires.
     */
    private fun invalidOTPDialog() {
        Alerts.showErrorDialog(
            this,
            R.drawable.ic_invalid_otp,
            getString(R.string.invalid_otp_message),
            getString(R.string.invalid_otp_title),
            onOkayClick = {
                binding.otpDigit1.text?.clear()
                binding.otpDigit2.text?.clear()
                binding.otpDigit3.text?.clear()
                binding.otpDigit4.text?.clear()
                binding.otpDigit1.requestFocus()
                Utils.showKeyBoard(this, binding.otpDigit1)
            }
        )
    }
}
