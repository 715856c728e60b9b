/*
 * Runs the withdraw-funds screen: the user types an amount, it is checked against the wallet
 * balance and server-supplied limits, and a withdrawal is sent only once a bank-details lookup
 * confirms an account exists. On start the fragment requests the withdraw config. When it arrives,
 * the fragment stores the min and max limits, shows a consent dialog and rebuilds the input
 * filters. A valid tap on submit disables the button and sets awaitingBankResult before asking for
 * bank details. A non-empty bank result then triggers the withdraw request, and every failure path
 * turns the button back on.
 */
package com.dorsanex.ui.fragments.funds

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.databinding.DialogWithdrawTermConditionBinding
import com.dorsanex.databinding.FragmentWithdrawFundBinding
import com.dorsanex.modal.request.UserReq
import com.dorsanex.modal.request.WithdrawReq
import com.dorsanex.modal.response.BankAccountDetailsRes
import com.dorsanex.modal.response.WithdrawPopUpRes
import com.dorsanex.modal.viewModel.MainViewModel
import com.dorsanex.ui.activity.NavigationActivity
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.Constants
import com.dorsanex.utils.DataState
import com.dorsanex.utils.Status
import com.dorsanex.utils.Utils
import com.dorsanex.utils.popBackStackSafely
import com.dorsanex.utils.setDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

@AndroidEntryPoint(Fragment::class)
class WithdrawFundFragment : Hilt_WithdrawFundFragment() {

    /**
     * Assigned in onCreateView; showAmountError and updateSubmitLabel check isInitialized because
     * they can run before it is set.
     */
    private lateinit var binding: FragmentWithdrawFundBinding
    private lateinit var hostActivity: NavigationActivity
    /**
     * The host activity's MainViewModel, used for the wallet balance so that a refresh here also
     * reaches other screens; mainVm below is scoped to this fragment and carries the config, bank
     * and withdraw calls.
     */
    private lateinit var sharedVm: MainViewModel
    private val mainVm: MainViewModel by viewModels()
    private lateinit var appPreference: AppPreference
    /**
     * Stays null until the shared balance LiveData first emits, so the live check skips the
     * balance test until then.
     */
    private var walletAmount: Double? = null
    /**
     * Defaults used until the config response replaces them; both bounds are inclusive in
     * amountError and checkValidation.
     */
    private var withdrawMinAmount: Int = 500
    private var withdrawMaxAmount: Int = 100000
    /**
     * Keeps live error messages hidden until the server limits have been applied, so the user
     * never sees errors based on the defaults.
     */
    private var limitsLoaded: Boolean = false
    /**
     * This is true only while a bank lookup started by a tap on the submit button is pending.
     */
    private var awaitingBankResult: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        hostActivity = requireActivity() as NavigationActivity
        val mainBinding = hostActivity.binding
        sharedVm = hostActivity.mainVm
        appPreference = hostActivity.appPreference

        // Pushes the host's fragment container down by the status-bar height, because the toolbar
        // that would normally sit there is hidden below.
        ViewCompat.setOnApplyWindowInsetsListener(mainBinding.mainLayout.fragmentContainer) { view, insets ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = statusBarInsets.top
            view.layoutParams = params
            insets
        }
        mainBinding.mainLayout.toolbar.visibility = View.GONE
        mainBinding.mainLayout.bottomNav.visibility = View.GONE

        binding = FragmentWithdrawFundBinding.inflate(inflater, container, false)
        binding.ivBacks.setDebouncedClickListener {
            navigateToFunds()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lifts the submit button above the soft keyboard: bottom margin = IME inset + 20 px. For
        // example, an 800 px keyboard gives 820 px, and a closed keyboard gives 20 px.
        ViewCompat.setOnApplyWindowInsetsListener(binding.btnWithdrawRequest) { view, insets ->
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = imeInsets.bottom + 20
            view.layoutParams = params
            insets
        }

        // Sets the button label for any text already present, before the watcher exists to do it.
        updateSubmitLabel(binding.etAmount.text?.toString().orEmpty())
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            // Clears the error when the field is empty; otherwise it shows amountError's result,
            // which stays null until the limits are loaded.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val value = s?.toString()?.trim().orEmpty()
                showAmountError(if (value.isNotEmpty()) amountError(value) else null)
            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitLabel(binding.etAmount.text?.toString().orEmpty())
            }
        })

        // The request is started before observers attach; the config LiveData keeps its latest
        // value, so observer() still receives the result.
        mainVm.getWithdrawConfig()
        initialSetup()
        observer()

        binding.btnWithdrawRequest.setOnClickListener {
            Utils.hideKeyboard(requireActivity())
            if (checkValidation()) {
                // Disabling the button blocks a second tap while the bank lookup and withdraw
                // calls are pending. The handlers below re-enable it on every error branch and on
                // the withdraw response.
                setWithdrawRequestEnabled(false)
                val user_id = UserReq(appPreference.getString("userLoginId"))
                // Marks this bank lookup as user-initiated, so handleWithdrawalBankRes sends the
                // withdrawal only once and not when a stored result is delivered again.
                awaitingBankResult = true
                mainVm.getWithdrawalBank(user_id)
            }

        }
    }

    /**
     * Keeps the enabled state and the background drawable in step, so a disabled button also looks
     * disabled.
     */
    private fun setWithdrawRequestEnabled(enabled: Boolean) {
        binding.btnWithdrawRequest.isEnabled = enabled
        binding.btnWithdrawRequest.setBackgroundResource(
            if (enabled) R.drawable.button_pink_gradient else R.drawable.button_disabled_gradient
        )
    }

    private fun observer() {
        // Each balance update also feeds walletAmount, which both the live check and
        // checkValidation read.
        sharedVm.currentWalletBalanceLiveData.observe(viewLifecycleOwner) { balance ->
            walletAmount = balance
            binding.wallet.text = balance.toString()
        }

        // The null checks here and below skip empty emissions; each non-null DataState goes to its
        // handler, which reacts to LOADING, SUCCESS and ERROR.
        mainVm.withdrawConfigLiveData.observe(viewLifecycleOwner) {
            it?.let { handleWithdrawPopup(it) }
        }

        mainVm.withdrawalBankDetailsLiveData.observe(viewLifecycleOwner) {
            it?.let {
                handleWithdrawalBankRes(it)
            }
        }

        mainVm.withdrawFundLiveData.observe(viewLifecycleOwner) {
            it?.let {
                handleWithdrawRequestRes(it)
            }
        }
    }

    /**
     * Called again after the config loads and after the consent dialog is accepted, so the length
     * filter picks up the server maximum.
     */
    private fun initialSetup() {
        binding.username.text = appPreference.getString("userLoginName")
        binding.userNumber.text = appPreference.getString("userLoginMobile")

        // The max length is the number of digits in the maximum, but never fewer than 6. For
        // example, 100000 gives 6, 2500000 gives 7, and 5000 is raised to 6.
        val maxLengthRegexFilter = withdrawMaxAmount.toString().length.coerceAtLeast(6)
        // Rejects any inserted text that contains a non-digit character
        val blockCharacterSet: InputFilter =
            InputFilter { source, start, end, _, _, _ ->
                for (i in start until end) {
                    // Returning an empty string drops the whole inserted chunk if any character is
                    // not a digit. So pasting "1,000" inserts nothing, while typing "7" is kept
                    // because the filter returns null.
                    if (!Pattern.compile("[0-9]*").matcher(source[i].toString()).matches()) {
                        return@InputFilter ""
                    }
                }
                null
            }

        binding.etAmount.filters = arrayOf(blockCharacterSet, InputFilter.LengthFilter(maxLengthRegexFilter))
    }

    private fun updateSubmitLabel(rawAmount: String) {
        if (!::binding.isInitialized) return
        // The button shows the amount only for a positive whole number, such as "250"; empty or
        // unparseable text falls back to the default label.
        val amount = rawAmount.trim().toLongOrNull()
        binding.btnWithdrawRequest.text = if (amount != null && amount > 0) {
            getString(R.string.withdraw_amount_button, amount.toString())
        } else {
            getString(R.string.withdraw_button_default)
        }
    }

    private fun formatInr(amount: Int): String = NumberFormat.getInstance(Locale("en", "IN")).format(amount)

    private fun amountError(value: String): String? {
        // Before limits arrive, no message is shown, whatever the input.
        if (!limitsLoaded) {
            return null
        }
        val amount = value.toLongOrNull()
        // The order of the branches decides which message wins. With a wallet of 300 and a min of
        // 500, typing 400 reports insufficient balance, while 200 (under the balance) reports the
        // minimum.
        return when {
            value.isEmpty() -> "Please enter amount"
            value.startsWith("0") -> "Amount can't start with 0"
            // The filters allow digits only, so a null here means the text did not fit in a Long;
            // it is reported as exceeding the maximum.
            amount == null -> "Maximum withdraw amount is ₹${formatInr(withdrawMaxAmount)}"
            walletAmount != null && amount > walletAmount!! -> "Insufficient wallet balance"
            amount < withdrawMinAmount -> "Minimum withdraw amount is ₹${formatInr(withdrawMinAmount)}"
            amount > withdrawMaxAmount -> "Maximum withdraw amount is ₹${formatInr(withdrawMaxAmount)}"
            else -> null
        }
    }

    private fun showAmountError(message: String?) {
        if (!::binding.isInitialized) return
        val hasError = !message.isNullOrBlank()
        binding.tvError.text = message ?: ""
        binding.tvError.visibility = if (hasError) View.VISIBLE else View.GONE
        // The error and the limits text never show together; the limits line appears only when
        // there is no error and the config has set text.
        binding.tvLimits.visibility = if (!hasError && binding.tvLimits.text.isNotBlank()) View.VISIBLE else View.GONE
    }

    /**
     * Runs the same checks as amountError but shows blocking dialogs, and it does not wait for
     * limitsLoaded. It returns true only when every branch passes; each failing branch falls
     * through to return false.
     */
    private fun checkValidation(): Boolean {
        if (binding.etAmount.text.toString().trim() == "") {
            Alerts.showErrorDialog(
                requireContext(),
                errorImg = R.drawable.errorimage,
                errorMsg = "Please enter amount",
                onCancelClick = {
                    binding.etAmount.requestFocus()
                    Utils.showKeyBoard(
                        requireContext(),
                        binding.etAmount
                    )
                }
            )
        } else if (binding.etAmount.text.toString().trim().startsWith("0")) {
            Alerts.showErrorDialog(
                requireContext(),
                errorImg = R.drawable.errorimage,
                errorMsg = "Amount can't start with 0",
                onCancelClick = {
                    binding.etAmount.text?.clear()
                    binding.etAmount.requestFocus()
                    Utils.showKeyBoard(
                        requireContext(),
                        binding.etAmount
                    )
                }
            )
        } else if ((binding.etAmount.text?.toString()?.trim()?.replace(" ", "")?.toDoubleOrNull()?.toLong()
                ?: 0) > (walletAmount ?: 0.0)
        ) {
            Alerts.showErrorDialog(
                requireContext(),
                errorImg = R.drawable.errorimage,
                errorMsg = "Insufficient wallet balance.",
                onCancelClick = {
                    binding.etAmount.text?.clear()
                    binding.etAmount.requestFocus()
                    Utils.showKeyBoard(
                        requireContext(),
                        binding.etAmount
                    )
                }
            )
        } else if ((binding.etAmount.text?.toString()?.trim()?.replace(" ", "")?.toDoubleOrNull()?.toLong()
                ?: 0) > withdrawMaxAmount || (binding.etAmount.text?.toString()?.trim()?.replace(" ", "")?.toDoubleOrNull()?.toLong()
                ?: 0) < withdrawMinAmount
        ) {
            Alerts.showErrorDialog(
                requireContext(),
                errorImg = R.drawable.errorimage,
                errorMsg = "Minimum Withdraw Amount is ₹${formatInr(withdrawMinAmount)} & Maximum Withdraw Amount is ₹${formatInr(withdrawMaxAmount)}.",
                onCancelClick = {
                    binding.etAmount.text?.clear()
                    binding.etAmount.requestFocus()
                    Utils.showKeyBoard(
                        requireContext(),
                        binding.etAmount
                    )
                }
            )
        } else {
            return true
        }
        return false
    }

    private fun sendWithdrawalRequest() {
        val user_id = appPreference.getString("userLoginId")
        // The amount is truncated to an Int for WithdrawReq; text that does not parse is sent as
        // 0.
        val amount = binding.etAmount.text?.toString()?.trim()?.replace(" ", "")?.toDoubleOrNull()?.toInt() ?: 0
        val withdrawal = WithdrawReq(userId = user_id, amount)
        mainVm.sendWithdrawRequest(withdrawal)
    }

    private fun handleWithdrawPopup(response: DataState<JsonObject>) {
        when (response.status) {
            Status.SUCCESS -> {
                hostActivity.hide()
                // The JsonObject is turned back into a string and parsed as WithdrawPopUpRes; data
                // is asserted non-null on SUCCESS.
                val resp = Gson().fromJson(
                    response.data!!.toString(),
                    WithdrawPopUpRes::class.java
                )
                if (resp.status == 1) {
                    resp.data?.let {
                        // The consent dialog opens first, and the limits are applied right after
                        // while it is still showing.
                        withdrawConditionDialog(it.consentMessage)

                        // A min or max that does not parse as a number becomes 0; a max of 0
                        // leaves the previous hint in place.
                        withdrawMinAmount = it.min.toDoubleOrNull()?.toInt() ?: 0
                        withdrawMaxAmount = it.max.toDoubleOrNull()?.toInt() ?: 0
                        limitsLoaded = true
                        if (withdrawMaxAmount > 0) {
                            binding.etAmount.hint = withdrawMaxAmount.toString()
                        }
                        // The server's limit text is used when it is not blank; otherwise the text
                        // is built from the formatted min and max.
                        binding.tvLimits.text = it.withdrawalLimitText?.takeIf { text -> text.isNotBlank() }
                            ?: getString(
                                R.string.amount_limits_hint,
                                formatInr(withdrawMinAmount),
                                formatInr(withdrawMaxAmount)
                            )
                        // Runs the check again on any amount typed before the limits arrived,
                        // since amountError returned null for it earlier.
                        showAmountError(binding.etAmount.text?.toString()?.trim()?.takeIf { value -> value.isNotEmpty() }?.let(::amountError))
                        initialSetup()
                    }
                } else {
                    // A status other than 1 shows the server message and leaves the default limits
                    // and limitsLoaded unchanged.
                    Alerts.showErrorDialog(
                        requireContext(),
                        errorImg = R.drawable.errorimage,
                        errorMsg = resp.message
                    )
                }
            }

            Status.LOADING -> {
                hostActivity.show()
            }

            Status.ERROR -> {
                hostActivity.hide()
                Alerts.showErrorDialog(
                    requireContext(),
                    errorImg = response.errorImg!!,
                    errorMsg = response.message!!
                )
            }
        }
    }

    private fun handleWithdrawRequestRes(response: DataState<JsonObject>) {
        when (response.status) {
            Status.SUCCESS -> {
                hostActivity.hide()
                response.data!!.let {
                    // The status and message are read straight from the raw JsonObject; a status
                    // of 1 means the request was accepted.
                    if (it["status"].asInt == 1) {
                        setWithdrawRequestEnabled(true)
                        // Refreshes the shared balance, which the observer then copies into
                        // walletAmount and the wallet label.
                        sharedVm.getUserWalletBalance()
                        Alerts.showSuccessDialog(
                            requireContext(),
                            successImg = R.drawable.success_new,
                            successMsg = it["message"].asString,
                            isHeadingVisible = false,
                            onOkayClick = {
                                navigateToFunds()
                            }
                        )
                    } else {
                        setWithdrawRequestEnabled(true)
                        Alerts.showErrorDialog(
                            requireContext(),
                            errorImg = R.drawable.errorimage,
                            errorMsg = it["message"].asString
                        )
                    }
                }
            }

            Status.LOADING -> {
                hostActivity.show()
            }

            Status.ERROR -> {
                hostActivity.hide()
                setWithdrawRequestEnabled(true)
                Alerts.showErrorDialog(
                    requireContext(),
                    errorImg = response.errorImg!!,
                    errorMsg = response.message!!
                )
            }
        }
    }

    private fun handleWithdrawalBankRes(response: DataState<JsonObject>) {

        when (response.status) {
            Status.SUCCESS -> {
                hostActivity.hide()
                val resp: BankAccountDetailsRes =
                    Gson().fromJson(
                        response.data!!.toString(),
                        BankAccountDetailsRes::class.java
                    )
                if (resp.status == 1) {
                    // Non-empty data is taken to mean a bank account exists; the withdrawal goes
                    // ahead only if this lookup came from a submit tap.
                    if (resp.data.isNotEmpty()) {
                        if (awaitingBankResult) {
                            // The flag is cleared before sending, so a repeated emission of the
                            // same result cannot send a second request.
                            awaitingBankResult = false
                            sendWithdrawalRequest()
                        }
                    } else {
                        // Here the button is re-enabled and the amount is cleared when the dialog
                        // is cancelled, so the user starts over after adding a bank.
                        setWithdrawRequestEnabled(true)
                        Alerts.showErrorDialog(
                            requireContext(),
                            errorImg = R.drawable.errorimage,
                            errorMsg = "Please Add Bank Before Withdrawal",
                            onCancelClick = {
                                binding.etAmount.text?.clear()
                            })
                    }
                } else {
                    setWithdrawRequestEnabled(true)
                    Alerts.showErrorDialog(
                        requireContext(),
                        errorImg = R.drawable.errorimage,
                        errorMsg = resp.message,
                        onCancelClick = {
                            binding.etAmount.text?.clear()
                        })
                }
            }

            Status.LOADING -> {
                hostActivity.show()
            }

            Status.ERROR -> {
                hostActivity.hide()
                setWithdrawRequestEnabled(true)
                Alerts.showErrorDialog(
                    requireContext(),
                    errorImg = response.errorImg!!,
                    errorMsg = response.message!!,
                    onCancelClick = {
                        binding.etAmount.text?.clear()
                    }
                )
            }
        }
    }

    private fun withdrawConditionDialog(content: String) {
        // Returns early when the fragment has no context or is no longer attached, because the
        // config response can arrive after the user has left.
        val dialogContext = context ?: return
        if (!isAdded || isDetached) return
        val dialog = Dialog(dialogContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogBinding = DialogWithdrawTermConditionBinding.inflate(LayoutInflater.from(dialogContext))
        dialog.setContentView(dialogBinding.root)
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The dialog is shown before the WebView is built, so if WebView setup throws, the catch
        // block can still fill the same dialog with plain text.
        dialog.show()
        try {
            val webView = WebView(dialogContext)
            dialogBinding.webViewContainer.addView(
                webView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            webView.settings.javaScriptEnabled = true
            // The consent HTML is loaded as inline data with no base URL.
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // When the page finishes loading, a style element is injected that sets the
                    // body background and text colours to match the saved theme flag.
                    if (appPreference.getBoolean(Constants.DARK_THEME)) {
                        webView.evaluateJavascript(
                            "(function() {\n" +
                            "    var style = document.createElement('style');\n" +
                            "    style.innerHTML = 'body { background-color: #191D31; color: #FFFFFF}; }';\n" +
                            "    document.head.appendChild(style);\n" +
                            "})();",
                            null
                        )
                    } else {
                        webView.evaluateJavascript(
                            "(function() {\n" +
                            "    var style = document.createElement('style');\n" +
                            "    style.innerHTML = 'body { background-color: #FFFFFF; color: #404F68}; }';\n" +
                            "    document.head.appendChild(style);\n" +
                            "})();",
                            null
                        )
                    }
                }
            }
        } catch (throwable: Throwable) {
            // If WebView creation or setup throws, the container is hidden and the same HTML is
            // shown as formatted text through HtmlCompat.
            Log.e("WithdrawFundFragment", "Failed to initialize WebView in terms dialog", throwable)
            dialogBinding.webViewContainer.visibility = View.GONE
            dialogBinding.tvFallbackConsent.visibility = View.VISIBLE
            dialogBinding.tvFallbackConsent.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        // Accepting dismisses the dialog; focus, keyboard and filter rebuild happen only if the
        // fragment is still attached.
        dialogBinding.btnAccept.setOnClickListener {
            dialog.dismiss()
            if (isAdded && !isDetached) {
                binding.etAmount.requestFocus()
                Utils.showKeyBoard(dialogContext, binding.etAmount)
                initialSetup()
            }
        }
    }

    private fun navigateToFunds() {
        // Leaves through popBackStackSafely, passing this destination's id and the action to the
        // funds screen; the back arrow and the success dialog both use it.
        popBackStackSafely(R.id.withdrawFundFragment, R.id.action_withdrawFundFragment_to_fundsFragment)
    }
}
