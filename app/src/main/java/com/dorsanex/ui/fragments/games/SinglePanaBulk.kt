/*
 * Collects bulk single-pana bids and submits them either to a main market or to a starline market.
 * The user types a point value, then taps digit buttons. Each tap adds that value to every pana in
 * the digit's series from GameDigitList.SINGLEPANABULK. Amounts build up in an insertion-ordered
 * map, and the bid list, the totals and the adapter are rebuilt from it. The wallet balance from
 * MainViewModel gates each digit tap and the final submit. Both submit LiveData streams feed one
 * response handler, which resets the inputs once a result arrives.
 */
package com.dorsanex.ui.fragments.games

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.adapter.BidSummaryAdapter
import com.dorsanex.databinding.FragmentSinglePanaBulkBinding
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
class SinglePanaBulk : Hilt_SinglePanaBulk() {
    lateinit var binding: FragmentSinglePanaBulkBinding
    /**
     * from is 0 for the main market and 1 for starline. It is first copied from the host activity,
     * then overwritten by the shared view model observers in initialSetup.
     */
    private var from: Int = 0
    /**
     * Stays at 0.0 until the balance LiveData delivers, so a digit tap with positive points made
     * before then fails the balance check.
     */
    private var walletBalance: Double = 0.0
    private lateinit var hostActivity: GameNavigationActivity
    private lateinit var mainVm:MainViewModel
    private lateinit var appPreference: AppPreference
    private val shareVm: SharedViewModel by activityViewModels()
    private val submitBidVm: SubmitBidViewModel by viewModels()
    private var isOpen = false
    private var isClose = true
    private var gameType=""
    /**
     * Cached totals recomputed only by updateBidSummary (and zeroed by resetInput); bidPoints is
     * what both balance checks compare against walletBalance.
     */
    private var bids: Int = 0
    private var bidPoints: Int = 0
    /**
     * Keys are pana strings and values are amounts stored as strings. Insertion order fixes the
     * order of bidItems and of the adapter rows, which the delete callback relies on.
     */
    private val map = linkedMapOf<String, String>()
    /**
     * Always rebuilt from map (in setAdapter and on final submit), except on delete, where the
     * same position is removed from both map and list.
     */
    private val bidItems = arrayListOf<BidDataBody>()
    private val validSinglePana = GameDigitList.SINGLEPANABULK
    private val bidAdapter = BidSummaryAdapter()

    // payload sources
    private var homeMarketData: HomeMarketData? = null        // MAIN (Home providers)
    private var starlineMarketData: StarLineGameData? = null  // STARLINE


    /**
     * The host must be a GameNavigationActivity; the cast throws otherwise. The view model,
     * preferences and initial from are borrowed from it rather than created here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        hostActivity = requireActivity() as GameNavigationActivity
        mainVm = hostActivity.mainVm
        appPreference=hostActivity.appPreference
        from = hostActivity.from
        binding = FragmentSinglePanaBulkBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The adapter's delete callback is wired before any bid exists. initialSetup registers the
     * provider observers, then branches on from using whatever they have set by that point.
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
        // Keeps walletBalance current; apiCall and the successful-submit path both trigger a
        // refresh that lands here.
        mainVm.currentWalletBalanceLiveData.observe(viewLifecycleOwner){
            walletBalance = it
        }
        submitBidVm.submitMainMarketBidLiveData.observe(viewLifecycleOwner) { res ->
            res?.let { handleSubmitBidRes(it) }
        }
        submitBidVm.submitStarLineBidLiveData.observe(viewLifecycleOwner) { res ->
            res?.let { handleSubmitBidRes(it) }
        }

    }

    private fun setBtnClick() {
        // Rebuilds bidItems from map, dropping zero or unparseable amounts. For example, with map
        // {"123":"10"} and bidPoints 10 but a balance of 5, the error dialog appears and its
        // dismissal wipes all input. An empty list with enough balance does nothing.
        binding.bid.btnFinalSubmit.setOnClickListener {
            // Preparing bid summary/list
            bidItems.clear()
            for ((digit, amtStr) in map) {
                val amt = amtStr.toIntOrNull() ?: 0
                if (amt > 0) bidItems.add(BidDataBody(digit, amt))
            }
            if (bidItems.size>0 && bidPoints <= walletBalance) {
                bidSubmitDialog()
            }else if(bidPoints> walletBalance){
                Alerts.showErrorDialog(
                    requireContext(),
                    R.drawable.errorimage,
                    "Your wallet balance is not sufficient!"
                ) {
                    binding.etPoints.text?.clear()
                    resetInput()
                }
            }
        }

        // Every digit button follows the same pattern: validate the typed points, then spread them
        // over that digit's pana series.
        binding.tv0.setOnClickListener {
            if (isValidPoint()) {
                createBulkBid(0,binding.tv0)
            }
        }
        binding.tv1.setOnClickListener {
            if (isValidPoint()) {
                createBulkBid(1,binding.tv1)
            }
        }

        binding.tv2.setOnClickListener {
            if (isValidPoint()) {
                createBulkBid(2,binding.tv2)
            }
        }

        binding.tv3.setOnClickListener {
            if (isValidPoint()) {
                createBulkBid(3,binding.tv3)
            }
        }

        binding.tv4.setOnClickListener {
            if (isValidPoint()) {
                createBulkBid(4,binding.tv4)
            }
        }

        binding.tv5.setOnClickListener {
            if (isValidPoint()) {
                createBulkBid(5,binding.tv5)
            }
        }

        binding.tv6.setOnClickListener {
            if (isValidPoint()) {
                createBulkBid(6,binding.tv6)
            }
        }

        binding.tv7.setOnClickListener {
            if (isValidPoint()) {
                createBulkBid(7,binding.tv7)
            }
        }

        binding.tv8.setOnClickListener {
            if (isValidPoint()) {
                createBulkBid(8,binding.tv8)
            }
        }

        binding.tv9.setOnClickListener {
            if (isValidPoint()) {
                createBulkBid(9,binding.tv9)
            }
        }

        // Returning false in both branches lets the editor's default action handling still run
        // after the keyboard is hidden.
        binding.etPoints.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                Utils.hideKeyboard(requireActivity())
                return@setOnEditorActionListener false
            }
            false
        }

    }

    /**
     * Rejects blank, non-numeric and non-positive input first, so "0" falls in the first branch.
     * The second branch catches leading zeros such as "05", which parse to 5, and also clears the
     * field.
     */
    private fun isValidPoint(): Boolean {
        var isValid = false
        val point = binding.etPoints.text?.toString()?.trim().orEmpty()
        val intPoint = point.toIntOrNull()
        when {
            point.isEmpty() || intPoint==null || intPoint <=0 -> {
                binding.etPoints.error = "Please Enter Valid Points!"
                binding.etPoints.requestFocus()
            }

            point.startsWith("0") -> {
                binding.etPoints.text?.clear()
                binding.etPoints.error = "Please Enter Valid Points!"
                binding.etPoints.requestFocus()
            }

            else -> {
                isValid = true
            }
        }
        return isValid
    }

    /**
     * The cost of a tap is the series size times the points. For example, with a series of 3 panas
     * and 10 points, the extra cost is 30; with bidPoints already 50 and a balance of 70, 80
     * exceeds 70. The error is then shown, only the points field is cleared, and nothing is added.
     */
    private fun createBulkBid(clickDigit:Int,digitButton: View) {
        val currentPoint=binding.etPoints.text?.toString()?.trim().orEmpty()
       val points = currentPoint.toIntOrNull()?:return
        // An index outside the series table, or an unparseable point value, makes the tap a silent
        // no-op.
        val series=validSinglePana.getOrNull(clickDigit)?:return
      val  extraBidPoints = (series.size*points)
        if(extraBidPoints+bidPoints <= walletBalance){
            // The highlight stays until resetBtn runs, which happens only on resetInput or when
            // deleting empties the list.
            digitButton.setBackgroundResource(R.drawable.shape_bulk_select)
        }else{
            Alerts.showErrorDialog(
                context?:return,
                R.drawable.errorimage,
                "Your wallet balance is not sufficient!"
            ) { binding.etPoints.text?.clear() }
            return
        }
        for (digit in series) {
            val d=digit.toString()
            if (map.containsKey(d)) {
                // A pana already in the map with a parseable amount gets the new points added, so
                // "20" plus 10 becomes "30" and tapping the same digit twice doubles every pana in
                // its series. An unparseable stored value is replaced by points.
                val currentAmt = map[d]?.toIntOrNull() ?: points
                map[d] = (if (map[d]?.toIntOrNull() != null) currentAmt + points else currentAmt).toString()
            } else {
                map[d] = points.toString()
            }

        }
        // Totals must be refreshed before the next tap, because the balance check uses bidPoints.
        updateBidSummary()
        setAdapter()
    }

    private fun apiCall(){
        mainVm.getWalletBalance()
    }

    /**
     * The English locale keeps the digits ASCII whatever the device locale. The fallback text is
     * shown in the summary dialog as is.
     */
    private fun todayDate(): String {
        return try {
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            sdf.format(Date())
        } catch (_: Exception) {
            "Error"
        }
    }



    /**
     * Returns silently when the fragment has no context, is not attached, or the host reports no
     * current provider.
     */
    private fun bidSubmitDialog() {
            val ctx = context ?: return
            if (!isAdded || isDetached) return
        val identity = hostActivity.currentProviderOrShowError() ?: return

        // The session comes from the label, which the Open/Close chooser can change, and falls
        // back to isOpen only if the label is blank.
        val session = binding.tvGameSession.text?.toString()?.takeIf { it.isNotBlank() }
            ?:if (isOpen) "Open" else "Close"
            // In the main branch the dialog receives the provider name, today's date and the
            // session, and the confirm callback sends a request carrying that session. Any from
            // value other than 0 or 1 shows nothing.
            if (from == 0) {
                Alerts.showBidSummaryDialog(
                    ctx,
                    bidItems,
                    identity.name,
                    todayDate(),
                    session,
                    bids, bidPoints, walletBalance, {
                        val req = MainBidSubmitReq(
                            appPreference.getString("userLoginId"),
                            identity.id,
                            session,
                            bidItems
                        )
                        submitBidVm.submitMainMarketBid(req)
                    })
            } else if (from == 1) {
                // In the starline branch the formatted game title goes where the main branch
                // passes the provider name, and the provider name where it passes the date. The
                // session is fixed to "Open" and the request carries none.
                val gameTitleType = getString(R.string.starline_game_format, gameType)
                Alerts.showBidSummaryDialog(
                    ctx,
                    bidItems,
                    gameTitleType,
                    identity.name,
                    "Open",
                    bids, bidPoints, walletBalance, {
                        val req =
                            BidSubmitReq(
                                appPreference.getString("userLoginId"),
                                identity.id,
                                bidItems
                            )
                        submitBidVm.submitStarLineBid(req)
                    })
            }

    }

    /**
     * Counts only positive amounts. For example, map {"123":"10","124":"20"} gives bids 2 and
     * bidPoints 30.
     */
    @SuppressLint("SetTextI18n")
    private fun updateBidSummary() {
        var count = 0
        var totalPoints = 0
        for ((_, pointsStr) in map) {
            val pts = pointsStr.toIntOrNull() ?: 0
            if (pts > 0) {
                count++
                totalPoints += pts
            }
        }
        bids = count
        bidPoints = totalPoints
        binding.bid.tvbids.text = bids.toString()
        binding.bid.tvpoints.text = bidPoints.toString()
    }

    private fun setupAdapter() {
        binding.rvBidList.adapter = bidAdapter

        // Removes by adapter position from bidItems and by digit from map, which works because
        // both follow the map's insertion order. A digit's highlight is cleared only once the
        // whole list is empty, even if some of its panas were deleted earlier.
        bidAdapter.onDelete = onDelete@{ pos ->
            if (pos in 0 until bidItems.size) {
                val removedItem=bidItems.getOrNull(pos)?:return@onDelete
                    map.remove(removedItem.bidDigit)
                    bidItems.removeAt(pos)
                    val session = if (from == 0) {
                        binding.tvGameSession.text?.toString()?.takeIf { it.isNotBlank() }
                            ?: if (isOpen) "Open" else "Close"
                    } else {
                        "Open"
                    }
                    bidAdapter.updatedList(bidItems, session)
                    updateBidSummary()
                if (bidItems.size==0){
                    resetBtn()
                }
            }
        }
    }


    /**
     * Pushes the full list with a session label. Main rows use the current session text, while
     * starline rows always show "Open".
     */
    fun setAdapter() {
        bidItems.clear()
        for ((digit, amtStr) in map) {
            val amt = amtStr.toIntOrNull() ?: 0
            if (amt > 0) bidItems.add(BidDataBody(digit, amt))
        }
        val session = if (from == 0) {
            binding.tvGameSession.text?.toString()?.takeIf { it.isNotBlank() }
                ?: if (isOpen) "Open" else "Close"
        } else {
            "Open"
        }
        bidAdapter.updatedList(bidItems, session)
    }

    private fun initialSetup() {
        // These observers overwrite from, the provider data and gameType, which the title, session
        // and submit paths below all read.
        shareVm.mainProviderLiveData.observeCurrent(viewLifecycleOwner) {
            from = it.from
            homeMarketData = it.providerData
            gameType = it.gameType
        }
        shareVm.starlineProviderLiveData.observeCurrent(viewLifecycleOwner) {
            from = it.from
            starlineMarketData = it.providerData
            gameType = it.gameType
        }
        binding.etPoints.requestFocus()
        Utils.showKeyBoard(requireContext(), binding.etPoints)

        // --- Binding UI ---
        if (from == 0) {
            hostActivity.binding.title.text =
                homeMarketData?.providerName + " - " + gameType
            // A null provider or session compares as not equal, so the session defaults to
            // "Close".
            isOpen = homeMarketData?.session.equals("Open", ignoreCase = true)
            binding.tvGameSession.text = if (isOpen) "Open" else "Close"
        } else if (from == 1) {
            // Starline has no open/close choice, so the session selector is hidden.
            binding.llGameType.visibility = View.GONE
            hostActivity.binding.title.text = getString(
                R.string.starline_title_format,
                starlineMarketData?.providerName.orEmpty(),
                gameType
            )
        }


        setClickListener()
    }

    private fun setClickListener(){
        // Choosing Open or Close changes only the label text and re-renders the rows. isOpen keeps
        // its initial value, and submit reads the label.
        binding.clSelectGameType.setOnClickListener {
            val identity = hostActivity.currentProviderOrShowError() ?: return@setOnClickListener
            Alerts.showBidSelectTypeDialog(
                requireContext(),
                isOpen,
                identity.name,
                onOpenClick = {
                binding.apply {
                    tvGameSession.text = "Open"
                }
                setAdapter()
            },
                onCloseClick = {
                    binding.apply {
                        tvGameSession.text = "Close"
                    }
                    setAdapter()
                })
        }
    }
    /**
     * Restores every digit button to the unselected background, whichever ones were tapped.
     */
    private fun resetBtn() {
        listOf(
            binding.tv0, binding.tv1, binding.tv2, binding.tv3, binding.tv4,
            binding.tv5, binding.tv6, binding.tv7, binding.tv8, binding.tv9
        ).forEach { it.setBackgroundResource(R.drawable.shape_bulk_digit) } // default
    }

    /**
     * Clears the data first so that setAdapter pushes an empty list to the adapter.
     */
    fun resetInput() {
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
     * On success, the JsonObject is re-parsed into BidSubmitRes via Gson. Status 1 stores the new
     * balance, refreshes it, then resets and navigates back once the dialog closes. Any other
     * status shows the server message and resets. LOADING and ERROR toggle the host's loader.
     */
    private fun handleSubmitBidRes(response: DataState<JsonObject>) {
        when (response.status) {
            Status.SUCCESS -> {
                hostActivity.hide()
                val gson = Gson()
                val res = gson.fromJson(response.data.toString(), BidSubmitRes::class.java)
                if (res.status == 1) {
                    appPreference.saveDouble(
                        "userWalletBalanceFloat",
                        res.updatedWalletBal
                    )
                    apiCall()
                    Alerts.showSuccessDialog(requireContext(), R.drawable.success_new, res.message, false) {
                            resetInput()
                            hostActivity.binding.ivBacks.performClick()
                    }
                } else {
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
