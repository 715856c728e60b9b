/*
 * Collects a ten-digit mobile number, checks it locally and sends it with +91 and the device's id
 * and name through LoginViewModel. One observer of verifyMobileLiveData shows the loader, then
 * opens OTPActivity when the server answers with status 1, or shows an error otherwise. The launch
 * extras can prefill the field or raise a welcome-back popup. Both the submit button and the popup
 * end in submitNumber, which stores the digits in mobile, and openOtp later reads that field, so a
 * submit always comes before the OTP screen starts.
 */
package com.dorsanex.ui.activity.register_flow

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.dorsanex.R
import com.dorsanex.databinding.ActivityNumberBinding
import com.dorsanex.databinding.DeviceIdentifiedDialogBinding
import com.dorsanex.modal.request.PhoneNumberReq
import com.dorsanex.modal.response.PhoneNumberRes
import com.dorsanex.modal.viewModel.LoginViewModel
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.BlockedDialogHelper
import com.dorsanex.utils.Common
import com.dorsanex.utils.Constants
import com.dorsanex.utils.DeviceSwitch
import com.dorsanex.utils.LocaleManager
import com.dorsanex.utils.Status
import com.dorsanex.utils.Utils
import com.dorsanex.utils.renderTrustFooter
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Sign-in by phone number: sends the number for an OTP and opens [OTPActivity] with it. Started by
 * the splash for a new or unregistered device, and by [DeviceSwitch] when the session moved to
 * another device (extras ShouldShowPopup, ExitingNumber, FirstName, ActiveElsewhere, ActiveDeviceName).
 */
@AndroidEntryPoint(AppCompatActivity::class)
class NumberActivity : Hilt_NumberActivity() {

    private lateinit var binding: ActivityNumberBinding
    private val loginVm: LoginViewModel by viewModels()

    @Inject
    lateinit var appPreference: AppPreference

    /**
     * The last submitted digits without the +91 prefix; submitNumber sets it and openOtp reads it.
     */
    private var mobile = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        renderTrustFooter(binding.tvTrust, appPreference)

        // The error dialogs stay silent while a device switch is pending; this screen ends it.
        DeviceSwitch.done()
        // A sign-in starts here without a session: an earlier login time would time out the OTP screen.
        appPreference.saveLong("userLoginTime", 0L)

        // A missing ActiveDeviceName extra still shows the notice, with an empty device name in
        // its text.
        if (intent.getBooleanExtra("ActiveElsewhere", false)) {
            binding.tvDeviceBoundNotice.visibility = View.VISIBLE
            binding.tvDeviceBoundNotice.text =
                getString(R.string.account_active_on_device, intent.getStringExtra("ActiveDeviceName").orEmpty())
        } else {
            binding.tvDeviceBoundNotice.visibility = View.GONE
        }
        // Only a plain number is prefilled: "+919876543210" becomes "9876543210", while a masked
        // "+91******3210" fails the digit check and leaves the field empty for the popup.
        intent.getStringExtra("ExitingNumber")?.removePrefix("+91")?.takeIf { it.length == 10 && it.all(Char::isDigit) }
            ?.let { binding.etMobileNumber.setText(it) }

        binding.btnSubmitNumber.setOnClickListener { submitNumber() }
        observeVerifyMobile()
        // Checking savedInstanceState keeps a recreated activity, after a rotation for example,
        // from showing the popup a second time.
        if (savedInstanceState == null && intent.getBooleanExtra("ShouldShowPopup", false)) showWelcomeBack()
    }

    /**
     * A recognised device (splash) or a moved session (DeviceSwitch): the user confirms the known
     * number, which may come masked ("+91******3210"), before the OTP is sent.
     */
    private fun showWelcomeBack() {
        val known = intent.getStringExtra("ExitingNumber").orEmpty().removePrefix("+91")
        // Without a ten-character known number there is nothing to compare against, so no popup
        // appears and the user types into the plain field.
        if (known.length != 10) return
        val firstName = intent.getStringExtra("FirstName").orEmpty()
        val popup = DeviceIdentifiedDialogBinding.inflate(layoutInflater)
        val dialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(popup.root)
            setCancelable(false)
        }
        popup.txtMessage.text =
            if (firstName.isBlank()) getString(R.string.welcome_back) else getString(R.string.welcome_back_named, firstName)
        popup.promptMsg.text = getString(R.string.device_account_found, Utils.maskMobile("+91$known"))
        popup.btnOk.setOnClickListener {
            val entered = popup.etConfirmMobile.text?.toString()?.trim().orEmpty()
            // Each position of the known number that is not '*' must equal the entered character.
            // With known "******3210", "9876543210" passes because positions 6 to 9 read "3210",
            // while "9876543211" fails. Digits are not checked here; submitNumber rejects
            // non-digits afterwards.
            if (entered.length != 10 || known.zip(entered).any { (k, e) -> k != '*' && k != e }) {
                popup.tvMismatchError.visibility = View.VISIBLE
                return@setOnClickListener
            }
            dialog.dismiss()
            // The confirmed number goes into the main field because submitNumber reads it from
            // there.
            binding.etMobileNumber.setText(entered)
            submitNumber()
        }
        popup.cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun submitNumber() {
        mobile = binding.etMobileNumber.text?.toString()?.trim().orEmpty()
        if (mobile.length != 10 || !mobile.all(Char::isDigit)) {
            Alerts.showErrorDialog(this, R.drawable.errorimage, getString(R.string.enter_mobile_number))
            return
        }
        Utils.hideKeyboard(this)
        // confirmDeviceSwitch is true only when this screen was opened with the ActiveElsewhere
        // extra.
        loginVm.verifyMobile(
            PhoneNumberReq(
                mobile = "+91$mobile",
                deviceId = Utils.getDeviceId(this),
                deviceName = Utils.getDeviceName(this),
                confirmDeviceSwitch = intent.getBooleanExtra("ActiveElsewhere", false),
            )
        )
    }

    private fun observeVerifyMobile() {
        loginVm.verifyMobileLiveData.observe(this) { state ->
            when (state.status) {
                Status.LOADING -> Common.show(this)
                Status.SUCCESS -> {
                    Common.hide()
                    // The text of state.data is parsed again as JSON into PhoneNumberRes.
                    val res = Gson().fromJson(state.data.toString(), PhoneNumberRes::class.java)
                    // Order matters: the popup case has to be tested before the plain status 1
                    // case, which would otherwise open the OTP screen without the notice. Blocked
                    // messages are picked out before the generic error dialog.
                    when {
                        // The number is bound to another device: verifying it here moves the account.
                        res.status == 1 && res.shouldShowPopup -> Alerts.showErrorDialog(
                            this, R.drawable.ic_security_users, getString(R.string.device_bound_notice), res.title,
                            onOkayClick = ::openOtp
                        )
                        res.status == 1 -> openOtp()
                        BlockedDialogHelper.isBlockedMessage(res.message) ->
                            BlockedDialogHelper.showBlockedDialog(this, res.message, appPreference)
                        else -> Alerts.showErrorDialog(this, R.drawable.errorimage, res.message)
                    }
                }
                Status.ERROR -> {
                    Common.hide()
                    // A failure that carries no image of its own gets the generic error image.
                    Alerts.showErrorDialog(this, state.errorImg ?: R.drawable.errorimage, state.message.orEmpty())
                }
            }
        }
    }

    private fun openOtp() {
        // The OTP screen gets the ten digits without +91, although the request sent the prefixed
        // form.
        startActivity(Intent(this, OTPActivity::class.java).putExtra("mobile", mobile))
    }

    override fun attachBaseContext(base: Context) {
        // The code is read from the context being attached because the activity's own resources
        // are not set up yet; an empty code keeps the base context and so the device language.
        val languageCode = base.getSharedPreferences("LANGUAGE_PREF", Context.MODE_PRIVATE)
            .getString(Constants.LANGUAGE_CODE, "").orEmpty()
        super.attachBaseContext(if (languageCode.isNotEmpty()) LocaleManager.setLocale(base, languageCode) else base)
    }
}
