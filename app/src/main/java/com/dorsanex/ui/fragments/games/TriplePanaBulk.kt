/*
 * Collects bulk triple pana bids: the user types a point value, then taps one of ten digit buttons
 * to add those points to every pana in that digit's group from GameDigitList.TRIPPLEPANABULK. The
 * map field holds each pana and its running points as text and is the single source of truth.
 * bidItems, the bid count and the point total are all rebuilt from it before they reach the list,
 * the summary row or a request. Final submit shows a summary dialog and sends a main market or
 * starline request depending on from. Both submit LiveData streams feed handleSubmitBidRes, which
 * resets the input once the result dialog is dismissed.
 */
package com.dorsanex.ui.fragments.games

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.adapter.BidSummaryAdapter
import com.dorsanex.databinding.FragmentTriplePanaBulkBinding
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

@AndroidEntryPoint(Fragment::class)
class TriplePanaBulk: Hilt_TriplePanaBulk() {
    lateinit var binding: FragmentTriplePanaBulkBinding
    private lateinit var mainVm: MainViewModel
    private lateinit var hostActivity: GameNavigationActivity
    private val shareVm by activityViewModels<SharedViewModel>()
    private lateinit var appPreference: AppPreference
    private var from: Int = 0
    private var isOpen = false
    private var isClose: Boolean = true
    /**
     * Number of panas in map with positive points, recomputed by updateBidSummary and shown in the
     * summary row.
     */
    private var bids: Int = 0
    /**
     * Sum of all positive points in map; it is compared against walletBalance before adding points
     * and before submitting.
     */
    private var bidPoints: Int = 0
    private var homeMarketData: HomeMarketData? = null        //Main Market Data
    private var starlineMarketData: StarLineGameData? = null  //Starline Data
    private var gameType: String = "" //Game Type
    /**
     * Starts at 0.0 and is replaced only when currentWalletBalanceLiveData emits, so balance
     * checks fail until the first value arrives.
     */
    private var walletBalance: Double = 0.0

    private val submitBidVm: SubmitBidViewModel by viewModels()
    /**
     * Keys are pana strings and values are accumulated points kept as text; a LinkedHashMap from
     * mutableMapOf keeps insertion order, which fixes the row order in bidItems.
     */
    private val map = mutableMapOf<String, String>()
    /**
     * Rebuilt from map before each display or submit, so its positions match the adapter rows used
     * by onDelete.
     */
    private val bidItems = ArrayList<BidDataBody>()

    private val validTripplePana = GameDigitList.TRIPPLEPANABULK
    private val bidAdapter = BidSummaryAdapter()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws if the fragment is hosted by any other activity, since the view model,
        // preferences, progress and title all come from GameNavigationActivity.
        hostActivity = requireActivity() as GameNavigationActivity
        mainVm = hostActivity.mainVm
        appPreference = hostActivity.appPreference
        from = hostActivity.from  // 0 = MainMarketAccess , 1 = StarlineAccess
        binding = FragmentTriplePanaBulkBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The adapter must be attached before initialSetup, and the observers must be registered
     * before apiCall so the balance result is received.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        initialSetup()
        observer()
        apiCall()
        setBtnClick()
    }

    private fun observer() {
        // Keeps a local copy of the balance so the synchronous checks in createBulkBid and final
        // submit can read it.
        mainVm.currentWalletBalanceLiveData.observe(viewLifecycleOwner) { balance ->
            walletBalance = balance
        }

        //MainMarket Bid Submission observer
        submitBidVm.submitMainMarketBidLiveData.observe(viewLifecycleOwner) { res ->
            res?.let { handleSubmitBidRes(it) }
        }


        // StarLine Bid Submission observer
        submitBidVm.submitStarLineBidLiveData.observe(viewLifecycleOwner) { res ->
            res?.let { handleSubmitBidRes(it) }
        }
    }

    private fun setBtnClick() {
        // Rebuilds bidItems from map, skipping entries whose text is not a positive number. If
        // nothing is left and the total is within balance, the click does nothing.
        binding.bid.btnFinalSubmit.setOnClickListener { v ->
            bidItems.clear()
            map.forEach { (key, value) ->
                val amount = value.toIntOrNull() ?: 0
                if (amount > 0) {
                    bidItems.add(BidDataBody(key, amount))
                }
            }
            // Both conditions use the cached total; for example, 150 points against a 100.0
            // balance takes the error branch instead of the dialog.
            if (bidItems.size > 0 && bidPoints <= walletBalance) {
                bidSubmitDialog()
            } else if (bidPoints > walletBalance) {
                Alerts.showErrorDialog(
                    requireContext(),
                    R.drawable.errorimage,
                    "Your wallet balance is not sufficient!"
                ) {
                    // After an insufficient-balance error, dismissing the dialog clears the typed
                    // points and every pending bid.
                    binding.etPoints.text?.clear()
                    resetInput()
                }
            }

        }

        // Each of the ten buttons validates the points first and marks itself selected before
        // adding its digit group.
        binding.tv0.setOnClickListener {
            if (isValidPoint()) {
                binding.tv0.setBackgroundResource(R.drawable.shape_bulk_select)
                createBulkBid(0)
            }
        }
        binding.tv1.setOnClickListener {
            if (isValidPoint()) {
                binding.tv1.setBackgroundResource(R.drawable.shape_bulk_select)
                createBulkBid(1)
            }
        }

        binding.tv2.setOnClickListener {
            if (isValidPoint()) {
                binding.tv2.setBackgroundResource(R.drawable.shape_bulk_select)
                createBulkBid(2)
            }
        }

        binding.tv3.setOnClickListener {
            if (isValidPoint()) {
                binding.tv3.setBackgroundResource(R.drawable.shape_bulk_select)
                createBulkBid(3)
            }
        }
        binding.tv4.setOnClickListener {
            if (isValidPoint()) {
                binding.tv4.setBackgroundResource(R.drawable.shape_bulk_select)
                createBulkBid(4)
            }
        }
        binding.tv5.setOnClickListener {
            if (isValidPoint()) {
                binding.tv5.setBackgroundResource(R.drawable.shape_bulk_select)
                createBulkBid(5)
            }
        }
        binding.tv6.setOnClickListener {
            if (isValidPoint()) {
                binding.tv6.setBackgroundResource(R.drawable.shape_bulk_select)
                createBulkBid(6)
            }
        }
        binding.tv7.setOnClickListener {
            if (isValidPoint()) {
                binding.tv7.setBackgroundResource(R.drawable.shape_bulk_select)
                createBulkBid(7)
            }
        }
        binding.tv8.setOnClickListener {
            if (isValidPoint()) {
                binding.tv8.setBackgroundResource(R.drawable.shape_bulk_select)
                createBulkBid(8)
            }
        }
        binding.tv9.setOnClickListener {
            if (isValidPoint()) {
                binding.tv9.setBackgroundResource(R.drawable.shape_bulk_select)
                createBulkBid(9)
            }
        }
        binding.etPoints.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                Utils.hideKeyboard(requireActivity())
            }
            // Returning false leaves the editor's default Done handling in place after the
            // keyboard is hidden.
            false
        }

    }
    /**
     * Shows an error on the field and focuses it when the text is empty, not a number, or not
     * positive.
     */
    private fun isValidPoint(): Boolean {
        val pointsText = binding.etPoints.text?.toString()?.trim() ?: ""
        val pointValue = pointsText.toIntOrNull()

        return when {
            pointsText.isEmpty() || pointValue == null || pointValue <= 0 -> {
                binding.etPoints.error = "Please Enter Valid Points!"
                binding.etPoints.requestFocus()
                false
            }
            // Catches leading zeros that still parse as positive: "05" parses to 5 and passes the
            // first branch, but this branch clears it. A plain "0" is already caught above.
            pointsText.startsWith("0") -> {
                binding.etPoints.text?.clear()
                binding.etPoints.error = "Please Enter Valid Points!"
                binding.etPoints.requestFocus()
                false
            }
            else -> true
        }
    }
    /**
     * Reads the points again rather than receiving them, and returns quietly if they no longer
     * parse.
     */
    private fun createBulkBid(clickDigit: Int){
        val pointsText = binding.etPoints.text?.toString()?.trim() ?: ""
        val pointValue = pointsText.toIntOrNull() ?: return
        // Adds the typed value once to the current total and compares it to the balance; on
        // failure, the map is left unchanged.
        if (pointValue + bidPoints > walletBalance) {
            Alerts.showErrorDialog(
                requireContext(),
                R.drawable.errorimage,
                "Your wallet balance is not sufficient!"
            ) { binding.etPoints.text?.clear() }
            return
        }
        // An index outside the list of groups makes the tap a no-op.
        val digits = validTripplePana.getOrNull(clickDigit) ?: return
        for (digit in digits) {
            // Repeated taps accumulate points: entering 10 and then 20 on the same group leaves
            // each of its panas at "30".
            if (map.containsKey(digit)) {
                val current = map[digit]?.toIntOrNull() ?: 0
                map[digit] = (current + pointValue).toString()
            } else {
                map[digit] = pointValue.toString()
            }
        }
        // The summary must be recomputed before setAdapter so the counters and list reflect the
        // same map.
        updateBidSummary()
        setAdapter()
    }
    /**
     * The result arrives asynchronously through currentWalletBalanceLiveData, not as a return
     * value.
     */
    private fun apiCall() {
        mainVm.getWalletBalance()
    }

    /**
     * Formats today's date as day/month/year with English digits for the summary dialog, and falls
     * back to the text "Error" if formatting throws.
     */
    private fun todayDate(): String {// Format current date
        return try {
            val currentDate = Date()
            val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            formatter.format(currentDate)
        } catch (_: Exception) {
            "Error"
        }
    }
    /**
     * Returns without showing anything if the fragment has no context, is not added, is detached,
     * or the host returns no current provider.
     */
    private fun bidSubmitDialog() {
        val ctx = context ?: return
        if (!isAdded || isDetached) return

        val provider = hostActivity.currentProviderOrShowError() ?: return
        val session = binding.tvGameSession.text?.toString()
        // Uses the visible session label and falls back to the isOpen flag only when the label is
        // blank.
        val s = if (session.isNullOrBlank()) {
            if (isOpen) "Open" else "Close"
        } else {
            session
        }

        // Values of from other than 0 and 1 show no dialog.
        when (from) {
            0 -> {
                Alerts.showBidSummaryDialog(
                    context = ctx,
                    bidItems = bidItems,
                    providerName = provider.name,
                    todayDate(),
                    gameSession = s,
                    bidCount = bids,
                    bidPoints = bidPoints,
                    walletBalance = walletBalance,
                    onSubmitClick = {
                        val req = MainBidSubmitReq(
                            appPreference.getString("userLoginId"),
                            provider.id,
                            s,
                            bidData = bidItems
                        )
                        submitBidVm.submitMainMarketBid(req)
                    }
                )
            }

            // Starline bids always use the "Open" session, and the request carries no session
            // field.
            1 -> {
                val formattedGame = getString(R.string.starline_game_format, gameType)
                Alerts.showBidSummaryDialog(
                    context = ctx,
                    bidItems = bidItems,
                    providerName = formattedGame,
                    provider.name,
                    gameSession = "Open",
                    bidCount = bids,
                    bidPoints = bidPoints,
                    walletBalance = walletBalance,
                    onSubmitClick = {
                        val req = BidSubmitReq(
                            appPreference.getString("userLoginId"),
                            providerId = provider.id,
                            bidData = bidItems
                        )
                        submitBidVm.submitStarLineBid(req)
                    }
                )
            }
        }
    }
    /**
     * Counts only entries with positive points: {"111":"50","222":"0"} gives 1 bid and 50 points.
     * The counters and the text views are updated together.
     */
    private fun updateBidSummary() {
        var bid = 0
        var point = 0
        map.forEach { (_, value) ->
            val pVal = value.toIntOrNull() ?: 0
            if (pVal > 0) {
                bid++
                point += pVal
            }
        }
        bids = bid
        bidPoints = point
        binding.bid.tvbids.text = bid.toString()
        binding.bid.tvpoints.text = point.toString()
    }

    private fun setupAdapter() {
        binding.rvBidList.adapter = bidAdapter
        // pos indexes bidItems, which matches the adapter rows because both come from the same
        // setAdapter rebuild.
        bidAdapter.onDelete = { pos ->
            bidItems.getOrNull(pos)?.let { item ->
                map.remove(item.bidDigit)
                // The map entry is removed as well, so the deleted pana does not return on the
                // next rebuild or submit.
                bidItems.removeAt(pos)
                // Main market rows take the current session label, while starline rows always show
                // "Open".
                val s = if (from == 0) {
                    binding.tvGameSession.text?.toString()?.takeIf { it.isNotBlank() }
                        ?: if (isOpen) "Open" else "Close"
                } else {
                    "Open"
                }
                bidAdapter.updatedList(bidItems, s)
                updateBidSummary()
                // When the last row is deleted, the digit buttons return to their unselected look.
                if (bidItems.size==0){
                    resetBtn()
                }
            }
        }
    }

    /**
     * Clears bidItems and refills it from map with only positive amounts. It then pushes the list
     * to the adapter with the session text each row should show.
     */
    internal fun setAdapter() {
        bidItems.clear()
        map.forEach { (key, value) ->
            val amount = value.toIntOrNull() ?: 0
            if (amount > 0) {
                bidItems.add(BidDataBody(key, amount))
            }
        }
        // For main market, a blank session label falls back to isOpen, so the rows show "Open" or
        // "Close".
        val session = when (from) {
            0 -> binding.tvGameSession.text?.toString()?.takeIf { it.isNotBlank() }
                ?: if (isOpen) "Open" else "Close"

            else -> "Open"
        }
        bidAdapter.updatedList(bidItems, session)
    }

    private fun initialSetup() {
        // from, the market data and gameType are overwritten by whichever provider stream emits.
        // The title and session setup below uses the values these fields hold when it runs.
        shareVm.mainProviderLiveData.observeCurrent(viewLifecycleOwner) { providerData ->
            from = providerData.from
            homeMarketData = providerData.providerData
            gameType = providerData.gameType

        }
        shareVm.starlineProviderLiveData.observeCurrent(viewLifecycleOwner) { providerData ->
            from = providerData.from
            starlineMarketData = providerData.providerData
            gameType = providerData.gameType

        }
        binding.etPoints.requestFocus()
        Utils.showKeyBoard(requireContext(), binding.etPoints)

        // The main market title and session come from homeMarketData. Starline hides the session
        // picker and builds its title from a string resource.
        if (from == 0) {
            hostActivity.binding.title.text = "${homeMarketData?.providerName} - $gameType"
            isOpen = homeMarketData?.session.equals("Open", true)
            binding.tvGameSession.text = if (isOpen) "Open" else "Close"
        } else if (from == 1) {
            binding.llGameType.visibility = View.GONE
            hostActivity.binding.title.text = getString(
                R.string.starline_title_format,
                starlineMarketData?.providerName ?: "",
                gameType
            )
        }
        setClickListener()
    }

    private fun setClickListener() {
        // Does nothing if the host returns no provider. Choosing a session changes only the label,
        // then refreshes the rows so they show it; isOpen is not updated.
        binding.clSelectGameType.setOnClickListener {
            val provider = hostActivity.currentProviderOrShowError() ?: return@setOnClickListener
            Alerts.showBidSelectTypeDialog(
                requireContext(),
                isOpen,
                provider.name,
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
     * Restores the default background on all ten digit buttons.
     */
    private fun resetBtn(){
        val allBtn = arrayOf(binding.tv0,binding.tv1,binding.tv2,binding.tv3,binding.tv4,
            binding.tv5,binding.tv6,binding.tv7,binding.tv8,binding.tv9)
        allBtn.forEach {
            it.setBackgroundResource(R.drawable.shape_bulk_digit)
        }
    }
    /**
     * Clears the map, the list and both counters, then calls setAdapter with the empty map so the
     * adapter receives an empty list.
     */
    internal fun resetInput() {
        bidItems.clear()
        map.clear()
        binding.bid.tvbids.text = "0"
        binding.bid.tvpoints.text = "0"
        bids = 0
        bidPoints = 0
        setAdapter()
        resetBtn()
    }
    /**
     * Hides the host progress on SUCCESS and ERROR and shows it on LOADING; other statuses are
     * ignored.
     */
    private fun handleSubmitBidRes(response: DataState<JsonObject>) {
        when (response.status) {
            Status.SUCCESS -> {
                hostActivity.hide()
                // The raw JsonObject is converted to text and parsed with Gson into BidSubmitRes.
                val data = response.data!!.toString()
                val res: BidSubmitRes = Gson().fromJson(data, BidSubmitRes::class.java)
                // A status of 1 means the bid was accepted; any other value shows the server
                // message as an error and still clears the input.
                if (res.status == 1) {
                    // Stores the returned balance in preferences, then requests a fresh balance so
                    // walletBalance updates through the observer.
                    appPreference.saveDouble("userWalletBalanceFloat", res.updatedWalletBal)
                    apiCall()
                    Alerts.showSuccessDialog(
                        requireContext(),
                        R.drawable.success_new,
                        res.message,
                        false
                    ) {
                        resetInput()
                        // After the success dialog, clicking the host's back view leaves this
                        // screen.
                        hostActivity.binding.ivBacks.performClick()
                    }
                }else {
                    Alerts.showErrorDialog(
                        requireContext(),
                        R.drawable.errorimage,
                        res.message
                    ) {
                        resetInput()
                    }
                }
            }

            Status.LOADING -> {
                hostActivity.show()
            }

            // Transport or server failures show the image and message carried by the DataState,
            // and the pending bids stay in place.
            Status.ERROR -> {
                hostActivity.hide()
                Alerts.showErrorDialog(
                    requireContext(),
                    response.errorImg!!,
                    response.message!!
                )
            }

            else -> {}
        }
    }
}
