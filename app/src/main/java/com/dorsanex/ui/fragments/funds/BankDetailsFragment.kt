/*
 * Shows the user's saved withdrawal bank accounts and lets them add an account, look up its bank
 * and branch from the IFSC code, activate a verified account or re-verify an unverified one.
 * onViewCreated registers the LiveData observers before making any request. It then asks for the
 * bank list, and each successful list reply picks either the management view or the add form and
 * follows up with the "is adding allowed" request. The fields bankList, bankBody and the
 * allow/balance values are shared state that the handlers update and the click listeners read. The
 * three is…ing flags make their handlers ignore any state that arrives while no request of that
 * kind from this fragment is in flight.
 */
package com.dorsanex.ui.fragments.funds

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.databinding.DialogRedirectAddFundBinding
import com.dorsanex.databinding.DialogSwitchBankBinding
import com.dorsanex.databinding.FragmentBankDetailsBinding
import com.dorsanex.databinding.ItemSwitchBankOptionBinding
import com.dorsanex.modal.request.AddBankReq
import com.dorsanex.modal.request.BankBody
import com.dorsanex.modal.request.UserReq
import com.dorsanex.modal.response.BankAccountDetailsRes
import com.dorsanex.modal.response.BankAddAllowedRes
import com.dorsanex.modal.response.BankResponse
import com.dorsanex.modal.viewModel.BankAuthViewModel
import com.dorsanex.modal.viewModel.MainViewModel
import com.dorsanex.ui.activity.NavigationActivity
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.CheckStringOrNot
import com.dorsanex.utils.DataState
import com.dorsanex.utils.Status
import com.dorsanex.utils.Utils
import com.dorsanex.utils.navigateSafely
import com.dorsanex.utils.popBackStackSafely
import com.dorsanex.utils.setDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern

/**
 * The explicit Fragment argument goes with extending Hilt_BankDetailsFragment, so injection
 * happens in that superclass before this class's own lifecycle code runs.
 */
@AndroidEntryPoint(Fragment::class)
class BankDetailsFragment : Hilt_BankDetailsFragment() {

    /**
     * The host activity's MainViewModel, which carries the wallet balance, unlike mainVm below
     * which is scoped to this fragment and carries the bank calls; it is set in onCreateView, so
     * it must not be read earlier.
     */
    private lateinit var sharedVm: MainViewModel

    private lateinit var binding: FragmentBankDetailsBinding
    /**
     * Scoped to this fragment, so its LiveData can hand a last value back to observers registered
     * again after the view is recreated, which is why three of the handlers check a flag first.
     */
    private val mainVm by viewModels<MainViewModel>()
    private val bankAuthVm by viewModels<BankAuthViewModel>()
    private lateinit var appPreference: AppPreference
    /**
     * Result of the last successful IFSC lookup; null means there is no usable lookup, and
     * isValidBankDetails refuses to save while it is null even if the code has 11 characters.
     */
    private var bankBody: BankBody? = null
    private lateinit var hostActivity:NavigationActivity
    /**
     * Replaced by each successful list reply; a field of the fragment instance, so it outlives the
     * view, and onViewCreated skips the fetch when it is already filled.
     */
    private var bankList: ArrayList<BankResponse> = ArrayList()
    /**
     * Kept so that opening the sheet again dismisses the earlier one, and so onDestroyView can
     * dismiss it.
     */
    private var switchBankSheet: BottomSheetDialog? = null
    /**
     * True once a list reply had at least one account; handleIsBankAllowed uses it to decide
     * whether a refusal hides the whole screen or only limits the add button.
     */
    private var isBankAlreadyAdded = false
    /**
     * Stays true until an "is allowed" reply with status 1 says otherwise, so the add button works
     * before that reply arrives.
     */
    private var isAddBankAllowedByServer = true
    /**
     * Server text from the allow check; save also reuses it for the low-balance dialog when it is
     * not blank.
     */
    private var bankNotAllowedMessage = ""
    /**
     * Stays 0.0 until the balance LiveData emits, so a save with a verified bank on file is
     * refused as below 5 until a real balance arrives.
     */
    private var currentWalletBalance = 0.0
    @SuppressLint("SetTextI18n", "UseCompatLoadingForColorStateLists")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws ClassCastException if the host is any other activity; the view models, bindings
        // and preferences below all come from it.
        hostActivity = requireActivity() as NavigationActivity
        sharedVm = hostActivity.mainVm
        val activityBinding = hostActivity.binding
        appPreference = hostActivity.appPreference
        // Sets the activity's fragment container top margin to the status bar height. It returns
        // the insets unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(
            activityBinding.mainLayout.fragmentContainer
        ) { view, insets ->
            val topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = topInset
            view.layoutParams = layoutParams
            insets
        }
        // Hides the activity's toolbar and bottom navigation for this screen; nothing in this
        // class shows them again.
        activityBinding.mainLayout.toolbar.visibility = View.GONE
        activityBinding.mainLayout.bottomNav.visibility = View.GONE
        binding = FragmentBankDetailsBinding.inflate(inflater, container, false)
        binding.ivBacks.setDebouncedClickListener { handleBackNavigation() }
        // Enabled from the start and tied to viewLifecycleOwner, so the system back button follows
        // the same rule as the on-screen back icon and is removed with the view.
        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackNavigation()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        return binding.root
    }

    /**
     * From the add form, back returns to the management view when at least one account exists.
     * Example: with two saved accounts, tapping "add new" then back shows the list again, while
     * with none it pops to the funds screen.
     */
    private fun handleBackNavigation() {
        Utils.hideKeyboard(requireActivity())
        val isAddFormVisible = binding.llAddBankView.visibility == View.VISIBLE
        if (isAddFormVisible && bankList.isNotEmpty()) {
            showBankManagementView()
        } else {
            popBackStackSafely(
                R.id.bankDetailsFragment,
                R.id.action_bankDetailsFragment_to_fundsFragment
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the save button above the keyboard: its bottom margin becomes the IME height plus
        // 20, which is added as raw pixels, not dp.
        ViewCompat.setOnApplyWindowInsetsListener(binding.btnSave) { view, insets ->
            val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = imeBottom + 20
            view.layoutParams = layoutParams
            insets
        }
        // The 25-character cap matches the length rule in isValidBankDetails.
        binding.etAccountHolder.filters = arrayOf(CheckStringOrNot(), InputFilter.LengthFilter(25))
        // Rejects a whole inserted chunk when any character is not an ASCII letter or digit.
        // Returning "" drops the full source range, and null keeps it as typed. Example: pasting
        // "12 34" inserts nothing at all, not "1234".
        val filter = InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*")
                        .matcher(source[i].toString()).matches()
                ) {
                    return@InputFilter ""
                }
            }
            null
        }
        // Letters and digits only, at most 18 characters; validation also requires at least 8.
        binding.etAccountNo.filters = arrayOf(filter, InputFilter.LengthFilter(18))
                // Returning false from onCreateActionMode stops the selection menu from opening,
                // and together with the two lines that turn off long-click and selection, this
                // blocks copy and paste in the account number field.
                binding.etAccountNo.customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                return false
            }

            override fun onCreateActionMode(
                mode: ActionMode?,
                menu: Menu?
            ): Boolean {
                return false
            }

            override fun onPrepareActionMode(
                mode: ActionMode?,
                menu: Menu?
            ): Boolean {
                return false
            }

            override fun onDestroyActionMode(
                mode: ActionMode?
            ) {
            }

        }
        // Both views start hidden, and the list reply or showBankManagementView decides which one
        // to show.
        binding.llAddBankView.visibility = View.GONE
        binding.llUpdateBankView.visibility = View.GONE
        binding.etAccountNo.isLongClickable = false
        binding.etAccountNo.setTextIsSelectable(false)
        // Observers go first so the replies to the requests below are not missed.
        observer()
        sharedVm.getWalletBalance()
        // The list is filled only when this fragment instance kept it from an earlier view, such
        // as after coming back from a screen it navigated to; then the screen is rebuilt without
        // fetching again.
        if (bankList.isNotEmpty()) {
            showBankManagementView()
        } else {
            mainVm.getWithdrawalBank(UserReq(appPreference.getString("userLoginId")))
        }

        // Save runs three steps in order: the field rules, then the wallet check, then the submit
        // request.
        binding.btnSave.setOnClickListener {
            Utils.hideKeyboard(requireActivity())
            if (isValidBankDetails()) {
                val hasVerifiedBank = bankList.any { it.verified }
                // The wallet check applies only once a verified account exists, matching the
                // charge notice in showAddBankForm. Example: a balance of 3.5 with one verified
                // account opens the add-funds dialog and sends nothing, while with no verified
                // account the same balance still submits.
                if (hasVerifiedBank && currentWalletBalance < 5.0) {
                    showRedirectToAddFundDialog(
                        bankNotAllowedMessage.ifBlank {
                            "Minimum ₹5 wallet balance is required for bank verification charges to change account details."
                        }
                    )
                    return@setOnClickListener
                }
                val request = AddBankReq(
                    userId = appPreference.getString("userLoginId"),
                    accountHolderName = binding.etAccountHolder.text.toString().trim(),
                    accountNumber = binding.etAccountNo.text.toString().trim(),
                    bankName = binding.etBank.text.toString().trim(),
                    ifscCode = binding.etIFSCCode.text.toString().trim(),
                    bankBranch = binding.etBranchName.text.toString().trim(),
                    bank = bankBody
                )
                // Set before the call so handleAddBankRes accepts the states this request
                // produces.
                isSubmittingBank = true
                mainVm.submitBankDetails(request)
            }
        }

        binding.btnAddNewBank.setOnClickListener {
            // Only a refusal with a non-blank message blocks the form; a refusal with a blank
            // message still opens the add form.
            if (!isAddBankAllowedByServer && bankNotAllowedMessage.isNotBlank()) {
                showRedirectToAddFundDialog(bankNotAllowedMessage)
            } else {
                showAddBankForm()
            }
        }

        binding.btnSwitchBankAccount.setOnClickListener {
            showSwitchBankBottomSheet()
        }

        binding.llViewBankHistory.setDebouncedClickListener {
            navigateSafely(
                R.id.bankDetailsFragment,
                R.id.action_bankDetailsFragment_to_bankHistoryFragment
            )
        }
        // Only onTextChanged acts. Exactly 11 trimmed characters start a lookup, and any other
        // length discards the previous lookup and empties bank and branch. Example: deleting one
        // character from a looked-up code clears both fields. Clearing the field in
        // clearAddBankForm also goes through the clearing branch.
        binding.etIFSCCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val ifsc = s.toString().trim()
                if (ifsc.length == 11) {
                    bankAuthVm.checkIFSC(ifsc)
                } else {
                    bankBody = null
                    binding.etBank.setText("")
                    binding.etBranchName.setText("")
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    /**
     * The charge notice is shown only when a verified account exists, the same condition under
     * which save demands a balance of 5.
     */
    private fun showAddBankForm() {
        clearAddBankForm()
        val hasVerifiedBank = bankList.any { it.verified }
        binding.llChargeNotice.visibility = if (hasVerifiedBank) View.VISIBLE else View.GONE
        binding.tvHeaderTitle.setText(R.string.add_new_bank_account)
        binding.llUpdateBankView.visibility = View.GONE
        binding.llAddBankView.visibility = View.VISIBLE
        binding.etAccountHolder.requestFocus()
        Utils.showKeyBoard(requireContext(), binding.etAccountHolder)
    }

    private fun showBankManagementView() {
        binding.tvHeaderTitle.setText(R.string.bank_management)
        binding.llAddBankView.visibility = View.GONE
        binding.llUpdateBankView.visibility = View.VISIBLE
        renderBankManagementState()
    }

    /**
     * Dropping bankBody here matters, because the form's bank and branch fields would otherwise be
     * empty while an old lookup could still pass validation.
     */
    private fun clearAddBankForm() {
        bankBody = null
        binding.etAccountHolder.text?.clear()
        binding.etAccountNo.text?.clear()
        binding.etIFSCCode.text?.clear()
        binding.etBank.setText("")
        binding.etBranchName.setText("")
    }

    /**
     * Does nothing on an empty list, so the card state stays as it was. The account shown as
     * primary is the first active one, else the first verified one, else the last in the list.
     * Example: [A unverified, B verified, C verified and active] shows C, and [A, B] with neither
     * verified shows B.
     */
    private fun renderBankManagementState() {
        if (bankList.isEmpty()) return

        val primaryBank = bankList.firstOrNull { it.active }
            ?: bankList.firstOrNull { it.verified }
            ?: bankList.last()

        binding.cardActiveBank.visibility = View.VISIBLE
        binding.tvActiveBadge.visibility = if (primaryBank.active) View.VISIBLE else View.GONE
        binding.tvActiveAccountHolder.text = primaryBank.accountHolderName.ifBlank { "-" }
        binding.tvActiveBankName.text = primaryBank.bankName.ifBlank { "-" }
        binding.tvActiveAccountNo.text = primaryBank.accountNumber.ifBlank { "-" }
        binding.tvActiveIfsc.text = primaryBank.ifscCode.ifBlank { "-" }
        binding.tvActiveBranch.text = primaryBank.resolvedBranch

        // A verified account that is not active gets an "activate" button, an active verified one
        // gets none, and an unverified one is shown in red with a "re-verify" button.
        if (primaryBank.verified) {
            binding.tvPrimaryVerifyText.setText(R.string.verified_label)
            binding.tvPrimaryVerifyText.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
            ImageViewCompat.setImageTintList(binding.ivPrimaryVerifyIcon, null)
            if (!primaryBank.active) {
                binding.btnPrimaryAction.visibility = View.VISIBLE
                binding.btnPrimaryAction.setText(R.string.activate_bank)
                // The listener is set again on every render and captures the bank object chosen on
                // that pass.
                binding.btnPrimaryAction.setOnClickListener { activateBank(primaryBank) }
            } else {
                binding.btnPrimaryAction.visibility = View.GONE
            }
        } else {
            val redColor = ContextCompat.getColor(requireContext(), R.color.red)
            binding.tvPrimaryVerifyText.setText(R.string.verification_failed)
            binding.tvPrimaryVerifyText.setTextColor(redColor)

            ImageViewCompat.setImageTintList(binding.ivPrimaryVerifyIcon, ColorStateList.valueOf(redColor))
            binding.btnPrimaryAction.visibility = View.VISIBLE
            binding.btnPrimaryAction.setText(R.string.reverify_bank)
            binding.btnPrimaryAction.setOnClickListener { reVerifyBank(primaryBank) }
        }

        // The pending card shows the last unverified account other than the primary one. Example:
        // with [A, B] both unverified, B is primary and A is pending.
        val pendingBank = bankList.lastOrNull { !it.verified && it.id != primaryBank.id }
        if (pendingBank != null) {
            binding.cardPendingBank.visibility = View.VISIBLE
            // Joins only the non-blank name and number with " · "; when both are blank the title
            // is empty.
            binding.tvPendingBankTitle.text =
                listOfNotNull(
                    pendingBank.bankName.takeIf { it.isNotBlank() },
                    pendingBank.accountNumber.takeIf { it.isNotBlank() }
                ).joinToString(" · ")
            binding.btnReverifyPending.setOnClickListener { reVerifyBank(pendingBank) }
        } else {
            binding.cardPendingBank.visibility = View.GONE
        }

        // The switch button appears when there is something to switch to. Example: one verified
        // and active account hides it, and one verified but inactive account shows it.
        val hasAlternatives = bankList.count { it.verified } > 1 ||
            bankList.any { it.verified && !it.active }
        binding.btnSwitchBankAccount.visibility = if (hasAlternatives) View.VISIBLE else View.GONE
    }

    /**
     * Lists the verified accounts as they are when the sheet opens; filter makes a separate list,
     * so later changes to bankList do not reach an open sheet.
     */
    private fun showSwitchBankBottomSheet() {
        val verifiedBanks = bankList.filter { it.verified }
        if (verifiedBanks.isEmpty()) return

        switchBankSheet?.dismiss()

        val sheet = BottomSheetDialog(requireContext())
        val sheetBinding = DialogSwitchBankBinding.inflate(layoutInflater)
        sheet.setContentView(sheetBinding.root)

        sheetBinding.ivCloseSheet.setOnClickListener { sheet.dismiss() }
        sheetBinding.rvSwitchBankList.adapter = object : RecyclerView.Adapter<SwitchBankViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwitchBankViewHolder {
                return SwitchBankViewHolder(
                    ItemSwitchBankOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            override fun getItemCount(): Int = verifiedBanks.size

            override fun onBindViewHolder(holder: SwitchBankViewHolder, position: Int) {
                val bank = verifiedBanks[position]
                holder.binding.tvBankName.text = bank.bankName.ifBlank { "-" }
                holder.binding.tvAccountHolder.text = bank.accountHolderName.ifBlank { "-" }
                holder.binding.tvAccountMeta.text = listOf(bank.accountNumber, bank.ifscCode).filter { it.isNotBlank() }.joinToString(" · ")
                holder.binding.tvActivePill.visibility = if (bank.active) View.VISIBLE else View.GONE
                holder.binding.rbSelected.isChecked = bank.active
                // Any row, including the one already active, closes the sheet and sends an
                // activate request.
                holder.binding.root.setOnClickListener {
                    sheet.dismiss()
                    activateBank(bank)
                }
            }
        }
        switchBankSheet = sheet
        sheet.show()
    }

    class SwitchBankViewHolder(val binding: ItemSwitchBankOptionBinding) :
        RecyclerView.ViewHolder(binding.root)

    private fun observer() {
        /**
         * A null balance is stored as 0.0, which makes save treat the balance as below 5.
         */
        sharedVm.currentWalletBalanceLiveData.observe(viewLifecycleOwner) {
            val balance = it ?: 0.0
            currentWalletBalance = balance
            binding.llWallet.tvWalletAmount.text =
                getString(R.string.wallet_balance_format, it.toString())
        }
        /**
         * Null states are skipped by every observer here, so each handler only sees a real
         * DataState.
         */
        mainVm.addBankLiveData.observe(viewLifecycleOwner) {
            it?.let { state ->
                handleAddBankRes(state)
            }
        }
        bankAuthVm.checkIFSCLiveData.observe(viewLifecycleOwner) {
            it?.let { state ->
                handleBankAuthRes(state)
            }
        }
        mainVm.withdrawalBankDetailsLiveData.observe(viewLifecycleOwner) {
            it?.let { state ->
                handleWithdrawalBankRes(state)
            }
        }
        mainVm.activeBankLiveData.observe(viewLifecycleOwner) {
            it?.let { state -> handleActiveBankRes(state) }
        }
        mainVm.reVerificationBankLiveData.observe(viewLifecycleOwner) {
            it?.let { state -> handleBankReVerificationRes(state) }
        }
        mainVm.isBankAllowedLiveData.observe(viewLifecycleOwner) {
            it?.let { state -> handleIsBankAllowed(state) }
        }
    }

    /**
     * Checks run in this order, and the first rule that fails sets its error, moves focus and
     * returns false. Account number and holder errors show inline on the field, while IFSC errors
     * open a dialog. The last rule catches an 11-character code whose lookup has not succeeded
     * yet.
     */
    private fun isValidBankDetails(): Boolean {

        val accountNo = binding.etAccountNo.text.toString().trim()
        val ifsc = binding.etIFSCCode.text.toString().trim()
        val accHolder = binding.etAccountHolder.text.toString().trim()
        return when {
            accountNo.isEmpty() -> {
                binding.etAccountNo.error = "Account no should not be empty!"
                binding.etAccountNo.requestFocus()
                false
            }

            accountNo.length < 8 -> {
                binding.etAccountNo.error = "Account no invalid!"
                binding.etAccountNo.requestFocus()
                false
            }

            accHolder.isEmpty() -> {
                binding.etAccountHolder.error = "Account Holder Name should not be empty!"
                binding.etAccountHolder.requestFocus()
                false
            }

            accHolder.length > 25 -> {
                binding.etAccountHolder.error =
                    "Account Holder Name should be less than 25 characters"
                binding.etAccountHolder.requestFocus()
                false
            }

            ifsc.isEmpty() -> {
                binding.etIFSCCode.requestFocus()
                Alerts.showErrorDialog(
                    requireContext(),
                    R.drawable.errorimage,
                    "IFSC Code should not be empty!"
                )
                false
            }

            ifsc.length != 11 -> {
                binding.etIFSCCode.requestFocus()
                Alerts.showErrorDialog(requireContext(), R.drawable.errorimage, "IFSC Code invalid!")
                false
            }

            bankBody == null -> {
                Alerts.showErrorDialog(requireContext(), R.drawable.errorimage, "IFSC Code invalid!")
                false
            }

            else -> true
        }
    }

    /**
     * Updates the screen first: the chosen account becomes active and every other one inactive in
     * the local list, which is rendered before the server answers. handleActiveBankRes then either
     * replaces the list or fetches it again to undo this on failure.
     */
    internal fun activateBank(bankResponse: BankResponse) {
        bankList.forEach { it.active = it.id == bankResponse.id }
        renderBankManagementState()
        val requestBody = JsonObject()
        requestBody.addProperty("userId", appPreference.getString("userLoginId"))
        requestBody.addProperty("profileId", bankResponse.id)
        isSwitchingBank = true
        mainVm.getActiveBanks(requestBody)
    }

    private var isSwitchingBank = false

    /**
     * Sends only the account's profile id, with no user id, unlike activateBank.
     */
    private fun reVerifyBank(bankResponse: BankResponse) {
        val requestBody = JsonObject()
        requestBody.addProperty("profileId", bankResponse.id)
        isReverifyingBank = true
        mainVm.reVerificationBank(requestBody)
    }

    private fun handleBankAuthRes(it: DataState<JsonObject>) {
        when (it.status) {

            Status.LOADING -> {
                hostActivity.show()
            }

            // On success the parsed object becomes bankBody, and its BANK and BRANCH values fill
            // the bank and branch fields.
            Status.SUCCESS -> {
                hostActivity.hide()
                val bankBodyResponse =
                    Gson().fromJson(it.data!!.toString(), BankBody::class.java)
                bankBody = bankBodyResponse
                if (bankBodyResponse != null) {
                    binding.etBank.setText(bankBodyResponse.BANK)
                    binding.etBranchName.setText(bankBodyResponse.BRANCH)
                }
            }

            Status.ERROR -> {
                hostActivity.hide()
                // A failed lookup drops the previous one at once, with the bank and branch fields,
                // however the error dialog is closed.
                bankBody = null
                binding.etBank.setText("")
                binding.etBranchName.setText("")
                Alerts.showErrorDialog(
                    requireContext(),
                    it.errorImg!!,
                    it.message!!
                )
            }
        }
    }

    /**
     * A reply whose status is not 1 changes nothing. A refusal with no account saved leaves only
     * the prompt text visible and opens the add-funds dialog. A refusal with accounts saved keeps
     * the add button, and its click then shows the dialog instead of the form.
     */
    private fun handleIsBankAllowed(it: DataState<JsonObject>) {
        when (it.status) {
            Status.LOADING -> {
                hostActivity.show()
            }

            Status.SUCCESS -> {
                hostActivity.hide()
                val res = Gson().fromJson(it.data!!, BankAddAllowedRes::class.java)
                if (res.status == 1) {
                    isAddBankAllowedByServer = res.data.shouldAdd
                    bankNotAllowedMessage = res.message
                    if (isAddBankAllowedByServer) {
                        binding.btnAddNewBank.visibility = View.VISIBLE
                        binding.bankAllowedPrompt.visibility = View.GONE
                    } else {
                        if (!isBankAlreadyAdded) {
                            binding.llUpdateBankView.visibility = View.VISIBLE
                            binding.llAddBankView.visibility = View.GONE
                            binding.cardActiveBank.visibility = View.GONE
                            binding.btnAddNewBank.visibility = View.GONE
                            binding.bankAllowedPrompt.visibility = View.VISIBLE
                            binding.bankAllowedPrompt.setText(res.message)
                            showRedirectToAddFundDialog(res.message)
                        } else {
                            binding.btnAddNewBank.visibility = View.VISIBLE
                        }
                    }
                }
            }

            Status.ERROR -> {
                hostActivity.hide()
                Alerts.showErrorDialog(requireContext(), it.errorImg!!, it.message!!)
            }
        }
    }

    /**
     * With status 1, a non-empty list opens the management view and an empty one opens the add
     * form. Either way the allow check is requested next, so it is refreshed after every
     * successful fetch. Any other status only shows the message, so on a first load both views
     * stay hidden.
     */
    private fun handleWithdrawalBankRes(it: DataState<JsonObject>) {
        when (it.status) {
            Status.LOADING -> {
                hostActivity.show()
            }

            Status.SUCCESS -> {
                hostActivity.hide()
                val data = Gson().fromJson(it.data!!.toString(), BankAccountDetailsRes::class.java)
                if (data.status == 1) {

                    if (data.data.isNotEmpty()) {
                        // A new ArrayList, so activateBank's local changes act on this fragment's
                        // own copy.
                        bankList = ArrayList(data.data)
                        isBankAlreadyAdded = true
                        showBankManagementView()
                    } else {
                        bankList.clear()
                        isBankAlreadyAdded = false
                        showAddBankForm()
                    }
                    val body = JsonObject()
                    body.addProperty("userId", appPreference.getString("userLoginId"))
                    mainVm.isBankAllowed(body)
                } else {
                    Alerts.showErrorDialog(requireContext(), R.drawable.errorimage, data.message)
                }
            }

            Status.ERROR -> {
                hostActivity.hide()
                Alerts.showErrorDialog(requireContext(), it.errorImg!!, it.message!!)
            }
        }
    }

    private var isReverifyingBank = false

    /**
     * A reply with status 1 but an empty list keeps the local change from activateBank. Any
     * failure fetches the list again so the screen goes back to what the server holds.
     */
    private fun handleActiveBankRes(it: DataState<JsonObject>) {
        if (!isSwitchingBank) return
        when (it.status) {
            Status.LOADING -> hostActivity.show()
            Status.SUCCESS -> {
                isSwitchingBank = false
                hostActivity.hide()
                val data = Gson().fromJson(it.data!!.toString(), BankAccountDetailsRes::class.java)
                if (data.status == 1) {
                    if (data.data.isNotEmpty()) {
                        bankList = ArrayList(data.data)
                        renderBankManagementState()
                    }
                } else {
                    Alerts.showErrorDialog(requireContext(), R.drawable.errorimage, data.message)
                    mainVm.getWithdrawalBank(UserReq(appPreference.getString("userLoginId")))
                }
            }
            Status.ERROR -> {
                isSwitchingBank = false
                hostActivity.hide()
                Alerts.showErrorDialog(requireContext(), it.errorImg ?: R.drawable.errorimage, it.message ?: "Failed to activate bank")
                mainVm.getWithdrawalBank(UserReq(appPreference.getString("userLoginId")))
            }
        }
    }

    /**
     * Status 1 and status 2 both count as success, and a missing or null status counts as 0, so it
     * goes to the error dialog. After a success with a message, the list refetch is passed to the
     * success dialog as its callback; with no message, the list is fetched at once.
     */
    private fun handleBankReVerificationRes(it: DataState<JsonObject>) {
        if (!isReverifyingBank) return
        when (it.status) {
            Status.LOADING -> hostActivity.show()
            Status.SUCCESS -> {
                isReverifyingBank = false
                hostActivity.hide()
                val data = it.data!!
                val status = if (data.has("status") && !data.get("status").isJsonNull)
                    data.get("status").asInt else 0
                val message = if (data.has("message") && !data.get("message").isJsonNull)
                    data.get("message").asString else ""
                if (status == 1 || status == 2) {
                    if (message.isNotBlank()) {
                        Alerts.showSuccessDialog(
                            requireContext(),
                            R.drawable.success_new,
                            message,
                            false
                        ) {
                            mainVm.getWithdrawalBank(UserReq(appPreference.getString("userLoginId")))
                        }
                    } else {
                        mainVm.getWithdrawalBank(UserReq(appPreference.getString("userLoginId")))
                    }
                } else {
                    Alerts.showErrorDialog(requireContext(), R.drawable.errorimage, message)
                }
            }
            Status.ERROR -> {
                isReverifyingBank = false
                hostActivity.hide()
                Alerts.showErrorDialog(requireContext(), it.errorImg ?: R.drawable.errorimage, it.message ?: "")
            }
        }
    }
    /**
     * Cancel only closes the dialog, while OK closes it and moves to the add-funds screen.
     */
    private fun showRedirectToAddFundDialog(message: String) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogBinding = DialogRedirectAddFundBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        // A transparent window background and full-width layout, so the inflated layout sets the
        // dialog's visible shape.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialogBinding.txtMessage.setText(message)
        dialogBinding.cancel.setOnClickListener { dialog.cancel() }
        dialogBinding.btnOk.setOnClickListener {
            dialog.cancel()
            navigateSafely(
                R.id.bankDetailsFragment,
                R.id.action_bankDetailsFragment_to_addFundFragment
            )
        }
        dialog.show()
    }

    private var isSubmittingBank = false

    /**
     * After a success with status 1, the wallet balance is requested again, since adding an
     * account can use it. The form clearing and list refetch are passed to the success dialog. Any
     * other status or an error passes only form clearing, so the user types the details again.
     */
    private fun handleAddBankRes(it: DataState<JsonObject>) {
        if (!isSubmittingBank) return
        when (it.status) {
            Status.LOADING -> {
                hostActivity.show()
            }

            Status.SUCCESS -> {
                isSubmittingBank = false
                hostActivity.hide()
                val data = it.data!!
                if (data.get("status").asInt == 1) {
                    sharedVm.getWalletBalance()
                    Alerts.showSuccessDialog(
                        requireContext(),
                        R.drawable.success_new,
                        data.get("message").asString,
                        false
                    ) {
                        clearAddBankForm()
                        mainVm.getWithdrawalBank(UserReq(appPreference.getString("userLoginId")))
                    }
                } else {
                    Alerts.showErrorDialog(
                        requireContext(),
                        R.drawable.errorimage,
                        data.get("message").asString
                    ) {
                        clearAddBankForm()
                    }

                }
            }

            Status.ERROR -> {
                isSubmittingBank = false
                hostActivity.hide()
                Alerts.showErrorDialog(
                    requireContext(),
                    it.errorImg!!,
                    it.message!!
                ) { clearAddBankForm() }
            }
        }
    }


    /**
     * Dismisses an open switch sheet with the view and drops the reference, so a later view does
     * not touch a stale dialog.
     */
    override fun onDestroyView() {
        switchBankSheet?.dismiss()
        switchBankSheet = null
        super.onDestroyView()
    }
}
