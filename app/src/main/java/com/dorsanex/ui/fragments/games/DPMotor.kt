/*
 * Builds a bid list from an entered digit string and a point value, then submits it as a
 * main-market or starline bid. A valid digit string is matched against every entry of
 * GameDigitList.DPMOTOR, and each matching entry gets the entered points added to its running
 * total in an ordered map. That map is the single source for the totals, the on-screen list and
 * the submitted bidItems, so each change rebuilds those from it. The host activity supplies the
 * shared MainViewModel, preferences and the `from` mode, where 0 is the main market and 1 is
 * starline. Wallet balance arrives through LiveData and is checked both when entries are added and
 * before the summary dialog opens.
 */
package com.dorsanex.ui.fragments.games

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.adapter.BidSummaryAdapter
import com.dorsanex.databinding.FragmentDPMotorBinding
import com.dorsanex.modal.request.BidDataBody
import com.dorsanex.modal.request.BidSubmitReq
import com.dorsanex.modal.request.MainBidSubmitReq
import com.dorsanex.modal.response.BidSubmitRes
import com.dorsanex.modal.response.HomeMarketData
import com.dorsanex.modal.response.StarLineGameData
import com.dorsanex.modal.viewModel.MainViewModel
import com.dorsanex.modal.viewModel.SharedViewModel
import com.dorsanex.modal.viewModel.SubmitBidViewModel
import com.dorsanex.ui.activity.GameNavigationActivity
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.DataState
import com.dorsanex.utils.GameDigitList
import com.dorsanex.utils.Status
import com.dorsanex.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Fragment screen for entering digit-string bids, summarising them and submitting them through
 * SubmitBidViewModel.
 */
@AndroidEntryPoint(Fragment::class)
class DPMotor : Hilt_DPMotor() {
    /**
     * Assigned in onCreateView, so any code touching it must run after the view is inflated.
     */
    lateinit var binding: FragmentDPMotorBinding
    private val shareVm: SharedViewModel by activityViewModels()
    private val submitBidVm: SubmitBidViewModel by viewModels()
    private lateinit var hostActivity: GameNavigationActivity
    private lateinit var mainVm: MainViewModel
    private lateinit var appPreference: AppPreference
    /**
     * Selects the submit path and UI: 0 uses the main-market request and session picker, 1 uses
     * the starline request with a fixed "Open" session.
     */
    private var from  = 0
    private var homeMarketData: HomeMarketData? = null
    private var starlineMarketData: StarLineGameData? = null
    /**
     * Decides whether the session label starts as "Open" and is passed to the session picker
     * dialog.
     */
    private var isOpen = false
    private var isClose = true
    private var gameType = ""
    /**
     * Cached count of non-zero map entries, written only by updateBidSummary and resetInput and
     * shown in the summary dialog.
     */
    private var bids = 0
    /**
     * Cached sum of non-zero point values; add-time wallet checks add new points to it, so it must
     * be current before the next add.
     */
    private var bidPoints = 0
    /**
     * Last value from currentWalletBalanceLiveData; it stays 0.0 until the first emission, so
     * earlier add attempts with points above zero fail the balance check.
     */
    private var walletBalance = 0.0
    /**
     * Keys are DPMOTOR entries and values are point totals stored as strings; insertion order
     * keeps the list in the order entries were first added.
     */
    private val map = linkedMapOf<String, String>()
    /**
     * Rebuilt from map before display or submission, so it should not be edited without updating
     * map too.
     */
    private val bidItems = arrayListOf<BidDataBody>()
    private val dpMotors = GameDigitList.DPMOTOR

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws if this fragment is hosted by any other activity.
        hostActivity = requireActivity() as GameNavigationActivity
        mainVm = hostActivity.mainVm
        appPreference = hostActivity.appPreference
        from = hostActivity.from
        binding = FragmentDPMotorBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * setClickListener is reached inside initialSetup, so both click handlers are attached before
     * apiCall requests the balance.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialSetup()
        observer()
        apiCall()
        setBtnClick()
    }

    private fun observer() {
        mainVm.currentWalletBalanceLiveData.observe(viewLifecycleOwner){
            walletBalance = it
        }

        submitBidVm.submitMainMarketBidLiveData.observe(viewLifecycleOwner){
            // Both submit streams share one handler because each response carries a JsonObject
            // with the same fields.
            if (it != null) handleSubmitBidRes(it)
        }

        submitBidVm.submitStarLineBidLiveData.observe(viewLifecycleOwner){
            if (it != null) handleSubmitBidRes(it)
        }
    }

    /**
     * Passes the full current text, not the changed range, to the listener on every edit.
     */
    fun AppCompatAutoCompleteTextView.onTextChanged(listener: (String) -> Unit) {
        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                listener(s.toString()) // call the lambda when text changes
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setBtnClick() {

        binding.bid.btnFinalSubmit.setOnClickListener {
            // Guards against clicks arriving after the fragment is detached, when binding-driven
            // dialogs would have no context.
            if (!isAdded) return@setOnClickListener
            val ctx = context ?: return@setOnClickListener
            // Rebuilds bidItems from map so totals changed by adds or deletes are all included;
            // values parsing to 0 or to non-numbers are left out.
            bidItems.clear()
            map.forEach {
                if (it.value.toDoubleOrNull()?.toInt() ?: 0 != 0){
                    bidItems.add(BidDataBody(it.key, it.value.toDoubleOrNull()?.toInt() ?: 0))
                }
            }
            // With no non-zero entries and enough balance, neither branch runs and the click does
            // nothing.
            if (bidItems.size > 0 && bidPoints.toDouble() <= walletBalance){
                bidSubmitDialog()
            }else if (bidPoints > walletBalance){
                Alerts.showErrorDialog(
                    context = ctx,
                    errorImg = R.drawable.errorimage,
                    errorMsg = "Your wallet balance is not sufficient!"){
                    binding.etPoints.text?.clear()
                    // Clearing here wipes every added entry, not just the last input.
                    resetInput()
                }
            }
        }
        // Moves focus to the points field once exactly ten characters are typed.
        binding.actDigits.onTextChanged {text ->
            if (text.length > 0 && text.length == 10) binding.etPoints.requestFocus()
        }
        binding.btnAddBid.setOnClickListener {
            if (!isAdded) return@setOnClickListener
            val ctx = context ?: return@setOnClickListener
            val etPoints = binding.etPoints.text.toString().trim()
            val actDigits = binding.actDigits.text.toString().trim()
            // Decimal input is truncated, so "12.9" becomes 12, and text that cannot be parsed
            // becomes 0, which falls through to the enter-points error.
            val iPoints = etPoints.toDoubleOrNull()?.toInt() ?: 0

            if (actDigits.isEmpty()) {
                binding.actDigits.error = getString(R.string.validation_enter_motor)
                binding.actDigits.requestFocus()
            }
            else if (actDigits.length < 4 || actDigits.length > 10) {
                binding.actDigits.error = getString(R.string.validation_invalid_motor)
                binding.actDigits.requestFocus()
            }
            else if (hasDuplicateDigits(actDigits)) {
                binding.actDigits.error = getString(R.string.validation_duplicate_digits)
                binding.actDigits.requestFocus()
            }
            else if (iPoints > 0) {
                var matchCount = 0
                var paas: String
                var paas1: String
                var paas2: String
                // Count the panas whose three digits all appear in the entered motor
                for (dpMotor in dpMotors) {
                    val c = dpMotor.toCharArray()
                    paas = c.getOrNull(0)?.toString() ?: ""
                    paas1 = c.getOrNull(1)?.toString() ?: ""
                    paas2 = c.getOrNull(2)?.toString() ?: ""
                    if (actDigits.contains(paas) && actDigits.contains(paas1) && actDigits.contains(paas2)) {
                        matchCount++
                    }
                }
                if (matchCount == 0) {
                    binding.actDigits.error = getString(R.string.validation_no_panas_generated)
                    binding.actDigits.requestFocus()
                    return@setOnClickListener
                }
                // The cost of this add is points times matches; for example 10 points and 3
                // matches needs 30 plus the existing bidPoints to fit within walletBalance, or
                // nothing is added.
                if (iPoints * matchCount + bidPoints <= walletBalance) {
                    // Repeats the same match test so only the entries counted above receive
                    // points.
                    for (dpMotor in dpMotors) {
                        val c = dpMotor.toCharArray()
                        paas = c.getOrNull(0)?.toString() ?: ""
                        paas1 = c.getOrNull(1)?.toString() ?: ""
                        paas2 = c.getOrNull(2)?.toString() ?: ""
                        if (actDigits.contains(paas) && actDigits.contains(paas1) && actDigits.contains(paas2)) {
                            // Adding the same string again sums into the existing totals instead
                            // of creating duplicate keys.
                            if (map.containsKey(dpMotor)) {
                                val current = map[dpMotor]?.toDoubleOrNull()?.toInt() ?: 0
                                map[dpMotor] = (current + iPoints).toString()
                            } else {
                                map[dpMotor] = iPoints.toString()
                            }
                        }
                    }
                    // Totals must be recomputed before setAdapter so bids and bidPoints match the
                    // rebuilt list.
                    updateBidSummary()
                    setAdapter()
                } else {
                    Alerts.showErrorDialog(
                        context = ctx,
                        errorImg = R.drawable.errorimage,
                        errorMsg = "Your wallet balance is not sufficient!"){
                        binding.actDigits.text?.clear()
                        binding.etPoints.text?.clear()
                        binding.actDigits.requestFocus()
                    }
                }
            } else {
                binding.etPoints.error = getString(R.string.validation_enter_points)
                binding.etPoints.requestFocus()
            }
        }
        // Returning false lets the keyboard keep its default handling after the simulated click.
        binding.etPoints.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.btnAddBid.performClick() // Simulate button click
            }
            false
        }

    }

    /**
     * Returns at the first repeat, so "1231" is true when the second '1' is reached, while an
     * empty string returns false.
     */
    private fun hasDuplicateDigits(stDigits: String): Boolean {
        val set = HashSet<Char>()
        for (ch in stDigits) {
            if (!set.add(ch)) {
                return true
            }
        }
        return false
    }

    private fun apiCall() {
        mainVm.getWalletBalance()
    }

    /**
     * Falls back to the literal "Error" if formatting throws; the result is only shown as the
     * dialog date.
     */
    private fun todayDate(): String{
        return try {
            val currentDate = Date()
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            sdf.format(currentDate)
        }catch (ex: java.lang.Exception){
            "Error"
        }
    }


    private fun bidSubmitDialog(){
        val ctx = context ?: return
        // Defensive checks: avoid showing dialogs when fragment not attached or host not ready
        if (!isAdded || isDetached) return
        // Returns without a dialog when the host has no current provider.
        val provider = hostActivity.currentProviderOrShowError() ?: return

        // The main-market request reads the session label at submit time, so a session changed in
        // the picker is what gets sent.
        if (from == 0){
            Alerts.showBidSummaryDialog(
                context = ctx,
                bidItems = bidItems,
                providerName = provider.name,
                providerDate = todayDate(),
                gameSession = binding.tvGameSession.text.toString(),
                bidCount = bids,
                bidPoints = bidPoints,
                walletBalance = walletBalance,
                onSubmitClick = {
                    val body = MainBidSubmitReq(
                        userId = appPreference.getString("userLoginId"),
                        providerId = provider.id,
                        gameSession = binding.tvGameSession.text.toString() ,
                        bidData = bidItems
                    )
                    submitBidVm.submitMainMarketBid(body)
                }
            )
        }else if (from == 1){
            // In starline mode the dialog shows the formatted game title as the provider name and
            // puts the provider name in the date slot, with the session fixed to "Open".
            val gameTitle = getString(R.string.starline_game_format, gameType)
            Alerts.showBidSummaryDialog(
                context = ctx,
                bidItems = bidItems,
                providerName = gameTitle,
                providerDate = provider.name,
                gameSession = "Open",
                bidCount = bids,
                bidPoints = bidPoints,
                walletBalance = walletBalance,
                onSubmitClick = {
                    val body = BidSubmitReq(
                        userId = appPreference.getString("userLoginId"),
                        providerId = provider.id,
                        bidData = bidItems
                    )
                    submitBidVm.submitStarLineBid(body)
                }
            )
        }

    }

    /**
     * Counts only entries whose value parses to a non-zero whole number, so bids is the number of
     * non-zero entries, not the number of adds.
     */
    private fun updateBidSummary() {
        var totalBids = 0
        var totalPoints = 0

        map.forEach { (_, value) ->
            val digits = value.toDoubleOrNull()?.toInt() ?: 0
            if (digits != 0) {
                totalBids += 1
                totalPoints += digits
            }
        }

        bids = totalBids
        bidPoints = totalPoints

        binding.bid.tvbids.setText("$totalBids")
        binding.bid.tvpoints.setText("$totalPoints")

        // Clearing both fields after every summary update makes each add or delete start from
        // empty input.
        binding.actDigits.text?.clear()
        binding.etPoints.text?.clear()

        binding.actDigits.requestFocus()
    }


     /**
      * Creates a new adapter on each call and rebuilds bidItems from map, so the displayed list
      * always mirrors the map's non-zero entries.
      */
     fun setAdapter() {
        bidItems.clear()

        // Collect all valid non-zero entries first
        map.forEach { (key, value) ->
            val digits = value.toDoubleOrNull()?.toInt() ?: 0
            if (digits != 0) {
                bidItems.add(BidDataBody(key, digits))
            }
        }

        val adapter = BidSummaryAdapter()
        binding.rvBidList.adapter = adapter
        // The label passed to the adapter follows the current session text in main-market mode and
        // is fixed to "Open" in starline mode.
        val gameType_ = if (from == 0) binding.tvGameSession.text.toString() else "Open"
        adapter.updatedList(bidItems, gameType_)

        adapter.onDelete = { position ->
            val item = bidItems.getOrNull(position) // safety check
            if (item != null) {
                // The key must leave map too, or the next rebuild would bring the deleted entry
                // back.
                map.remove(item.bidDigit)
                bidItems.removeAt(position)
                adapter.updatedList(bidItems, gameType_)
                // Recomputes totals from the reduced map, which also clears the inputs.
                updateBidSummary()
            }
        }
    }


    private fun initialSetup() {
        // These callbacks set from, the provider data and gameType; the branches below use
        // whatever values those fields hold when they run.
        shareVm.mainProviderLiveData.observeCurrent(viewLifecycleOwner) { wrapper ->
            from = wrapper.from
            homeMarketData = wrapper.providerData
            gameType = wrapper.gameType
        }
        shareVm.starlineProviderLiveData.observeCurrent(viewLifecycleOwner) { wrapper ->
            from = wrapper.from
            starlineMarketData = wrapper.providerData
            gameType = wrapper.gameType
        }
        binding.actDigits.requestFocus()
        context?.let { Utils.showKeyBoard(context = it, view = binding.actDigits) }
        if (from == 0){
            hostActivity.binding.title.text = "${homeMarketData?.providerName} - $gameType"
            // A null provider or session makes isOpen false, so the label starts as "Close".
            isOpen = homeMarketData?.session.equals("Open", true) == true
            binding.tvGameSession.text = if (isOpen) "Open" else "Close"
        }else if (from == 1){
            // Starline mode hides the session picker, matching the fixed "Open" session used when
            // submitting.
            binding.llGameType.visibility = View.GONE
            hostActivity.binding.title.text = getString(R.string.starline_title_format, starlineMarketData?.providerName ?: "", gameType)
        }

        setClickListener()

    }

    private fun setClickListener() {

        // Requires a current provider before opening the picker; each choice relabels the session
        // and rebuilds the list so the new label is shown.
        binding.clSelectGameType.setOnClickListener {
            if (!isAdded) return@setOnClickListener
            val ctx = context ?: return@setOnClickListener
            val provider = hostActivity.currentProviderOrShowError() ?: return@setOnClickListener
            Alerts.showBidSelectTypeDialog(
                context = ctx,
                session = isOpen,
                providerName = provider.name,
                onOpenClick = {
                    binding.tvGameSession.text = "Open"
                    setAdapter()
                },
                onCloseClick = {
                    binding.tvGameSession.text = "Close"
                    setAdapter()
                }
            )
        }
    }

     /**
      * Clears map as well as bidItems, so setAdapter ends with an empty list and zero totals.
      */
     fun resetInput() {
        bidItems.clear()
        map.clear()
        binding.bid.tvbids.text = "0"
        binding.bid.tvpoints.text = "0"
        bids = 0
        bidPoints = 0
        setAdapter()
    }

    private fun handleSubmitBidRes(response: DataState<JsonObject>) {
        if (!isAdded) return
        val ctx = context ?: return
        when(response.status){
            // Status 1 stores the returned balance, requests a fresh balance and, after the
            // success dialog, clears the bids and triggers the host's back control.
            Status.SUCCESS -> {
                hostActivity.hide()
                val responseData = Gson().fromJson(response.data!!.toString(), BidSubmitRes::class.java)
                if (responseData.status == 1){
                    appPreference.saveDouble("userWalletBalanceFloat", responseData.updatedWalletBal)
                    apiCall()
                    Alerts.showSuccessDialog(
                        context = ctx,
                        successImg = R.drawable.success_new,
                        successMsg = responseData.message,
                        isHeadingVisible = false,
                        onOkayClick = {
                        resetInput()
                        hostActivity.binding.ivBacks.performClick()
                        }
                    )
                }else{
                    // Any other status shows the server message and discards all entered bids.
                    Alerts.showErrorDialog(
                        context = ctx,
                        errorImg = R.drawable.errorimage,
                        errorMsg = responseData.message
                    ) {
                        resetInput()
                    }
                }
            }

            Status.LOADING -> {
                hostActivity.show()
            }

            // Transport or server errors keep the entered bids so they can be submitted again.
            Status.ERROR -> {
                hostActivity.hide()
                Alerts.showErrorDialog(
                    context = ctx,
                    errorImg = response.errorImg ?: R.drawable.errorimage,
                    errorMsg = response.message ?: "An error occurred"
                )
            }

            else -> {}
        }
    }

}
