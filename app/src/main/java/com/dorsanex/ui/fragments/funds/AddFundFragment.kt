/*
 * Lets a signed-in user enter a deposit amount, checks it against limits fetched from the server,
 * and hands the payment to an external app through a chooser. When the view is created, the
 * fragment-scoped view model requests the deposit config. A good config sets the limits, rebuilds
 * the quick-amount chips and input filter, and starts a bonus lookup. Pay Now validates, disables
 * itself and fetches the providers; a single usable provider leads to a payment request whose
 * intent URL is opened, and the outcome returns through onActivityResult or onResume. A bonus
 * popup hides the form, so a later successful payment ends in a verify dialog instead.
 */
package com.dorsanex.ui.fragments.funds

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.databinding.BonusLayoutBinding
import com.dorsanex.databinding.FragmentAddFundBinding
import com.dorsanex.databinding.VerifyBonusDialogBinding
import com.dorsanex.modal.request.PaymentReq
import com.dorsanex.modal.viewModel.MainViewModel
import com.dorsanex.ui.activity.NavigationActivity
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.BonusOfferConfiguration
import com.dorsanex.utils.DataState
import com.dorsanex.utils.PaymentResponseParser
import com.dorsanex.utils.Status
import com.dorsanex.utils.Utils
import com.dorsanex.utils.popBackStackSafely
import com.dorsanex.utils.setDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

/**
 * Hilt injects this fragment through the generated Hilt_AddFundFragment superclass. The class owns
 * the deposit screen's view binding, the active limits, the launch flag and the dialog it tracks
 * in activeDialog.
 */
@AndroidEntryPoint(Fragment::class)
class AddFundFragment : Hilt_AddFundFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. Helpers reached from callbacks or
     * dialogs read _binding and return early when it is null; code that runs only while the view
     * exists uses binding.
     */
    private var _binding: FragmentAddFundBinding? = null
    // Accessing the binding the moment the Fragment's view is destroyed causes a crash.
    private val binding: FragmentAddFundBinding
        get() = checkNotNull(_binding) { "AddFundFragment view is not available" }

    /**
     * The MainViewModel instance exposed by the host NavigationActivity, assigned in onCreateView.
     * Here it is used for the wallet balance, so balance refreshes go through the activity's
     * instance rather than this fragment's.
     */
    private lateinit var sharedVm: MainViewModel
    /**
     * A second MainViewModel scoped to this fragment. The deposit config, bonus, provider list and
     * payment request calls and their LiveData all go through it.
     */
    private val mainVm: MainViewModel by viewModels()
    /**
     * Assigned in onCreateView along with appPreference; reading either before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var hostActivity: NavigationActivity
    private lateinit var appPreference: AppPreference
    /**
     * The bonus or bonus-verify dialog on screen, if any. Each new one dismisses the previous, its
     * buttons reset this to null, and onDestroyView dismisses it so it doesn't outlive the view.
     */
    private var activeDialog: Dialog? = null
    /**
     * Set just before the chooser starts and cleared by onActivityResult, by a failed launch, or
     * by onResume. If onResume still finds it true, the user came back without a result being
     * handled, so the loader is hidden and the button released there.
     */
    private var paymentLaunched = false
    /**
     * Defaults until a config arrives. amountError ignores them while limitsLoaded is false, but
     * checkValidation and paymentRequest still enforce them, so typing 50 before the config loads
     * shows no inline error yet fails on Pay Now.
     */
    private var minAmount = 100
    private var maxAmount = 100000
    /**
     * Set only after a usable config, either the developer path or valid server limits; a rejected
     * config leaves the previous value.
     */
    private var limitsLoaded = false

    // Keep the bonus offer returned by the addBonus API so the bonus-verify
    // dialog can show its bonus amount after the deposit.
    private var lastBonusOffer: BonusOfferConfiguration? = null

    /**
     * The cast requires the host to be a NavigationActivity and throws otherwise. Toolbar and
     * bottom bar are hidden for the whole time this screen is shown.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        hostActivity = requireActivity() as NavigationActivity
        val activityBinding = hostActivity.binding
        sharedVm = hostActivity.mainVm
        appPreference = hostActivity.appPreference

        // Hide Navigation Bottom Bar and Toolbar
        activityBinding.mainLayout.toolbar.visibility = View.GONE
        activityBinding.mainLayout.bottomNav.visibility = View.GONE

        // With the toolbar gone, the host's fragment container is pushed below the status bar by
        // its height. Returning the insets unchanged lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(activityBinding.mainLayout.fragmentContainer) { view, windowInsets ->
            val topInset = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = topInset
            view.layoutParams = layoutParams
            windowInsets
        }

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentAddFundBinding.inflate(inflater, container, false)
        // The back arrow uses the same navigation as the bonus dialog's cancel button.
        binding.ivBacks.setDebouncedClickListener { navigateToFunds() }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps Pay Now above the keyboard with a 20-pixel gap. For example, a keyboard inset of
        // 800 gives a bottom margin of 820, and with the keyboard closed the IME inset is 0 and
        // the margin is 20.
        ViewCompat.setOnApplyWindowInsetsListener(binding.btnPayNow) { v, windowInsets ->
            val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = imeInsets.bottom + 20
            v.layoutParams = layoutParams
            windowInsets
        }

        // Default chips show until the server config replaces them. The label is built from text
        // the field may already hold, such as text restored after recreation.
        setupPredefinedAmountChips(DEFAULT_QUICK_AMOUNTS)
        updateSubmitLabel(binding.etAmount.text?.toString().orEmpty())

        // Runs on every keystroke: inline error and chip highlight while the text changes, button
        // label afterwards.
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val amount = s?.toString()?.trim().orEmpty()
                // Empty text passes null, so clearing the field hides the error instead of showing
                // "Please enter amount"; that message appears inline only for a non-empty value,
                // which never happens, and as a dialog from checkValidation.
                showAmountError(amount.takeIf { it.isNotEmpty() }?.let(::amountError))
                highlightMatchingChip(amount)
            }

            override fun afterTextChanged(s: Editable?) {
                val amount = binding.etAmount.text?.toString().orEmpty()
                updateSubmitLabel(amount)
            }
        })

        // Fetch the deposit config; the observer applies the limits and
        // predefined amounts.
        mainVm.getDepositConfig()

        // The button is disabled only after validation passes, so repeated taps can't start a
        // second provider lookup; the failure paths further on re-enable it through
        // releasePayNowButton.
        binding.btnPayNow.setDebouncedClickListener {
            Utils.hideKeyboard(requireActivity())
            if (!checkValidation()) return@setDebouncedClickListener
            disablePayNowButton()
            mainVm.getUpiList()
        }

        initialSetup()
        observer()
    }

    /**
     * Formats with the en-IN locale's grouping separators, used in the inline error and limits
     * text.
     */
    private fun formatInr(amount: Int): String =
        NumberFormat.getInstance(Locale("en", "IN")).format(amount)

    /**
     * Called from onViewCreated and again after each applied config, so the length filter follows
     * the current maxAmount. For example, max 100000 gives 6 characters, max 2500000 gives 7, and
     * max 500 is raised to 6. Assigning filters replaces any earlier ones.
     */
    private fun initialSetup() {
        binding.username.text = appPreference.getString("userLoginName")
        binding.userNumber.text = appPreference.getString("userLoginMobile")
        // Limit input to digits, with a max length derived from maxAmount
        // (at least 6 characters).
        val maxLen = maxAmount.toString().length.coerceAtLeast(6)
        // Rejects the whole inserted span if any character in it is not a digit: returning ""
        // drops it, so pasting "1,000" inserts nothing, while returning null keeps the input as
        // typed.
        val digitsFilter = InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                if (!Pattern.compile("[0-9]*").matcher(source[i].toString()).matches()) return@InputFilter ""
            }
            null
        }
        binding.etAmount.filters = arrayOf(digitsFilter, InputFilter.LengthFilter(maxLen))
    }

    /** Label updates from the keypress — can fire between renders, so guard. */
    private fun updateSubmitLabel(rawAmount: String) {
        val b = _binding ?: return
        // Blank text, "0" or a number too long for a Long all fall back to the default label;
        // "250" produces the label with 250.
        val amount = rawAmount.trim().toLongOrNull()
        b.btnPayNow.text = if (amount != null && amount > 0) {
            getString(R.string.deposit_amount_button, amount.toString())
        } else {
            getString(R.string.deposit_button_default)
        }
    }

    /**
     * Lightweight inline validator — runs as the user types.
     * Returns a user-facing error string, or null if the amount is fine or
     * the limits have not been loaded yet.
     */
    private fun amountError(value: String): String? {
        if (!limitsLoaded) return null
        val parsed = value.toLongOrNull()
        // Order matters; with limits 100..100000: "050" reports the leading zero, "99" the
        // minimum, "250000" the maximum. Since the filter lets only digits in, a null parse means
        // the digits overflow a Long, which is also reported as above the maximum.
        return when {
            value.isEmpty() -> "Please enter amount"
            value.startsWith("0") -> "Amount can't start with 0"
            parsed == null -> "Maximum deposit amount is ₹${formatInr(maxAmount)}"
            parsed < minAmount -> "Minimum deposit amount is ₹${formatInr(minAmount)}"
            parsed > maxAmount -> "Maximum deposit amount is ₹${formatInr(maxAmount)}"
            else -> null
        }
    }

    /**
     * Show or hide the inline error text. The limits text is shown only
     * when there is no error and it has content. Guarded against a null binding.
     */
    private fun showAmountError(message: String?) {
        val b = _binding ?: return
        val isVisible = !message.isNullOrBlank()
        b.tvError.text = message.orEmpty()
        b.tvError.visibility = if (isVisible) View.VISIBLE else View.GONE
        // The limits line appears only when there is no error and it has text, so this function
        // never leaves the error and limits text both visible.
        b.tvLimits.visibility = if (!isVisible && b.tvLimits.text.isNotBlank()) View.VISIBLE else View.GONE
    }

    /**
     * A chip lights up only when it is visible and its text equals the typed amount exactly, so
     * "0500" does not match a "500" chip. Because this runs on every text change, it also settles
     * the highlight after setSelection puts text in the field.
     */
    private fun highlightMatchingChip(amount: String) {
        val b = _binding ?: return
        val chips = listOf(b.tv100, b.tv300, b.tv500, b.tv1000, b.tv1500, b.tv2000)
        chips.forEach { chip ->
            val selected = amount.isNotEmpty() && chip.visibility == View.VISIBLE && chip.text?.toString()?.trim() == amount
            chip.background = resources.getDrawable(
                if (selected) R.drawable.rounded_corner_new_orng else R.drawable.rounded_corner_new,
                null,
            )
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop at onDestroyView and are added again
     * for a new view. LiveData hands its latest value to a new observer, so each handler can
     * receive a value that was already delivered earlier.
     */
    private fun observer() {
        sharedVm.currentWalletBalanceLiveData.observe(viewLifecycleOwner) {
            binding.wallet.text = it.toString()
        }

        mainVm.depositWithdrawPopupLiveData.observe(viewLifecycleOwner) { response ->
            response?.let { handleDepositWithdrawPopup(it) }
        }

        mainVm.upiListLiveData.observe(viewLifecycleOwner) { response ->
            response?.let { handleUpiListRes(it) }
        }

        mainVm.paymentReqLiveData.observe(viewLifecycleOwner) { response ->
            response?.let { handlePaymentRequestRes(it) }
        }

        mainVm.addBonusLiveData.observe(viewLifecycleOwner) { response ->
            val addBonusResponse = response ?: return@observe
            handleAddBonus(addBonusResponse)
        }
    }

    /**
     * Resets all six chips, then highlights the tapped one. setText fires the TextWatcher, which
     * updates the error, highlight and label; the cursor is then moved to the end.
     */
    private fun setSelection(textView: AppCompatTextView, value: String) {
        binding.tv100.background = resources.getDrawable(R.drawable.rounded_corner_new, null)
        binding.tv300.background = resources.getDrawable(R.drawable.rounded_corner_new, null)
        binding.tv500.background = resources.getDrawable(R.drawable.rounded_corner_new, null)
        binding.tv1000.background = resources.getDrawable(R.drawable.rounded_corner_new, null)
        binding.tv1500.background = resources.getDrawable(R.drawable.rounded_corner_new, null)
        binding.tv2000.background = resources.getDrawable(R.drawable.rounded_corner_new, null)
        textView.background = resources.getDrawable(R.drawable.rounded_corner_new_orng, null)
        binding.etAmount.setText(value.toEditable())
        binding.etAmount.setSelection(binding.etAmount.length())
    }

    private fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)

    /**
     * Does nothing while the button is hidden on the bonus popup path. The verify dialog makes it
     * visible first and then calls this, so the order there matters.
     */
    fun releasePayNowButton() {
        val b = _binding ?: return
        if (b.btnPayNow.visibility != View.VISIBLE) return
        b.btnPayNow.setBackgroundResource(R.drawable.button_pink_gradient)
        b.btnPayNow.isEnabled = true
    }

    private fun disablePayNowButton() {
        val b = _binding ?: return
        b.btnPayNow.setBackgroundResource(R.drawable.button_disabled_gradient)
        b.btnPayNow.isEnabled = false
    }

    /**
     * Runs before the button is disabled. Each false branch shows a dialog and releases the
     * button. The dialog callbacks check _binding and context because they may run after the view
     * is gone.
     */
    private fun checkValidation(): Boolean {
        when {
            binding.etAmount.text.toString().trim() == "" -> {
                Alerts.showErrorDialog(requireContext(), R.drawable.errorimage, "Please enter amount") {
                    val safeBinding = _binding ?: return@showErrorDialog
                    val safeContext = context ?: return@showErrorDialog
                    safeBinding.etAmount.requestFocus()
                    Utils.showKeyBoard(safeContext, safeBinding.etAmount)
                }
                releasePayNowButton()
                return false
            }

            binding.etAmount.text.toString().trim().startsWith("0") -> {
                Alerts.showErrorDialog(requireContext(), R.drawable.errorimage, "Amount can't start with 0") {
                    val safeBinding = _binding ?: return@showErrorDialog
                    val safeContext = context ?: return@showErrorDialog
                    safeBinding.etAmount.text?.clear()
                    safeBinding.etAmount.requestFocus()
                    Utils.showKeyBoard(safeContext, safeBinding.etAmount)
                }
                releasePayNowButton()
                return false
            }

            else -> {
                // Spaces are stripped and the text goes through Double to Long, so "1500" becomes
                // 1500. The range is inclusive: with limits 100..100000, both 100 and 100000 pass
                // and 99 fails.
                val amount = binding.etAmount.text?.toString().orEmpty().trim().replace(" ", "").toDoubleOrNull()?.toLong()
                return when {
                    amount == null -> {
                        releasePayNowButton()
                        Alerts.showErrorDialog(requireContext(), R.drawable.errorimage, "Please enter a valid amount")
                        false
                    }

                    amount in minAmount..maxAmount -> true
                    else -> {
                        releasePayNowButton()
                        Alerts.showErrorDialog(
                            requireContext(),
                            R.drawable.errorimage,
                            "Minimum Deposit Amount is $minAmount & Maximum Deposit Amount is $maxAmount.",
                        ) {
                            val safeBinding = _binding ?: return@showErrorDialog
                            val safeContext = context ?: return@showErrorDialog
                            safeBinding.etAmount.text?.clear()
                            safeBinding.etAmount.requestFocus()
                            Utils.showKeyBoard(safeContext, safeBinding.etAmount)
                        }
                        false
                    }
                }
            }
        }
    }
    /**
     * The loader shows while loading and is hidden for every other status. A status other than 1
     * in the body, or a config that can't be parsed, stops here and leaves the limits as they
     * were.
     */
    private fun handleDepositWithdrawPopup(response: DataState<com.google.gson.JsonObject>) {
        when (response.status) {
            Status.LOADING -> hostActivity.show()
            Status.ERROR -> {
                hostActivity.hide()
                Alerts.showErrorDialog(
                    requireContext(),
                    response.errorImg ?: R.drawable.errorimage,
                    response.message ?: "Unable to load deposit settings",
                )
            }

            Status.SUCCESS -> {
                hostActivity.hide()
                val responseJson = response.data
                if (PaymentResponseParser.status(responseJson) != 1) {
                    Alerts.showErrorDialog(
                        requireContext(),
                        R.drawable.errorimage,
                        PaymentResponseParser.message(responseJson, "Something went wrong"),
                    )
                    return
                }
                val config = PaymentResponseParser.depositConfiguration(responseJson)
                if (config == null) {
                    showRecoverableError("Deposit settings are unavailable. Please try again.")
                    return
                }
                // The bonus lookup starts as soon as a config parses, before the limits are
                // checked, so it also runs when the server limits are later rejected.
                val addBonusRequest = JsonObject().apply {
                    addProperty("userId", appPreference.getString("userLoginId"))
                }
                mainVm.addBonus(addBonusRequest)

                // The developer path allows amounts from 1 up to the largest quick amount. Server
                // amounts [10, 50] give 1..50; an empty list falls back to the defaults and gives
                // 1..2000. These chips are used as given, without the range filter, dedup or sort
                // of the server path, and the current text is not re-checked.
                if (config.developer) {
                    val developerAmounts = config.predefinedAmounts.toMutableList()
                    if (developerAmounts.isEmpty()) developerAmounts += DEFAULT_QUICK_AMOUNTS
                    minAmount = 1
                    maxAmount = developerAmounts.maxOrNull() ?: 999999
                    limitsLoaded = true
                    binding.etAmount.hint = maxAmount.toString()
                    binding.tvLimits.text = config.depositLimitText ?: getString(
                        R.string.amount_limits_hint,
                        formatInr(minAmount),
                        formatInr(maxAmount),
                    )
                    binding.tvLimits.visibility = View.VISIBLE
                    setupPredefinedAmountChips(developerAmounts)
                    initialSetup()
                    binding.etAmount.requestFocus()
                    Utils.showKeyBoard(requireContext(), binding.etAmount)
                    return
                }
                val serverMinAmount = config.minAmount
                val serverMaxAmount = config.maxAmount
                // Rejects a missing bound, a negative minimum, or a maximum below the minimum.
                // Equal bounds pass, so 500..500 accepts only 500.
                if (serverMinAmount == null ||
                    serverMaxAmount == null ||
                    serverMinAmount < 0 ||
                    serverMaxAmount < serverMinAmount
                ) {
                    showRecoverableError("Deposit limits are invalid. Please try again.")
                    return
                }
                minAmount = serverMinAmount
                maxAmount = serverMaxAmount
                limitsLoaded = true
                // Hint + inline limits text reflect the server values.
                binding.etAmount.hint = maxAmount.toString()
                binding.tvLimits.text = config.depositLimitText ?: getString(
                    R.string.amount_limits_hint,
                    formatInr(minAmount), formatInr(maxAmount)
                )
                // Re-validate whatever is already in the amount field against
                // the new server limits.
                val currentAmount = binding.etAmount.text?.toString()?.trim().orEmpty()
                showAmountError(currentAmount.takeIf { it.isNotEmpty() }?.let(::amountError))
                // Chips use server amounts within the limits, without duplicates and in ascending
                // order. With limits 100..1000, [2000, 50, 500, 500] gives [500]. If nothing
                // survives, the defaults within range are used; failing that, a single chip of the
                // minimum (at least 1) if it fits. Limits 0..50 give [1], and 2500..3000 give
                // [2500].
                val apiAmounts = config.predefinedAmounts
                    .filter { it in minAmount..maxAmount }
                    .distinct()
                    .sorted()
                val shown = apiAmounts.ifEmpty { DEFAULT_QUICK_AMOUNTS.filter { it in minAmount..maxAmount } }
                    .ifEmpty { listOf(minAmount.coerceAtLeast(1)).filter { it <= maxAmount } }
                setupPredefinedAmountChips(shown)
                initialSetup()
                binding.etAmount.requestFocus()
                Utils.showKeyBoard(requireContext(), binding.etAmount)
            }
        }
    }

    /**
     * Populate the quick-deposit chip row with up to six amounts. The layout
     * has 6 fixed TextViews; we fill them left→right and hide the rest.
     */
    private fun setupPredefinedAmountChips(amounts: List<Int>) {
        // Fills chips left to right: a list of eight shows its first six, and a list of two hides
        // four. Each click listener captures its own amount string.
        val chipViews = listOf(
            binding.tv100, binding.tv300, binding.tv500,
            binding.tv1000, binding.tv1500, binding.tv2000,
        )
        chipViews.forEachIndexed { index, view ->
            if (index < amounts.size) {
                view.visibility = View.VISIBLE
                view.text = amounts[index].toString()
                view.setOnClickListener { setSelection(view, amounts[index].toString()) }
            } else {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * Loading and error states are ignored. A popup with a URL stores the offer for the verify
     * dialog and hides the form and button. onActivityResult uses that hidden form to tell a bonus
     * payment from a normal one. A bonus that was already credited and is above zero instead
     * refreshes the wallet and shows the server message.
     */
    private fun handleAddBonus(response: DataState<com.google.gson.JsonObject>) {
        when (response.status) {
            Status.SUCCESS -> {
                val bonusResponse = response.data
                val offer = PaymentResponseParser.bonusOffer(bonusResponse)
                if (offer.showPopup && !offer.intentUrl.isNullOrBlank()) {
                    lastBonusOffer = offer
                    addBonusDialog(offer)
                    binding.btnPayNow.visibility = View.GONE
                    binding.main.visibility = View.GONE
                } else if (offer.bonusCredited && offer.bonusAmount > 0) {
                    // Bonus already credited: refresh the wallet balance.
                    sharedVm.getUserWalletBalance()
                    Alerts.showSuccessDialog(requireContext(), R.drawable.success_new, offer.message, true)
                }
            }

            else -> Unit
        }
    }

    /**
     * Loading shows the loader. Error and success both call consumeUpiList and hide the loader,
     * except on the path that goes on to paymentRequest.
     */
    private fun handleUpiListRes(response: DataState<JsonObject>) {
        when (response.status) {
            Status.LOADING -> hostActivity.show()
            Status.ERROR -> {
                hostActivity.hide()
                mainVm.consumeUpiList()
                releasePayNowButton()
                Alerts.showErrorDialog(
                    requireContext(),
                    response.errorImg ?: R.drawable.errorimage,
                    response.message ?: "Unable to load payment options",
                )
            }

            Status.SUCCESS -> {
                mainVm.consumeUpiList()
                val upiListResponse = response.data
                // Payment proceeds only with exactly one provider that has at least one feature.
                // Its first feature is used, a "bank" one as net banking ("nb"). The loader stays
                // up on that path until the payment request responds.
                val providers = PaymentResponseParser.providers(upiListResponse)
                if (PaymentResponseParser.status(upiListResponse) == 1) {
                    if (providers.size == 1 && providers[0].features.isNotEmpty()) {
                        // Features ["bank", "upi"] send payment type "bank" with option "nb";
                        // ["upi"] sends "upi" with "upi". More than one provider, none, or one
                        // with no features gives the error dialog.
                        paymentRequest(providers[0].title, providers[0].features[0], if (providers[0].features[0] == "bank") "nb" else "upi")
                    } else {
                        hostActivity.hide()
                        releasePayNowButton()
                        Alerts.showErrorDialog(
                            requireContext(),
                            R.drawable.errorimage,
                            PaymentResponseParser.message(upiListResponse, "A payment option is not available right now"),
                        )
                    }
                } else {
                    hostActivity.hide()
                    releasePayNowButton()
                    Alerts.showErrorDialog(
                        requireContext(),
                        R.drawable.errorimage,
                        PaymentResponseParser.message(upiListResponse, "Unable to load payment options"),
                    )
                }
            }
        }
    }

    /**
     * Returns early if detached or if the offer has no URL. The dialog can't be cancelled by back
     * or an outside tap, so only its buttons close it. Cancel leaves the screen, while OK opens
     * the bonus URL through openIntentUrl. That sets paymentLaunched, so the outcome comes back
     * through onActivityResult or onResume.
     */
    private fun addBonusDialog(offer: BonusOfferConfiguration) {
        if (!isAdded || _binding == null) return
        val redirectUrl = offer.intentUrl ?: return
        activeDialog?.dismiss()
        val dialog = Dialog(requireContext())
        activeDialog = dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogBinding = BonusLayoutBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(dialogBinding.root)
        dialogBinding.txtMessage1.text = offer.badge
        dialogBinding.txtMessage.text = offer.title
        dialogBinding.txtSubtitle.text = offer.subtitle
        dialogBinding.btnOk.text = offer.buttonText
        dialog.setCancelable(false)
        dialog.show()

        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
        dialogBinding.cancel.setOnClickListener {
            dialog.cancel()
            activeDialog = null
            navigateToFunds()
        }
        dialogBinding.btnOk.setOnClickListener {
            dialog.cancel()
            activeDialog = null
            openIntentUrl(redirectUrl)
        }
    }

    /**
     * Re-reads the field instead of reusing the validated value, so text edited after the tap is
     * checked again. It converts through Double to Int, and an empty or out-of-range value hides
     * the loader and releases the button. The user id comes from preferences.
     */
    private fun paymentRequest(paymentName: String, paymentType: String, pgOption: String) {
        val amount = _binding?.etAmount?.text?.toString()?.trim().orEmpty()
            .replace(" ", "").toDoubleOrNull()?.toInt()
        if (amount == null || amount !in minAmount..maxAmount) {
            hostActivity.hide()
            releasePayNowButton()
            showRecoverableError("Please enter a valid deposit amount")
            return
        }
        val paymentRequest =
            PaymentReq(appPreference.getString("userLoginId"), amount, paymentName, paymentType, pgOption)
        mainVm.paymentRequest(paymentRequest)
    }

    @Suppress("DEPRECATION")
    private fun handlePaymentRequestRes(response: DataState<com.google.gson.JsonObject>) {
        when (response.status) {
            Status.LOADING -> hostActivity.show()

            Status.ERROR -> {
                hostActivity.hide()
                mainVm.setPaymentRequestMade()
                releasePayNowButton()
                Alerts.showErrorDialog(
                    requireContext(),
                    response.errorImg ?: R.drawable.errorimage,
                    response.message ?: "Unable to start payment",
                )
            }

            Status.SUCCESS -> {
                hostActivity.hide()
                val paymentResponse = response.data
                mainVm.setPaymentRequestMade()
                if (paymentResponse == null || paymentResponse.isJsonNull) {
                    showRecoverableError("The payment link is unavailable. Please try again.")
                    return
                }
                if (PaymentResponseParser.status(paymentResponse) == 1) {
                    val intent = PaymentResponseParser.intent(paymentResponse)
                    if (intent.isNullOrBlank()) {
                        showRecoverableError("The payment link is unavailable. Please try again.")
                    } else {
                        openIntentUrl(intent)
                    }
                } else {
                    releasePayNowButton()
                    Alerts.showErrorDialog(
                        requireContext(),
                        R.drawable.errorimage,
                        PaymentResponseParser.message(paymentResponse, "Unable to start payment"),
                    )
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun openIntentUrl(paymentLink: String) {
        val paymentIntent = runCatching { Uri.parse(paymentLink) }
            .getOrNull()
            ?.takeIf { it.scheme.isNullOrBlank().not() }
        if (paymentIntent == null) {
            showRecoverableError("The payment link is invalid. Please try again.")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW).apply { data = paymentIntent }
        val chooser = Intent.createChooser(intent, "Pay with")
        val resolvedApps = hostActivity.packageManager.queryIntentActivities(intent, 0)
        if (resolvedApps.isEmpty()) {
            showNoPaymentAppError()
            return
        }
        try {
            paymentLaunched = true
            startActivityForResult(chooser, 100)
        } catch (_: ActivityNotFoundException) {
            paymentLaunched = false
            showNoPaymentAppError()
        } catch (_: SecurityException) {
            paymentLaunched = false
            showNoPaymentAppError()
        }
    }

    /**
     * Returns early if detached. The notice shows the welcome bonus only when the stored offer has
     * the bonus enabled and an amount above zero: amount 50 gives "₹50/- Welcome Bonus…".
     * Otherwise the refund text is shown, including when no offer was stored.
     */
    private fun showBonusVerifyDialog() {
        if (!isAdded || _binding == null) return
        activeDialog?.dismiss()
        val dialog = Dialog(requireContext())
        activeDialog = dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogBinding = VerifyBonusDialogBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.txtBonusNotice.text = lastBonusOffer?.takeIf { it.bonusEnabled && it.bonusAmount > 0 }
            ?.let { "₹${it.bonusAmount}/- Welcome Bonus Will Be Added To Your Wallet Soon." }
            ?: "₹1 Refund & Bank Verification Will Be Completed Soon."

        dialog.show()
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }

        // Shared cleanup for both the OK and cancel buttons.
        val dismiss: () -> Unit = {
            dialog.cancel()
            activeDialog = null
            _binding?.main?.visibility = View.VISIBLE
            _binding?.btnPayNow?.visibility = View.VISIBLE
            releasePayNowButton()
            sharedVm.getUserWalletBalance()
        }
        dialogBinding.cancel.setOnClickListener { dismiss() }
        dialogBinding.btnOk.setOnClickListener { dismiss() }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            paymentLaunched = false
            mainVm.setPaymentRequestMade()
            if (_binding == null) return
            val status = data?.getStringExtra("response")
            when {
                status == null -> releasePayNowButton()
                status.contains("success", ignoreCase = true) -> {
                    // A visible form means a normal deposit: the field is cleared and the balance
                    // refreshed. A hidden form means the bonus popup path, which ends in the
                    // verify dialog.
                    if (binding.main.visibility == View.VISIBLE) {
                        releasePayNowButton()
                        binding.etAmount.setText("")
                        sharedVm.getUserWalletBalance()
                    } else {
                        showBonusVerifyDialog()
                    }
                }
                status.contains("failure", ignoreCase = true) -> {
                    releasePayNowButton()
                    Alerts.showErrorDialog(requireContext(), R.drawable.errorimage, "Add Fund failed. Please try again")
                }
                else -> {
                    // Ambiguous responses should not lock the deposit button.
                    releasePayNowButton()
                }
            }
        }
    }

    /**
     * Returns early if detached or the view is gone, because it needs a context and the binding to
     * show the alert and release the button.
     */
    private fun showNoPaymentAppError() {
        if (!isAdded || _binding == null) return
        releasePayNowButton()
        Alerts.showErrorDialog(
            requireContext(),
            R.drawable.errorimage,
            "No UPI app was found. Install and finish setting up a UPI app, then try again.",
        )
    }

    /**
     * Shared by failure paths that have no server message; it releases the button, then shows the
     * message with the default error image.
     */
    private fun showRecoverableError(message: String) {
        if (!isAdded || _binding == null) return
        releasePayNowButton()
        Alerts.showErrorDialog(requireContext(), R.drawable.errorimage, message)
    }

    private fun navigateToFunds() {
        popBackStackSafely(R.id.addFundFragment, R.id.action_addFundFragment_to_fundsFragment)
    }

    /**
     * Handles a return from the payment app when the result was not handled before this point. The
     * loader from the payment request and the disabled button would otherwise stay as they were.
     */
    override fun onResume() {
        super.onResume()
        if (!paymentLaunched) return
        paymentLaunched = false
        hostActivity.hide()
        releasePayNowButton()
    }

    /**
     * The dialog is dismissed before the binding is dropped, so no tracked dialog stays on screen
     * once this view is gone.
     */
    override fun onDestroyView() {
        activeDialog?.dismiss()
        activeDialog = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * Six defaults, one per chip view. They are shown on first load, used as the developer
     * fallback, and used as the range-filtered fallback for server limits.
     */
    private companion object {
        val DEFAULT_QUICK_AMOUNTS = listOf(100, 300, 500, 1000, 1500, 2000)
    }
}
