/*
 * Lets the user choose a 4-digit MPIN, typed twice, and sends it to the server. When the intent
 * extra "from" is "CreateProfile", the submit click registers a new profile from the intent's
 * extras and stored preferences; for any other value it sends a set-MPIN request. LoginViewModel
 * answers through two LiveData streams, and each has its own handler. When the server returns
 * status 1, the handler saves the session in AppPreference, sets Constants.ISLOGIN and opens
 * NavigationActivity on a fresh task. The isSubmitting flag ties the click handler and the
 * LOADING/SUCCESS/ERROR states together so that only one request runs at a time.
 */
package com.dorsanex.ui.activity.register_flow

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorsanex.R
import com.dorsanex.databinding.ActivityUpdateMpinBinding
import com.dorsanex.modal.request.CreateProfileReq
import com.dorsanex.modal.request.SetMPINReq
import com.dorsanex.modal.response.CreateProfileRes
import com.dorsanex.modal.response.SetMPINRes
import com.dorsanex.modal.viewModel.LoginViewModel
import com.dorsanex.ui.activity.NavigationActivity
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.Common
import com.dorsanex.utils.Constants
import com.dorsanex.utils.DataState
import com.dorsanex.utils.LocaleManager
import com.dorsanex.utils.Status
import com.dorsanex.utils.Utils
import com.dorsanex.utils.renderTrustFooter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class UpdateMPINActivity : Hilt_UpdateMPINActivity() {
    /**
     * Set in onCreate before any listener or observer that reads it is registered.
     */
    private lateinit var binding: ActivityUpdateMpinBinding
    private val loginVm: LoginViewModel by viewModels()

    @Inject
    lateinit var appPreference: AppPreference
    private var isPasswordVisible = false
    /**
     * Set by togglePassword so that the next onTextChanged on the MPIN field returns early, once,
     * and clears the flag instead of checking the length.
     */
    var isClickEyeIcon = false
    /**
     * Same one-shot skip as isClickEyeIcon, but for the confirm field and toggleConfirmPassword.
     */
    var isConfirmClickEyeIcon = false
    private var isPasswordConfirmVisible = false
    /**
     * True from the moment a valid submit starts until SUCCESS or ERROR arrives. LOADING also sets
     * it, so a request already in progress still blocks clicks.
     */
    private var isSubmitting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityUpdateMpinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        renderTrustFooter(binding.tvTrust, appPreference)
        // With edge-to-edge drawing, transparent system bars let the layout show behind them. The
        // insets listener below then keeps content clear of the bars.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // Padding follows the keyboard, and the bottom margin follows the navigation bar only
        // while the keyboard is hidden, so the two gaps never add up. For example, with the
        // keyboard at 800 px and the nav bar at 48 px, padding is 800 and margin 0; with the
        // keyboard closed, padding is 0 and margin 48.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val navBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())


            v.setPadding(0, 0, 0, imeInsets.bottom)


            val params = v.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = 0
            params.bottomMargin = if (imeInsets.bottom > 0) 0 else navBars
            v.layoutParams = params

            // Returned unconsumed, so child views still receive the same insets.
            insets
        }
        // Arriving from the OTP screen only changes the texts and hides the logo. The submit still
        // takes the set-MPIN branch, because "OTPScreen" is not "CreateProfile".
        if (intent?.getStringExtra("from") == "OTPScreen") {
            binding.t1.text=getString(R.string.mpin_registration)
            binding.ivLogo.visibility=View.GONE
            binding.t2.text=getString(R.string.mpintext2)
        }
     // Focusing the first field and opening the keyboard lets the user type straight away.
     binding.etMpin.requestFocus()
        Utils.showKeyBoard(this,binding.etMpin)
        setClickListener()
        observer()
    }

    private fun observer() {
        // Null values are dropped here. setMPINLiveData values are passed to their handler as they
        // arrive.
        loginVm.registerUserLiveData.observe(this) {
            if (it != null) {
                handleRegisterUserRes(it)
            }

        }
        loginVm.setMPINLiveData.observe(this) {
            handleSetMPINRes(it)
        }
    }

    /**
     * An IllegalArgumentException thrown while a touch is dispatched is swallowed, and the event
     * is reported as handled instead of crashing the screen.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.dispatchTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            true
        }
    }

    private fun setClickListener() {

        // Toggling on ACTION_UP and returning false leaves the touch unconsumed, so the view's
        // normal touch handling still runs.
        binding.ivMpin1.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                try {
                    togglePassword()
                } catch (_: IllegalArgumentException) {
                }
            }
            false
        }

        binding.ivMpin2.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                try {
                    toggleConfirmPassword()
                } catch (_: IllegalArgumentException) {
                }
            }
            false
        }
        binding.etMpin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int, count: Int,
                after: Int
            ) {
            }

            // Only an exact length of 4 moves focus on to the confirm field. Other lengths leave
            // focus where it is.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reset the isClickEyeIcon flag
                if (isClickEyeIcon) {
                    isClickEyeIcon = false
                    return
                }

                // Check the length of the text
                val mobileLength = s.toString().length
                if (mobileLength == 4) {
                    // Move to the confirm field once four digits are entered
                    binding.etConfirmMpin.requestFocus()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.etConfirmMpin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int, count: Int,
                after: Int
            ) {
            }

            // Reaching exactly 4 characters clicks submit for the user, which runs the full
            // validation. A mismatch with the first field therefore shows its error as soon as the
            // fourth digit is typed, and again each time the field returns to 4 characters.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reset the isConfirmClickEyeIcon flag
                if (isConfirmClickEyeIcon) {
                    isConfirmClickEyeIcon = false
                    return
                }

                // Check the length of the text
                val mobileLength = s.toString().length
                if (mobileLength == 4) {
                    // Submit once four digits are entered
                    binding.btnSubmit.performClick()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.btnSubmit.setOnClickListener {
            // Prevent double-submission
            if (isSubmitting) return@setOnClickListener

            if (isValidMpin()) {
                setSubmitting(true)

                // Each flow reads the MPIN from the confirm field, which validation has already
                // proved equal to the first.
                if (intent.getStringExtra("from") == "CreateProfile") {

                    // Blank stored values for the apk* attribution keys are sent as null rather
                    // than as empty strings, while the other fields fall back to empty strings.
                    val req = CreateProfileReq(
                        name = intent.getStringExtra("name") ?: "",
                        firebaseId = appPreference.getString("firebaseToken"),
                        state = intent.getStringExtra("state") ?: "",
                        city = intent.getStringExtra("city") ?: "",
                        language = intent.getStringExtra("lang") ?: "",
                        mpin = binding.etConfirmMpin.text.toString(),
                        mobile = appPreference.getString("userLoginMobile"),
                        deviceName = Utils.getDeviceName(this),
                        apkRef = appPreference.getString("apkRef").ifBlank { null },
                        apkSrc = appPreference.getString("apkSrc").ifBlank { null },
                        apkCampaign = appPreference.getString("apkCampaign").ifBlank { null },
                        apkMedium = appPreference.getString("apkMedium").ifBlank { null },
                        apkVisitId = appPreference.getString("apkVisitId").ifBlank { null }

                    )
                    loginVm.registerUser(req)

                } else {
                    // Positional order: MPIN, login mobile, device name, then the Firebase token.
                    val req = SetMPINReq(
                        binding.etConfirmMpin.text.toString(),
                        appPreference.getString("userLoginMobile"),
                        Utils.getDeviceName(this),
                        appPreference.getString("firebaseToken")
                    )
                    loginVm.setMPIN(req)
                }
            }
        }
    }

    /**
     * Checks run in order: the first field empty, then its length other than 4, then equality with
     * the confirm field. For example, "12" gives the 4-digit error, and "1234" against "1235"
     * gives the mismatch error. Only the length is checked; the confirm field needs no check of
     * its own because it must equal the first. Each failure shows one dialog and returns false.
     */
    private fun isValidMpin(): Boolean {
        val mpin: String = binding.etMpin.text.toString()
        val confirmMpin: String = binding.etConfirmMpin.text.toString()
        when {
            mpin.isEmpty() -> {
                Alerts.showErrorDialog(
                    this,
                    R.drawable.errorimage,
                    getString(R.string.mpin_should_not_be_empty)
                )
                return false
            }

            else -> if (mpin.length != 4) {

                Alerts.showErrorDialog(
                    this,
                    R.drawable.errorimage,
                    getString(R.string.mpin_must_be_4_digits)
                )
                return false
            } else if (confirmMpin == mpin) {
                return true
            } else {
                Alerts.showErrorDialog(
                    this,
                    R.drawable.errorimage,
                    "Your both MPIN must be same!"
                )
                return false
            }
        }
    }

    private fun togglePassword() {
        // Set before the transformation method changes, so the MPIN watcher's next call is
        // skipped.
        isClickEyeIcon = true
        isPasswordVisible = !isPasswordVisible

        // HideReturnsTransformationMethod shows the digits in plain text, and
        // PasswordTransformationMethod masks them again. The icon is swapped to match.
        if (isPasswordVisible) {
            binding.etMpin.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
            // show password
            binding.ivMpin1.setImageResource(R.drawable.view) // change icon
        } else {
            binding.etMpin.transformationMethod =
                PasswordTransformationMethod.getInstance()
            binding.ivMpin1.setImageResource(R.drawable.hidep)
        }
    }

    private fun toggleConfirmPassword() {
        // Mirrors togglePassword for the confirm field, with its own flags, so the two fields
        // toggle independently.
        isConfirmClickEyeIcon = true
        isPasswordConfirmVisible = !isPasswordConfirmVisible

        if (isPasswordConfirmVisible) {
            binding.etConfirmMpin.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
            binding.ivMpin2.setImageResource(R.drawable.view) // change icon
        } else {
            binding.etConfirmMpin.transformationMethod =
                PasswordTransformationMethod.getInstance()
            binding.ivMpin2.setImageResource(R.drawable.hidep)
        }
    }

    private fun handleRegisterUserRes(response: DataState<JsonObject?>) {
        // Responses that arrive after the screen has started closing are ignored, so no dialog or
        // navigation is attempted on a dying activity.
        if (isFinishing || isDestroyed) return
        when (response.status) {
            Status.SUCCESS -> {
                Common.hide(this)
                // Re-enabled before parsing, so a server-side refusal below leaves the button
                // usable for a retry.
                setSubmitting(false)
                // The raw JsonObject is turned into CreateProfileRes through its string form.
                // Status 1 is the only value treated as success.
                val res = Gson().fromJson<CreateProfileRes>(
                    response.data!!.toString(), object : TypeToken<CreateProfileRes>() {}.type
                )
                if (res.status == 1) {

                    val currentTimeMillis = System.currentTimeMillis()
                    // Stores the whole new session: login time, token, wallet balance as a double,
                    // user id, name, the profile-created flag and the chosen MPIN.
                    appPreference.saveLong("userLoginTime", currentTimeMillis)
                    appPreference.saveString("userToken", res.data.token)
                    appPreference.saveDouble(
                        "userWalletBalanceFloat",
                        res.data.walletBalance.toDouble()
                    )
                    appPreference.saveString("userLoginId", res.data.userId)
                    appPreference.saveString("userLoginName", res.data.name)
                    appPreference.saveBoolean("IS_PROFILE_CREATED", true) // profile created
                    appPreference.saveString(
                        "userMpinLogin",
                        binding.etConfirmMpin.text.toString()
                    )
                    Constants.ISLOGIN = true

                    // NEW_TASK together with CLEAR_TASK removes this screen and everything before
                    // it, so Back cannot return to registration after login.
                    val intent = Intent(this, NavigationActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    finish()

                } else {
                    // Any status other than 1 shows the server's message and keeps the user on
                    // this screen.
                    Alerts.showErrorDialog(this, R.drawable.errorimage, res.message)
                }
            }

            Status.LOADING -> {
                // Covers requests started elsewhere as well as from the click, keeping the button
                // disabled while the loader shows.
                setSubmitting(true)
                Common.show(this)

            }

            Status.ERROR -> {
                Common.hide(this)
                setSubmitting(false)
                // On ERROR the dialog uses the image and message carried in the DataState itself
                // rather than a fixed resource.
                Alerts.showErrorDialog(this, response.errorImg!!, response.message!!)

            }

            else -> {

            }
        }
    }

    private fun handleSetMPINRes(response: DataState<JsonObject?>) {
        if (isFinishing || isDestroyed) return
        when (response.status) {
            Status.SUCCESS -> {
                Common.hide(this)
                setSubmitting(false)
                // Same parse and status-1 rule as registration, but into SetMPINRes.
                val res = Gson().fromJson<SetMPINRes>(
                    response.data!!.toString(), object : TypeToken<SetMPINRes>() {}.type
                )
                if (res.status == 1) {

                    val currentTimeMillis = System.currentTimeMillis()
                    appPreference.saveLong("userLoginTime", currentTimeMillis)
                    // Only overwrite the stored token when the response carries a non-blank one.
                    res.token?.takeIf { it.isNotBlank() }?.let {
                        appPreference.saveString("userToken", it)
                    }
                    // Unlike registration, the user id, name and wallet balance are not written
                    // here, so the values already stored stay in place.
                    appPreference.saveBoolean("IS_PROFILE_CREATED", true)
                    appPreference.saveString(
                        "userMpinLogin",
                        binding.etConfirmMpin.text.toString()
                    )
                    Constants.ISLOGIN = true

                    // Same task-clearing launch as the registration path.
                    val intent = Intent(this, NavigationActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    finish()
                } else {
                    Alerts.showErrorDialog(this, R.drawable.errorimage, res.message)
                }
            }

            Status.LOADING -> {
                setSubmitting(true)
                Common.show(this)

            }

            // Same error handling as registration: hide the loader, re-enable submit, then show
            // the server's dialog.
            Status.ERROR -> {
                Common.hide(this)
                setSubmitting(false)
                Alerts.showErrorDialog(this, response.errorImg!!, response.message!!)

            }

            else -> {

            }
        }
    }

    /**
     * Tracks an in-flight request and disables the submit button while it runs.
     */
    private fun setSubmitting(submitting: Boolean) {
        // Both values change together, so the flag and the button's enabled state always agree.
        isSubmitting = submitting
        binding.btnSubmit.isEnabled = !submitting
    }

    /**
     * Runs before onCreate, so wrapping the context here makes every later getString use the saved
     * language.
     */
    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed through unchanged.
        if (newBase == null) {
            super.attachBaseContext(null)
            return
        }
        val prefs = newBase.getSharedPreferences("LANGUAGE_PREF", MODE_PRIVATE)
        // A missing or empty code in the "LANGUAGE_PREF" store keeps the incoming context and its
        // locale.
        val savedLang = prefs.getString(Constants.LANGUAGE_CODE, "") ?: ""
        val context = if (savedLang.isNotEmpty()) {
            LocaleManager.setLocale(newBase, savedLang)
        } else {
            newBase
        }
        super.attachBaseContext(context)
    }

    override fun onDestroy() {
        // Any failure while dismissing dialogs or the loader is caught, so super.onDestroy always
        // runs.
        runCatching {
            Alerts.dismissDialogsFor(this)
            Common.hide(this)
        }
        super.onDestroy()
    }
}
