package com.dorsanex.ui.activity.register_flow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.dorsanex.R
import com.dorsanex.databinding.ActivityNumberBinding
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

    private var mobile = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        renderTrustFooter(binding.tvTrust, appPreference)

        // The error dialogs stay silent while a device switch is pending; this screen ends it.
        DeviceSwitch.done()

        if (intent.getBooleanExtra("ActiveElsewhere", false)) {
            binding.tvDeviceBoundNotice.visibility = View.VISIBLE
            binding.tvDeviceBoundNotice.text =
                getString(R.string.account_active_on_device, intent.getStringExtra("ActiveDeviceName").orEmpty())
        } else {
            binding.tvDeviceBoundNotice.visibility = View.GONE
        }
        intent.getStringExtra("ExitingNumber")?.removePrefix("+91")?.takeIf { it.length == 10 && it.all(Char::isDigit) }
            ?.let { binding.etMobileNumber.setText(it) }

        binding.btnSubmitNumber.setOnClickListener { submitNumber() }
        observeVerifyMobile()
    }

    private fun submitNumber() {
        mobile = binding.etMobileNumber.text?.toString()?.trim().orEmpty()
        if (mobile.length != 10 || !mobile.all(Char::isDigit)) {
            Alerts.showErrorDialog(this, R.drawable.errorimage, getString(R.string.enter_mobile_number))
            return
        }
        Utils.hideKeyboard(this)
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
                    val res = Gson().fromJson(state.data.toString(), PhoneNumberRes::class.java)
                    when {
                        res.status == 1 -> startActivity(
                            Intent(this, OTPActivity::class.java).putExtra("mobile", mobile)
                        )
                        BlockedDialogHelper.isBlockedMessage(res.message) ->
                            BlockedDialogHelper.showBlockedDialog(this, res.message, appPreference)
                        else -> Alerts.showErrorDialog(this, R.drawable.errorimage, res.message)
                    }
                }
                Status.ERROR -> {
                    Common.hide()
                    Alerts.showErrorDialog(this, state.errorImg ?: R.drawable.errorimage, state.message.orEmpty())
                }
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        val languageCode = base.getSharedPreferences("LANGUAGE_PREF", Context.MODE_PRIVATE)
            .getString(Constants.LANGUAGE_CODE, "").orEmpty()
        super.attachBaseContext(if (languageCode.isNotEmpty()) LocaleManager.setLocale(base, languageCode) else base)
    }
}
