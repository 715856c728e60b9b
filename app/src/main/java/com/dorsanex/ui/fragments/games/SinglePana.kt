/*
 * Builds a screen for placing single pana bids: a typed three-digit pana is checked against
 * GameDigitList.SINGLEPANA, points are entered, and each add merges into a running total per pana
 * held in map. The map is the source for everything else, because updateBidSummary, setAdapter and
 * the final submit all rebuild counts and bidItems from it. Final submit checks the total against
 * the wallet balance observed from MainViewModel, shows a summary dialog and sends a main market
 * or starline request depending on from. Both submit LiveData streams feed one handler that drives
 * the loader, shows result dialogs and clears the input.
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
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.adapter.BidSummaryAdapter
import com.dorsanex.databinding.FragmentSinglePanaBinding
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
 * The from field picks the mode: 0 sends main market bids with a user-chosen session, and 1 sends
 * starline bids with the session fixed to "Open".
 */
@AndroidEntryPoint(Fragment::class)
class SinglePana : Hilt_SinglePana() {
    /**
     * Scoped to the host activity, not this fragment, so it can deliver the provider data and game
     * type read in initialSetup.
     */
    private val shareVm: SharedViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so its submit results are observed only while this view exists.
     */
    private val submitBidVm: SubmitBidViewModel by viewModels()
    internal lateinit var binding: FragmentSinglePanaBinding
    private lateinit var hostActivity: GameNavigationActivity
    private lateinit var mainVm: MainViewModel
    private lateinit var appPreference: AppPreference
    /**
     * Set from the provider's session in initialSetup, and passed to the session picker dialog.
     */
    private var isOpen = false
    private var from = 0
    private var isClose = true
    private var homeMarketData: HomeMarketData? = null
    private var starlineMarketData: StarLineGameData? = null
    private var gameType = ""
    // ------- Common Bid data section Variables
    private var walletBalance = 0.0
    private val map: MutableMap<String, String> = mutableMapOf()
    /**
     * Derived from map; it is rebuilt before each submit and in setAdapter, so direct edits last
     * only until the next rebuild.
     */
    private val bidItems = ArrayList<BidDataBody>()
    private var bids = 0
    /**
     * Kept equal to the sum of map values by updateBidSummary, and compared against walletBalance
     * before any add or submit.
     */
    private var bidPoints = 0
    private val validSinglePana = GameDigitList.SINGLEPANA


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The `as` cast throws if this fragment is hosted by any other activity.
        hostActivity = requireActivity() as GameNavigationActivity
        mainVm = hostActivity.mainVm
        appPreference = hostActivity.appPreference
        // This is only the starting mode; the shared-view-model observers in initialSetup may
        // overwrite it.
        from = hostActivity.from
        binding = FragmentSinglePanaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialSetup runs first so that from and isOpen are set before the listeners that branch
        // on them are attached.
        initialSetup()
        observer()
        // The observer is registered before this fetch so the returned balance reaches
        // walletBalance.
        apiCall()
        setBtnClick()
    }

    private fun observer() {
        // walletBalance stays 0.0 until the first value arrives, so any add before then fails the
        // balance check.
        mainVm.currentWalletBalanceLiveData.observe(viewLifecycleOwner) { walletBal ->
            walletBalance = walletBal
        }

        submitBidVm.submitMainMarketBidLiveData.observe(viewLifecycleOwner) { res ->
            res?.let { handleSubmitBidRes(it) }
        }

        submitBidVm.submitStarLineBidLiveData.observe(viewLifecycleOwner) { res ->
            res?.let { handleSubmitBidRes(it) }
        }
    }

    /**
     * Extension that forwards each edit as a String, ignoring the before and after callbacks.
     */
    fun AppCompatAutoCompleteTextView.onTextChanged(listener: (String) -> Unit) {
        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                listener(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setBtnClick() {

        binding.bid.btnFinalSubmit.setOnClickListener {

            // Rebuilds from map so the submitted list matches the current totals, including rows
            // deleted from the list.
            bidItems.clear()

            // Convert map entries with non-zero numeric values to BidDataBody
            for ((key, value) in map.entries) {
                val intValue = value.toDoubleOrNull()?.toInt() ?: 0
                if (intValue != 0) {
                    bidItems.add(BidDataBody(key, intValue))
                }
            }

            // With no nonzero bids but enough balance, neither branch runs and the click does
            // nothing.
            if (bidItems.size > 0 && bidPoints <= walletBalance) {
                // Show confirmation dialog with the collected bids
                bidSubmitDialog()
            } else if (bidPoints > walletBalance) {
                val context = context ?: return@setOnClickListener
                Alerts.showErrorDialog(
                    context, R.drawable.errorimage,
                    "Your wallet balance is not sufficient!"
                ) {
                    binding.etPoints.text?.clear()
                    // Clears map and the totals, so after a shortfall the user starts over.
                    resetInput()
                }
            }
        }

        binding.actDigits.onTextChanged { s ->
            if (s.isNotEmpty()) {

                // A new adapter is created on every non-empty change; threshold 1 makes
                // suggestions appear from the first typed character.
                initAutoAdapter()
                // Only a complete three-character entry is validated; shorter text is left as it
                // is for further typing.
                if (s.length == 3) {
                    val isValid = validSinglePana.contains(s)
                    if (!isValid) {
                        binding.actDigits.text?.clear()
                        binding.actDigits.setError("Please Enter Valid Pana!")
                        binding.actDigits.requestFocus()
                    } else {
                        binding.etPoints.requestFocus()
                    }
                }
            }
        }

        // Checks run in order: an empty pana, a pana not in the list, non-positive points, then
        // the wallet limit. Only input that passes all four reaches map.
        binding.btnAddBid.setOnClickListener {
            val points = binding.etPoints.text.toString().trim()
            val pno = binding.actDigits.text.toString().trim()

            // A decimal is truncated, so "12.7" becomes 12; non-numeric text becomes 0 and is
            // rejected below.
            val intResult = points.toDoubleOrNull()?.toInt() ?: 0

            if (pno.isEmpty()) {
                binding.actDigits.setError("Please Enter Valid Pana!")
                binding.actDigits.requestFocus()

            } else if (!validSinglePana.contains(pno)) {
                val context = context ?: return@setOnClickListener
                Alerts.showErrorDialog(
                    context,
                    R.drawable.errorimage,
                    "Please Enter Valid Pana!"
                ) {
                    binding.actDigits.text?.clear()
                    binding.etPoints.text?.clear()
                    binding.actDigits.requestFocus()
                    Utils.showKeyBoard(context, binding.actDigits)
                }
            } else if (intResult <= 0) {
                binding.etPoints.setError("Please Enter Valid Points!")
                binding.etPoints.requestFocus()
            } else if ((intResult.toDouble()) + (bidPoints) <= walletBalance) {
                // A repeated pana adds to its total instead of making a second row: 10 and then 15
                // on "123" stores "25".
                if (map.containsKey(pno)) {
                    val prev = (map[pno]?.toDoubleOrNull()?.toInt() ?: 0)
                    map[pno] = (prev + intResult).toString()
                } else {
                    map[pno] = intResult.toString()
                }
                // updateBidSummary recomputes the totals and clears the inputs; setAdapter then
                // redraws the list from map.
                updateBidSummary()
                setAdapter()

            } else {
                val context = context ?: return@setOnClickListener
                Alerts.showErrorDialog(
                    context,
                    R.drawable.errorimage,
                    "Your wallet balance is not sufficient!"
                ) {
                    binding.actDigits.text?.clear()
                    binding.etPoints.text?.clear()
                    binding.actDigits.requestFocus()
                }
            }
        }
        binding.etPoints.setOnEditorActionListener { _, actionID, _ ->
            if (actionID == EditorInfo.IME_ACTION_DONE) {
                binding.btnAddBid.performClick()
            }
            // Returning false leaves the keyboard action to its default handling, even after the
            // add was triggered.
            false
        }
    }

    private fun initAutoAdapter() {
        val context = context ?: return
        val adapter = ArrayAdapter(context, R.layout.row_act_item,validSinglePana)
        binding.actDigits.threshold = 1
        binding.actDigits.setAdapter(adapter)
        adapter.notifyDataSetChanged()
    }

    private fun apiCall() {
        mainVm.getWalletBalance()
    }

    /**
     * Formats the current day as dd/MM/yyyy and falls back to the text "Error" if formatting
     * throws.
     */
    private fun todayDate(): String {
        return try {
            val currentDate = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date())
            currentDate
        } catch (e: Exception) {
            "Error"
        }
    }

    private fun bidSubmitDialog() {
        val context = context ?: return
        if (!isAdded || isDetached) return
        // Returns without a dialog when the host has no current provider; the host handles showing
        // any error.
        val identity = hostActivity.currentProviderOrShowError() ?: return

        if (from == 0) {
            Alerts.showBidSummaryDialog(
                context, bidItems,
                identity.name, todayDate(),
                binding.tvGameSession.text.toString(),
                bids, bidPoints, walletBalance,
                {
                    val loginId = appPreference.getString("userLoginId")
                    val gameId = identity.id
                    // This local shadows the from field and carries the selected session text,
                    // which is sent in the request.
                    val from = binding.tvGameSession.text.toString()
                    val req = MainBidSubmitReq(loginId, gameId, from, bidItems)
                    submitBidVm.submitMainMarketBid(req)
                })
        } else if (from == 1) {
            // The starline dialog gets the game title and provider name in different argument
            // slots, and a fixed "Open" session.
            Alerts.showBidSummaryDialog(
                context, bidItems,
                getString(R.string.starline_game_format, gameType),
                identity.name, "Open",
                bids, bidPoints, walletBalance,
                {
                    val loginId = appPreference.getString("userLoginId")
                    val gameId = identity.id
                    val req = BidSubmitReq(loginId, gameId, bidItems)
                    submitBidVm.submitStarLineBid(req)
                })
        }

    }

    /**
     * Counts only entries whose value parses to nonzero. Example: {"123":"10","456":"20"} gives 2
     * bids and 30 points.
     */
    private fun updateBidSummary() {
        var totalBids = 0
        var totalPoints = 0
        for ((_, valueStr) in map.entries) {
            val value = valueStr.toDoubleOrNull()?.toInt() ?: 0
            if (value != 0) {
                totalBids++
                totalPoints += value
            }
        }
        bids = totalBids
        bidPoints = totalPoints
        binding.bid.tvbids.text = totalBids.toString()
        binding.bid.tvpoints.text = totalPoints.toString()
        // Clears both inputs and puts focus back on the digit field, ready for the next bid.
        binding.actDigits.text?.clear()
        binding.etPoints.text?.clear()
        binding.actDigits.requestFocus()
    }

    /**
     * A new BidSummaryAdapter is made on every call. Its delete callback captures the session
     * label from that moment, so a session change calls this again to refresh it.
     */
    internal fun setAdapter() {

        bidItems.clear()
        for ((key, valueStr) in map.entries) {
            val intValue = valueStr.toDoubleOrNull()?.toInt() ?: 0
            if (intValue != 0) {
                bidItems.add(BidDataBody(key, intValue))
            }
        }

        val adapter = BidSummaryAdapter()
        binding.rvBidList.adapter = adapter
        val type = if (from == 0) {
            binding.tvGameSession.text.toString()
        } else {
            "Open"
        }
        adapter.updatedList(bidItems, type)

        adapter.onDelete = onDelete@{ index ->
            val item = bidItems.getOrNull(index) ?: return@onDelete
            map.remove(item.bidDigit)
            bidItems.removeAt(index)
            adapter.updatedList(bidItems, type)
            // Totals are recomputed after the removal, keeping bidPoints in line with what is
            // still listed.
            updateBidSummary()
        }
    }

    private fun initialSetup() {
        // The branches below read from, homeMarketData and gameType, which are set by these two
        // callbacks.
        shareVm.mainProviderLiveData.observeCurrent(viewLifecycleOwner) { data ->
            from = data.from
            homeMarketData = data.providerData
            gameType = data.gameType
        }

        shareVm.starlineProviderLiveData.observeCurrent(viewLifecycleOwner) { data ->
            from = data.from
            starlineMarketData = data.providerData
            gameType = data.gameType
        }

        binding.actDigits.requestFocus()
        // If the fragment has no context, setup stops here, and neither the title nor the session
        // picker listener is set.
        val context = context ?: return
        Utils.showKeyBoard(context, binding.actDigits)

        if (from == 0) {
            hostActivity.binding.title.text = "${homeMarketData?.providerName} - $gameType"
            // The comparison ignores case; a null provider or session gives false, so the label
            // shows "Close".
            isOpen = homeMarketData?.session.equals("Open", true)
            binding.tvGameSession.text = if (isOpen) "Open" else "Close"

        } else if (from == 1) {
            // Starline hides the session selector, which matches its fixed "Open" session.
            binding.llGameType.isVisible = false
            hostActivity.binding.title.text =
                getString(
                    R.string.starline_title_format,
                    starlineMarketData?.providerName ?: "",
                    "$gameType",
                )
        }
        setClickListener()
    }

    private fun setClickListener() {
        // Picking a session relabels tvGameSession and rebuilds the list so each row shows the new
        // session.
        binding.clSelectGameType.setOnClickListener {
            if (!isAdded) return@setOnClickListener
            val context = context ?: return@setOnClickListener
            val identity = hostActivity.currentProviderOrShowError() ?: return@setOnClickListener
            Alerts.showBidSelectTypeDialog(
                context,
                isOpen,
                identity.name,
                {
                    binding.tvGameSession.text = "Open"
                    setAdapter()
                },
                {
                    binding.tvGameSession.text = "Close"
                    setAdapter()
                }
            )
        }
    }

    /**
     * Clears the bids, their totals and the list. It is used after a wallet shortfall and after
     * every server reply to a submit.
     */
    internal fun resetInput() {

        bidItems.clear()
        map.clear()
        binding.bid.tvbids.text = "0"
        binding.bid.tvpoints.text = "0"
        bids = 0
        bidPoints = 0
        setAdapter()
    }

    /**
     * A single handler for both the main market and the starline submit results.
     */
    private fun handleSubmitBidRes(response: DataState<JsonObject>) {
        if (!isAdded) return
        val context = context ?: return

        when (response.status) {

            Status.SUCCESS -> {
                hostActivity.hide()
                // On success, data must be non-null; the raw JSON is parsed into BidSubmitRes.
                val data = Gson().fromJson(response.data!!.toString(), BidSubmitRes::class.java)
                // Only a status of 1 counts as accepted; any other value shows the server's
                // message and clears the bids.
                if (data.status.toInt() == 1) {
                    // Saves the returned balance locally, then apiCall fetches the balance again
                    // so walletBalance updates.
                    appPreference.saveDouble(
                        "userWalletBalanceFloat",
                        data.updatedWalletBal
                    )
                    apiCall()
                    Alerts.showSuccessDialog(
                        context,
                        R.drawable.success_new,
                        data.message,
                        false
                    ) {
                        resetInput()
                        // After the success dialog closes, the bids are cleared and the host's
                        // back button is clicked to leave the screen.
                        hostActivity.binding.ivBacks.performClick()
                    }
                } else {
                    Alerts.showErrorDialog(
                        context,
                        R.drawable.errorimage,
                        data.message
                    ) {
                        resetInput()
                    }
                }
            }

            // Both errorImg and message must be non-null for an ERROR state, or the `!!` throws.
            Status.ERROR -> {
                hostActivity.hide()
                Alerts.showErrorDialog(
                    context,
                    response.errorImg!!,
                    response.message!!
                )
            }

            Status.LOADING -> {
                // The host's loader stays up until a SUCCESS or ERROR state hides it.
                hostActivity.show()
            }

            else -> {}
        }
    }
}
