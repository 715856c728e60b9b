/*
 * Runs a two-step MPIN recovery screen for the login id held in AppPreference under "userLoginId".
 * On first creation it asks LoginViewModel to send an OTP; the user enters four single-digit
 * boxes, the OTP is verified, and on success the same action button switches to submitting a new
 * four-digit MPIN. Three LiveData streams feed handlers that toggle a progress indicator, clear
 * busy flags and swap which panel is visible, and the visibility of llOtpEnterView is what tells
 * the action button which step it is on. A 30-second CountDownTimer, started only after a
 * successful OTP send, keeps the resend link hidden until it ends, and onDestroy cancels it and
 * dismisses open dialogs.
 */
package com.dorsanex.ui.activity.register_flow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.databinding.ActivityForgotMpinBinding
import com.dorsanex.modal.request.UserReq
import com.dorsanex.modal.viewModel.LoginViewModel
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.Common
import com.dorsanex.utils.Constants
import com.dorsanex.utils.DataState
import com.dorsanex.utils.LocaleManager
import com.dorsanex.utils.Status
import com.dorsanex.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The generated Hilt_ForgotMPINActivity base performs field injection, so appPreference is usable
 * from onCreate onward but not in attachBaseContext.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ForgotMPINActivity : Hilt_ForgotMPINActivity() {
    @Inject
    lateinit var appPreference: AppPreference

    private val loginVm: LoginViewModel by viewModels()
    /**
     * Assigned in onCreate; every listener and LiveData handler reads it, so none may run before
     * inflation.
     */
    internal lateinit var binding: ActivityForgotMpinBinding

    /**
     * At most one countdown is kept; otpTimerStart cancels any earlier one before replacing it.
     */
    private var timer: CountDownTimer? = null
    /**
     * Set by togglePassword and cleared by the etMpin watcher, which skips that one callback, so
     * toggling visibility of a full four-digit entry does not move focus to the confirm field.
     */
    var isClickEyeIcon = false
    /**
     * Same skip-one-callback flag for etConfirmMpin, so revealing a full confirm MPIN does not
     * auto-press the action button.
     */
    var isConfirmClickEyeIcon = false
    /**
     * True from otpTimerStart until the countdown's onFinish.
     */
    private var isOtpCountDownStart = false
    private var isPasswordVisible = false
    private var isPasswordConfirmVisible = false
    /**
     * Busy guard for btnAction, set when a verify or reset request is sent and cleared when its
     * SUCCESS or ERROR arrives.
     */
    private var isActionSubmitting = false
    /**
     * Busy guard for the resend link, driven by the send-OTP request the same way.
     */
    private var isResendingOtp = false

    /**
     * Reads the saved language code straight from the LANGUAGE_PREF file because this runs before
     * injection; a missing or empty code leaves the context unchanged, otherwise LocaleManager
     * wraps it, so resource strings follow that language.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (newBase == null) {
            super.attachBaseContext(newBase)
            return
        }
        val prefs = newBase.getSharedPreferences("LANGUAGE_PREF", MODE_PRIVATE)
        // The elvis turns a null preference value into an empty string so the emptiness check
        // covers both cases.
        val saved = prefs.getString(Constants.LANGUAGE_CODE, "") ?: ""
        val wrapped = if (saved.isNotEmpty()) LocaleManager.setLocale(newBase, saved) else newBase
        super.attachBaseContext(wrapped)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityForgotMpinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The window draws behind transparent system bars, so the three inset listeners below
        // supply the spacing the bars would otherwise take.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        @Suppress("DEPRECATION")
        window.navigationBarColor = Color.TRANSPARENT

        // Pushes clMain down by the status bar height, e.g. a 24px bar gives a 24px top margin;
        // insets are returned unconsumed so the other listeners still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.clMain) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val mlp = v.layoutParams as ViewGroup.MarginLayoutParams
            mlp.topMargin = systemBars.top
            v.layoutParams = mlp
            insets
        }

        // Keeps main above the navigation bar only while the keyboard is closed; with the keyboard
        // open its margin drops to 0 because btnAction takes the keyboard height itself.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val navInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val mlp = v.layoutParams as ViewGroup.MarginLayoutParams
            mlp.bottomMargin = if (imeInsets.bottom > 0) 0 else navInsets.bottom
            v.layoutParams = mlp
            insets
        }

        // Lifts btnAction by the keyboard height, e.g. 0 when closed and 300px with a 300px
        // keyboard, so it stays visible above it.
        ViewCompat.setOnApplyWindowInsetsListener(binding.btnAction) { v, insets ->
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val mlp = v.layoutParams as ViewGroup.MarginLayoutParams
            mlp.bottomMargin = imeInsets.bottom
            v.layoutParams = mlp
            insets
        }

        // Only a fresh start sends the OTP; after recreation the ViewModel's LiveData replays its
        // last value to the new observers instead, so the request is not repeated.
        if (savedInstanceState == null) {
            loginVm.forgotMPINTimeSendOTP(
                UserReq(
                    appPreference.getString(
                        "userLoginId"
                    )
                )
            )
        }

        // The btnAction listener and watchers exist before the observers are attached, so any
        // replayed response can already drive the buttons.
        setClickListener()
        observer()
        setOTPView()

        binding.ivBacks.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Each stream is lifecycle-bound to this activity, and null values are dropped before reaching
     * a handler.
     */
    private fun observer() {
        loginVm.forgotMPINTimeSendOTPLiveData.observe(this) { progressBar ->
            progressBar?.let { handleSendOTPRes(it) }
        }
        loginVm.recoveryVerifyOTPLiveData.observe(this) { progressBar -> progressBar?.let { handleVerifyOTP(it) } }
        loginVm.recoveryMPINResetLiveData.observe(this) { progressBar ->
            progressBar?.let {
                handleRecoveryMPINResetRes(
                    it
                )
            }
        }
    }

    /**
     * Links the four OTP boxes in order; the first has no previous box and the last no next one.
     */
    private fun setOTPView() {
        setOtpListeners(binding.otpDigit1, null, binding.otpDigit2)
        setOtpListeners(binding.otpDigit2, binding.otpDigit1, binding.otpDigit3)
        setOtpListeners(binding.otpDigit3, binding.otpDigit2, binding.otpDigit4)
        setOtpListeners(binding.otpDigit4, binding.otpDigit3, null)
    }

    /**
     * Checks run in order and stop at the first failure, which shows an error dialog: "" fails as
     * empty, "12" fails the four-character rule, and "1234" against a confirm of "1243" fails the
     * match.
     */
    private fun isValidMpin(): Boolean {
        val strMPIN = binding.etMpin.text.toString()
        val strConfirmMPIN = binding.etConfirmMpin.text.toString()
        return when {
            strMPIN.isEmpty() -> {
                Alerts.showErrorDialog(
                    this@ForgotMPINActivity,
                    R.drawable.errorimage,
                    getString(R.string.mpin_should_not_be_empty)
                )
                false
            }

            strMPIN.length != 4 -> {
                Alerts.showErrorDialog(
                    this@ForgotMPINActivity,
                    R.drawable.errorimage,
                    getString(R.string.mpin_must_be_4_digits)
                )
                false
            }

            strConfirmMPIN != strMPIN -> {
                Alerts.showErrorDialog(
                    this@ForgotMPINActivity,
                    R.drawable.errorimage,
                    "Your both MPIN must be same!"
                )
                false
            }

            else -> true
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setClickListener() {
        // Returning false lets the touch continue to the view's own handling; the toggle fires
        // only on ACTION_UP, once per tap.
        binding.ivMpin1.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                togglePassword()
            }
            false
        }
        binding.ivMpin2.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                toggleConfirmPassword()
            }
            false
        }

        binding.etMpin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (isClickEyeIcon) {
                    isClickEyeIcon = false
                    return
                }
                // A fourth character in the MPIN field hands focus to the confirm field.
                if (charSequence.toString().length == 4) {
                    binding.etConfirmMpin.requestFocus()
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        binding.etConfirmMpin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (isConfirmClickEyeIcon) {
                    isConfirmClickEyeIcon = false
                    return
                }
                // A fourth confirm character presses the action button; by this step the OTP panel
                // is gone, so the press goes to the MPIN reset branch.
                if (charSequence.toString().length == 4) {
                    binding.btnAction.performClick()
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        // Auto-submits when the last box receives a digit and the first three are already filled,
        // e.g. 1, 2, 3 then 4 sends "1234"; if an earlier box is empty nothing happens.
        binding.otpDigit4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (charSequence.toString().length == 1) {
                    if (
                        !binding.otpDigit1.text.isNullOrEmpty() &&
                        !binding.otpDigit2.text.isNullOrEmpty() &&
                        !binding.otpDigit3.text.isNullOrEmpty()
                    ) {
                        binding.btnAction.performClick()
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        binding.btnAction.setOnClickListener {
            // Ignores taps while a verify or reset request is in flight.
            if (isActionSubmitting) return@setOnClickListener
            Utils.hideKeyboard(this)
            // The OTP panel being visible means the code has not been verified yet;
            // handleVerifyOTP hides it on success, which switches this button to the MPIN branch.
            if (binding.llOtpEnterView.visibility == View.VISIBLE) {
                if ((binding.otpDigit1.text.toString()
                        .isNotEmpty() && binding.otpDigit2.text.toString()
                        .isNotEmpty() && binding.otpDigit3.text.toString()
                        .isNotEmpty() && binding.otpDigit4.text.toString().isNotEmpty())
                ) {
                    val strOTP = binding.otpDigit1.text.toString() + binding.otpDigit2.text.toString() + binding.otpDigit3.text.toString() + binding.otpDigit4.text.toString()
                    val jsonObject = JsonObject()
                    jsonObject.addProperty(
                        "userId",
                        appPreference.getString("userLoginId")
                    )
                    jsonObject.addProperty("OTP", strOTP)
                    // Marks busy before the call so a second tap before the LOADING state arrives
                    // is dropped.
                    setActionSubmitting(true)
                    loginVm.recoveryVerifyOTP(jsonObject)
                } else {
                    // Both dialog buttons return focus and the keyboard to the first OTP box.
                    Alerts.showErrorDialog(
                        this@ForgotMPINActivity,
                        R.drawable.errorimage,
                        "Please Enter OTP",
                        onCancelClick = {
                            binding.otpDigit1.requestFocus()
                            Utils.showKeyBoard(this@ForgotMPINActivity, binding.otpDigit1)
                        },
                        onOkayClick = {
                            binding.otpDigit1.requestFocus()
                            Utils.showKeyBoard(this@ForgotMPINActivity, binding.otpDigit1)
                        }
                    )
                }
            } else {
                if (isValidMpin()) {
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("userId", appPreference.getString("userLoginId"))
                    // The confirm value is sent; isValidMpin has already checked it equals etMpin.
                    jsonObject.addProperty(
                        "mpin",
                        binding.etConfirmMpin.text.toString().trim())
                    setActionSubmitting(true)
                    loginVm.recoveryMPINReset(jsonObject)
                }
            }
        }
        // Resends through the same request as onCreate; handleSendOTPRes then hides the link again
        // and restarts the countdown.
        binding.llResendOtpData.setOnClickListener {
            if (isResendingOtp) return@setOnClickListener
            setResendSubmitting(true)
            loginVm.forgotMPINTimeSendOTP(
                UserReq(
                    appPreference.getString(
                        "userLoginId"
                    )
                )
            )
        }
    }

    /**
     * Flips between plain text and masked digits and swaps the eye icon to match; the flag is set
     * first because changing the transformation method triggers the text watcher.
     */
    private fun togglePassword() {
        isClickEyeIcon = true
        isPasswordVisible = !isPasswordVisible
        if (isPasswordVisible) {
            binding.etMpin.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.ivMpin1.setImageResource(R.drawable.view)
        } else {
            binding.etMpin.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.ivMpin1.setImageResource(R.drawable.hidep)
        }
    }

    private fun toggleConfirmPassword() {
        isConfirmClickEyeIcon = true
        isPasswordConfirmVisible = !isPasswordConfirmVisible
        if (isPasswordConfirmVisible) {
            binding.etConfirmMpin.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.ivMpin2.setImageResource(R.drawable.view)
        } else {
            binding.etConfirmMpin.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.ivMpin2.setImageResource(R.drawable.hidep)
        }
    }

    /**
     * Wires one OTP box for forward movement on entry, cursor placement on focus, and backward
     * movement on delete.
     */
    private fun setOtpListeners(currentEditText: EditText, previousEditText: EditText?, nextEditText: EditText?) {
        // Moves focus to the next digit once one has been typed
        currentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // One character in a box moves focus forward; the last box has no next, so it
                // stays.
                if (s?.length == 1) {
                    nextEditText?.requestFocus()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Placing the cursor after the existing digit lets a delete key remove it.
        currentEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus && currentEditText.text.isNotEmpty()) {
                currentEditText.setSelection(currentEditText.text.length)
            }
        }

        // On delete, a box that has a following box sends focus back when that following box is
        // empty, the last box does so when it is itself empty, and the last box also always sends
        // focus to the third; returning false lets the key's normal editing still run.
        currentEditText.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                if (nextEditText != null) {
                    nextEditText.let {
                        if (it.text.isEmpty()) {
                            previousEditText?.requestFocus()
                        }
                    }
                } else {
                    if (currentEditText.text.isEmpty()) {
                        previousEditText?.requestFocus()
                    }
                }
                if (currentEditText == binding.otpDigit4) {
                    previousEditText?.requestFocus()
                }
            }
            false
        }
    }

    /**
     * Runs 30 seconds in 1-second ticks; cancelling first means a resend restarts from 30 instead
     * of running two timers.
     */
    private fun otpTimerStart() {
        isOtpCountDownStart = true
        timer?.cancel()
        timer = null
        timer = object : CountDownTimer(30000, 1000) {
            override fun onTick(l: Long) {
                // Ticks can arrive after the activity is closing, so view updates are skipped
                // then.
                if (isFinishing || isDestroyed) return
                try {
                    // With 29500ms left this gives 29 and the label reads "(00:29s)"; the value
                    // never exceeds 30, so the fixed "00:" minutes part holds.
                    val seconds = (l / 1000).toInt()
                    val strSeconds = String.format("00:%02d", seconds)
                    binding.tvTime.text = "($strSeconds" + "s)"
                } catch (e: Exception) {
                    Log.e("OTPVerification", "onTick: " + e.message)
                }
            }

            // When time runs out the resend link is shown and the countdown row turns INVISIBLE,
            // keeping its layout space.
            override fun onFinish() {
                if (isFinishing || isDestroyed) return
                binding.llResendOtpData.visibility = View.VISIBLE
                try {
                    isOtpCountDownStart = false
                    binding.llTimeRemainingView.visibility = View.INVISIBLE
                } catch (e: java.lang.Exception) {
                    timer?.cancel()
                }
            }
        }
        timer?.start()
    }

    /**
     * On SUCCESS with status 1 the confirmed MPIN is stored under "userMpinLogin" and the activity
     * finishes from the success dialog's callback; any other status shows the server's message.
     * LOADING marks the button busy and shows progress, and ERROR clears it and shows the image
     * and message carried by the DataState.
     */
    private fun handleRecoveryMPINResetRes(response: DataState<JsonObject?>) {
        if (isFinishing || isDestroyed) return
        when (response.status) {
            Status.SUCCESS -> {
                Common.hide(this@ForgotMPINActivity)
                setActionSubmitting(false)
                val jsonObject = response.data!!
                if (jsonObject["status"].asInt == 1) {
                    appPreference.saveString(
                        "userMpinLogin",
                        binding.etConfirmMpin.text.toString()
                    )
                    Alerts.showSuccessDialog(
                        this@ForgotMPINActivity,
                        R.drawable.success_new,
                        getString(R.string.mpin_reset_successfully),
                        false
                    ) {
                        finish()
                    }
                } else {
                    Alerts.showErrorDialog(
                        this@ForgotMPINActivity,
                        R.drawable.errorimage,
                        jsonObject["message"].asString
                    )
                }
            }

            Status.LOADING -> {
                setActionSubmitting(true)
                Common.show(this@ForgotMPINActivity)
            }

            Status.ERROR -> {
                Common.hide(this@ForgotMPINActivity)
                setActionSubmitting(false)
                Alerts.showErrorDialog(
                    this@ForgotMPINActivity,
                    response.errorImg!!,
                    response.message!!
                )
            }

            else -> {}
        }
    }

    /**
     * A status of 1 swaps the OTP panel for the MPIN panel and relabels the button; any other
     * status leaves the OTP panel for another attempt. LOADING and ERROR handle the busy flag and
     * progress like the reset handler.
     */
    private fun handleVerifyOTP(response: DataState<JsonObject?>) {
        if (isFinishing || isDestroyed) return
        when (response.status) {
            Status.SUCCESS -> {
                Common.hide(this@ForgotMPINActivity)
                setActionSubmitting(false)
                val jsonObject = response.data!!
                if (jsonObject["status"].asInt == 1) {
                    binding.llOtpEnterView.visibility = View.GONE
                    binding.llMPINView.visibility = View.VISIBLE
                    binding.btnAction.text = getString(R.string.submit)
                } else {
                    Alerts.showErrorDialog(
                        this@ForgotMPINActivity,
                        R.drawable.errorimage,
                        jsonObject["message"].asString
                    )
                }
            }

            Status.LOADING -> {
                setActionSubmitting(true)
                Common.show(this@ForgotMPINActivity)
            }

            Status.ERROR -> {
                Common.hide(this@ForgotMPINActivity)
                setActionSubmitting(false)
                Alerts.showErrorDialog(
                    this@ForgotMPINActivity,
                    response.errorImg!!,
                    response.message!!
                )
            }

            else -> {}
        }
    }

    /**
     * Uses the resend busy flag rather than the action flag, so only the resend link is disabled
     * while an OTP is being sent. A status of 1 hides the link, shows and starts the countdown,
     * and opens the keyboard on the first box.
     */
    private fun handleSendOTPRes(response: DataState<JsonObject?>) {
        if (isFinishing || isDestroyed) return
        when (response.status) {
            Status.SUCCESS -> {
                Common.hide(this@ForgotMPINActivity)
                setResendSubmitting(false)
                val jsonObject = response.data!!
                if (jsonObject["status"].asInt == 1) {
                    binding.llResendOtpData.visibility = View.INVISIBLE
                    binding.llTimeRemainingView.visibility = View.VISIBLE
                    otpTimerStart()
                    binding.otpDigit1.requestFocus()
                    Utils.showKeyBoard(this@ForgotMPINActivity, binding.otpDigit1)
                } else {
                    Alerts.showErrorDialog(
                        this@ForgotMPINActivity,
                        R.drawable.errorimage,
                        jsonObject["message"].asString
                    )
                }
            }

            Status.LOADING -> {
                setResendSubmitting(true)
                Common.show(this@ForgotMPINActivity)
            }

            Status.ERROR -> {
                Common.hide(this@ForgotMPINActivity)
                setResendSubmitting(false)
                Alerts.showErrorDialog(
                    this@ForgotMPINActivity,
                    response.errorImg!!,
                    response.message!!
                )
            }

            else -> {}
        }
    }

    /**
     * The flag and the disabled button both block repeat submissions; each request path must call
     * this with false on SUCCESS and ERROR or the button stays disabled.
     */
    private fun setActionSubmitting(submitting: Boolean) {
        isActionSubmitting = submitting
        binding.btnAction.isEnabled = !submitting
    }

    private fun setResendSubmitting(submitting: Boolean) {
        isResendingOtp = submitting
        binding.llResendOtpData.isEnabled = !submitting
        // A reduced alpha marks the link as busy while it is disabled.
        binding.llResendOtpData.alpha = if (submitting) 0.55f else 1f
    }

    /**
     * Cancelling the timer stops ticks after destruction; dialog and progress cleanup is wrapped
     * so any throwable there cannot keep super.onDestroy from running.
     */
    override fun onDestroy() {
        timer?.cancel()
        timer = null

        try {
            Alerts.dismissDialogsFor(this)
            Common.hide(this)
        } catch (e: Throwable) {
            // no-op
        }

        super.onDestroy()
    }
}
