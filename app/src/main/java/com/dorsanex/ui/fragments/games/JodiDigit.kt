/*
 * Lets the user build a list of two-digit jodi bids with points, check them against the wallet
 * balance and submit them. Each entered digit is checked against GameDigitList.JODIDIGIT, and its
 * points are added into map, which holds one running total per digit. After each change,
 * updateBidSummary recomputes the totals and setAdapter rebuilds the visible list from map. On
 * final submit a summary dialog opens, and confirming it sends a main-market request when from is
 * 0 or a jackpot request when from is 2; both responses go to handleSubmitBidRes. onCreateView
 * must run before onViewCreated, because it fills hostActivity, mainVm, appPreference and from,
 * which every later step reads.
 */
package com.dorsanex.ui.fragments.games

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.adapter.BidSummaryAdapter
import com.dorsanex.databinding.FragmentJodiDigitBinding
import com.dorsanex.modal.request.BidDataBody
import com.dorsanex.modal.request.BidSubmitReq
import com.dorsanex.modal.request.MainBidSubmitReq
import com.dorsanex.modal.response.BidSubmitRes
import com.dorsanex.modal.response.HomeMarketData
import com.dorsanex.modal.response.JackpotGameData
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
class JodiDigit : Hilt_JodiDigit() {
    lateinit var binding: FragmentJodiDigitBinding
    private var homeMarketData: HomeMarketData? = null
    private var jackpotMarketData: JackpotGameData? = null
    /**
     * Overwritten on each wallet LiveData emission. While it is still 0.0, any positive amount
     * fails the balance check in the add-bid handler.
     */
    private var walletBalance = 0.0
    private val shareVm: SharedViewModel by activityViewModels()
    private val submitBidVm: SubmitBidViewModel by viewModels()
    /**
     * 0 selects the main market (labelled "Close") and 2 selects the jackpot; any other value sets
     * no title and opens no submit dialog.
     */
    private var from = 0
    private lateinit var appPreference: AppPreference
    private var gameType = ""
    private lateinit var mainVm: MainViewModel
    /**
     * Sum of points over map's entries that parse to a non-zero value, kept in step by
     * updateBidSummary and resetInput.
     */
    private var bidPoints = 0
    private var bids = 0
    private lateinit var hostActivity: GameNavigationActivity
    /**
     * Key is the digit-only jodi string and value is its accumulated points stored as text.
     */
    private val map = mutableMapOf<String, String>()
    /**
     * Rebuilt from map before display and before submit, then passed directly to the adapter and
     * the request bodies.
     */
    private val bidItems = ArrayList<BidDataBody>()
    private var validJodiDigits: ArrayList<String> = GameDigitList.JODIDIGIT

    /**
     * The cast throws ClassCastException if this fragment is hosted by any activity other than
     * GameNavigationActivity.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        hostActivity = requireActivity() as GameNavigationActivity
        mainVm = hostActivity.mainVm
        appPreference = hostActivity.appPreference
        from = hostActivity.from
        binding = FragmentJodiDigitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialSetup runs first so from and the provider data can be set before the title is
        // written. The observers are registered before apiCall asks for the balance.
        initialSetup()
        observer()
        apiCall()
        setBtnClick()
        setClickListener()
    }

    private fun observer() {
        mainVm.currentWalletBalanceLiveData.observe(viewLifecycleOwner) {
            walletBalance = it
        }
        // Main-market and jackpot submissions share one handler; null emissions are ignored.
        submitBidVm.submitMainMarketBidLiveData.observe(viewLifecycleOwner) { response ->
            response?.let { handleSubmitBidRes(it) }
        }

        submitBidVm.submitJackpotBidLiveData.observe(viewLifecycleOwner) { response ->
            response?.let { handleSubmitBidRes(it) }
        }

    }

    private fun setClickListener() {
        // Builds and attaches a fresh suggestion adapter on every non-empty change. At two
        // characters, focus jumps to the points field.
        binding.actDigits.onTextChanged {
            if (it.isNotEmpty()) {
                initAutoAdapter()
                if (it.length == 2) {
                    binding.etPoints.requestFocus()
                }
            }
        }
        binding.btnAddBid.setOnClickListener {
            // Removes inner spaces as well as outer ones, so "1 00" becomes "100".
            val bidPointsText = (binding.etPoints.text?.toString()?.trim() ?: "").replace(" ", "")
            // Keeps only digits, so "4-5" becomes "45" before the list check.
            val jodiDigit = (binding.actDigits.text?.toString()?.trim() ?: "")
                .filter { it.isDigit() }
            if (jodiDigit.isEmpty()) {
                binding.actDigits.apply {
                    error = "Please Enter Valid Jodi Digit!"
                    requestFocus()
                }
                return@setOnClickListener
            }
            // An unlisted digit clears both fields, so the user re-enters the digit and points
            // together.
            if (!validJodiDigits.contains(jodiDigit)) {
                binding.actDigits.apply {
                    text?.clear()
                    error = "Please Enter Valid Jodi Digit!"
                }
                binding.etPoints.text?.clear()
                binding.actDigits.requestFocus()
                return@setOnClickListener
            }
            if (bidPointsText.isEmpty()) {
                binding.etPoints.apply {
                    error = "Please Enter Valid Points!"
                    requestFocus()
                }
                return@setOnClickListener
            }
            // toIntOrNull yields null when the value exceeds Int range, for example "9999999999",
            // and that case shows the same error.
            val points = bidPointsText.filter { it.isDigit() }.toIntOrNull() ?: run {
                binding.etPoints.apply {
                    error = "Please Enter Valid Points!"
                    requestFocus()
                }
                return@setOnClickListener
            }

            if (points <= 0) {
                binding.etPoints.apply {
                    error = "Please Enter Valid Points!"
                    requestFocus()
                }
                return@setOnClickListener
            }

            // Compares the running total, not just this entry. With bidPoints 500, points 100 and
            // balance 550, 600 > 550 so the bid is refused and both fields are cleared.
            if ((points + bidPoints) > walletBalance) {
                Alerts.showErrorDialog(
                    requireContext(),
                    R.drawable.errorimage,
                    "Your wallet balance is not sufficient!"
                ) {
                    binding.actDigits.text?.clear()
                    binding.etPoints.text?.clear()
                    binding.actDigits.requestFocus()
                }
                return@setOnClickListener
            }

            // Repeated digits merge: adding "45" with 100 and then with 50 stores "150" under one
            // key.
            if (map.containsKey(jodiDigit)) {
                val previousPoints = map[jodiDigit]
                    ?.filter { it.isDigit() }
                    ?.toIntOrNull()
                    ?: 0
                map[jodiDigit] = (previousPoints + points).toString()
            } else {
                map[jodiDigit] = points.toString()
            }

            // updateBidSummary also clears both inputs and refocuses the digit field; setAdapter
            // then redraws the list from map.
            updateBidSummary()
            setAdapter()
        }
        // Pressing Done runs the same validation as the button. Returning false leaves the
        // keyboard's default handling in place.
        binding.etPoints.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.btnAddBid.performClick()
            }
            false
        }
    }

    private fun initAutoAdapter() {
        val adapter =
            ArrayAdapter(requireContext(), R.layout.row_act_item, validJodiDigits)
        binding.actDigits.apply {
            // Suggestions appear after the first typed character.
            threshold = 1
            setAdapter(adapter)
        }
        adapter.notifyDataSetChanged()
    }

    private fun updateBidSummary() {
        // Entries are parsed as Double, then truncated to Int, and values that are unparseable or
        // zero are skipped. For example, {"45":"150","12":"20"} gives totalPoints 170 and bids 2.
        val (totalPoints, bids) = map.values.fold(0 to 0) { (totalPts, bidCount), value ->
            val points = value.toDoubleOrNull()?.toInt() ?: 0
            if (points != 0) {
                return@fold totalPts + points to bidCount + 1
            }
            totalPts to bidCount
        }
        bidPoints = totalPoints
        // this. is required because the destructured local shadows the field.
        this.bids = bids
        binding.bid.apply {
            tvbids.text = bids.toString()
            tvpoints.text = totalPoints.toString()
        }
        binding.actDigits.text?.clear()
        binding.etPoints.text?.clear()
        binding.actDigits.requestFocus()
    }

    /**
     * Drops only entries that parse to zero or fail to parse. A new adapter is created on each
     * call, labelled "Close" when from is 0 and "Open" otherwise.
     */
    private fun setAdapter() {
        bidItems.clear()
        map.forEach { (key, value) ->
            val points = value.toDoubleOrNull()?.toInt() ?: 0
            if (points != 0) {
                bidItems.add(BidDataBody(key, points))
            }
        }
        val adapter = BidSummaryAdapter()
        binding.rvBidList.adapter = adapter
        val session = if (from == 0) "Close" else "Open"
        adapter.updatedList(bidItems, session)
        // Deletion removes the row from both map and bidItems, then recomputes totals. getOrNull
        // ignores a position that is no longer in range.
        adapter.onDelete = { position ->
            bidItems.getOrNull(position)?.let { item ->
                map.remove(item.bidDigit)
                bidItems.removeAt(position)
                adapter.updatedList(bidItems, session)
                updateBidSummary()
            }
        }
    }

    /**
     * Only the during-change callback is forwarded, carrying the full current text.
     */
    fun AppCompatAutoCompleteTextView.onTextChanged(listener: (String) -> Unit) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                listener(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setBtnClick() {
        binding.bid.btnFinalSubmit.setOnClickListener {
            // bidItems is rebuilt from map so the dialog shows current totals. There are three
            // outcomes: a non-empty list within balance opens the dialog; a total over balance
            // shows an error and resetInput discards every bid; an empty list within balance does
            // nothing.
            bidItems.clear()
            map.forEach { (key, value) ->
                val points = value.toDoubleOrNull()?.toInt() ?: 0
                if (points != 0) {
                    bidItems.add(BidDataBody(key, points))
                }
            }
            if (bidItems.size > 0 && bidPoints <= walletBalance) {
                bidSubmitDialog()
            } else if (bidPoints > walletBalance) {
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
    }


    private fun apiCall() {
        mainVm.getWalletBalance()
    }


    /**
     * Day/month/year with Locale.ENGLISH, for example "05/03/2024"; any exception returns the text
     * "Error".
     */
    private fun todayDate(): String {
        return try {
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            sdf.format(Date())
        } catch (e: Exception) {
            "Error"
        }
    }

    private fun bidSubmitDialog() {
        // The dialogs need a context, so nothing happens once the fragment is detached or not
        // added.
        if (context == null || !isAdded || isDetached) return

        // A null provider stops the flow here without opening a dialog.
        val providerInfo = hostActivity.currentProviderOrShowError() ?: return

        // The jackpot branch puts the provider name in the date slot and sends a request with no
        // session field.
        when (from) {
            0 -> {
                Alerts.showBidSummaryDialog(
                    context = requireContext(),
                    bidItems = bidItems,
                    providerName = providerInfo.name,
                    providerDate = todayDate(),
                    gameSession = "Close",
                    bidCount = bids,
                    bidPoints = bidPoints,
                    walletBalance = walletBalance,
                    onSubmitClick = {
                    val req = MainBidSubmitReq(
                        userId = appPreference.getString("userLoginId"),
                        providerId = providerInfo.id,
                        gameSession = "Close",
                        bidData = bidItems
                    )
                    submitBidVm.submitMainMarketBid(req)
                })
            }

            2 -> {
                Alerts.showBidSummaryDialog(
                    context = requireContext(),
                    bidItems = bidItems,
                    providerName = "Jackpot ${gameType}",
                    providerDate = providerInfo.name,
                    gameSession = "Open",
                    bidCount = bids,
                    bidPoints = bidPoints,
                    walletBalance = walletBalance,
                    onSubmitClick = {
                    val req = BidSubmitReq(
                        userId = appPreference.getString("userLoginId"),
                        providerId = providerInfo.id,
                        bidData = bidItems
                    )
                    submitBidVm.submitJackpotBid(req)
                })
            }
        }
    }


    private fun initialSetup() {
        // The title below reads from, homeMarketData and gameType as they stand once these
        // observers have been registered. If nothing has been delivered yet, from keeps the
        // activity's value and the data fields stay null.
        shareVm.mainProviderLiveData.observeCurrent(viewLifecycleOwner) {
            from = it.from
            homeMarketData = it.providerData
            gameType = it.gameType
        }
        shareVm.jackpotProviderLiveData.observeCurrent(viewLifecycleOwner) {
            from = it.from
            jackpotMarketData = it.providerData
            gameType = it.gameType
        }

        binding.actDigits.requestFocus()
        Utils.showKeyBoard(requireContext(), binding.actDigits)

        when (from) {
            0 -> {
                // A null homeMarketData prints "null" in the title through the string template.
                hostActivity.binding.title.text = "${homeMarketData?.providerName} - $gameType"
            }

            2 -> {
                hostActivity.binding.title.text = "Jackpot ${jackpotMarketData?.providerName} - $gameType"
            }

        }
    }


    /**
     * Clears all bid state and redraws an empty list, but leaves the two input fields untouched.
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
        when (response.status) {
            // data!! throws if a success state arrives without a body; the JSON is re-read as
            // BidSubmitRes.
            Status.SUCCESS -> {
                hostActivity.hide()
                Gson().fromJson(
                    response.data!!.toString(),
                    BidSubmitRes::class.java
                ).run {

                    // status 1 stores the returned balance, refreshes walletBalance through
                    // apiCall and its observer, and on dismissal resets the bids and clicks the
                    // host's back view. Any other status shows the server message and only resets
                    // the bids.
                    if (status == 1) {
                        appPreference.saveDouble("userWalletBalanceFloat", updatedWalletBal)
                        apiCall()
                        Alerts.showSuccessDialog(
                            requireContext(),
                            R.drawable.success_new,
                            message, false
                        ) {
                            resetInput()
                            hostActivity.binding.ivBacks.performClick()
                        }
                    } else {
                        Alerts.showErrorDialog(
                            requireContext(),
                            R.drawable.errorimage,
                            message
                        ) {
                            resetInput()
                        }
                    }
                }
            }

            // A progress indicator is shown through the host while the request runs and hidden on
            // success or error.
            Status.LOADING -> {
                hostActivity.show()
            }

            Status.ERROR -> {
                hostActivity.hide()
                // errorImg and message are force-unwrapped, so an error state must carry both or
                // this line throws.
                Alerts.showErrorDialog(
                    requireContext(),
                    response.errorImg!!,
                    response.message!!
                )
            }
        }
    }

}
