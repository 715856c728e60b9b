/*
 * Lets the user build a list of three-digit pana bids, checks each one against the single, double
 * and triple pana lists and the ticked SP/DP/TP boxes, and submits the list for the current
 * provider and session. Points build up in map, keyed by the three-digit string. setAdapter and
 * updateBidSummary derive bidItems, the bid count and the point total from that map. The wallet
 * balance arrives through MainViewModel LiveData and caps how many points can be added. Submission
 * goes through a summary dialog to SubmitBidViewModel, and handleSubmitBidRes handles its LiveData
 * result by refreshing the balance and clearing the inputs.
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
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.adapter.BidSummaryAdapter
import com.dorsanex.databinding.FragmentChoicePanaSPDPBinding
import com.dorsanex.modal.request.BidDataBody
import com.dorsanex.modal.request.MainBidSubmitReq
import com.dorsanex.modal.response.BidSubmitRes
import com.dorsanex.modal.response.HomeMarketData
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt injects the view models declared by delegate; mainVm and appPreference are borrowed from
 * the host activity instead.
 */
@AndroidEntryPoint(Fragment::class)
class ChoicePanaSPDP : Hilt_ChoicePanaSPDP() {

    internal lateinit var binding: FragmentChoicePanaSPDPBinding

    /**
     * These are assigned in onCreateView, so nothing may read them before the view is created.
     */
    private lateinit var hostActivity: GameNavigationActivity
    private lateinit var appPreference: AppPreference
    private lateinit var mainVm: MainViewModel
    private val shareVm: SharedViewModel by activityViewModels()
    private val submitBidVm: SubmitBidViewModel by viewModels()

    // ── State ──────────────────────────────────────────────
    private var from = 0
    /**
     * Filled from SharedViewModel in initialSetup; read only for the toolbar title and the initial
     * open or close session.
     */
    private var homeMarketData: HomeMarketData? = null
    private var gameType = ""
    private var isOpen = false
    private var isClose = true

    /**
     * Kept current by the wallet LiveData observer; the add-bid check and the summary dialog
     * compare points against it.
     */
    internal var walletBalance = 0.0
    /**
     * Sum of all non-zero points in map, recomputed by updateBidSummary; it is not increased
     * directly when a bid is added.
     */
    internal var bidPoints = 0
    private var bids = 0

    /**
     * Pana string to points, stored as text; adding the same pana again sums into the existing
     * entry instead of creating a duplicate.
     */
    internal val map = mutableMapOf<String, String>()
    /**
     * The adapter receives this same list, and setAdapter replaces its contents on the main thread
     * from the non-zero map entries.
     */
    internal val bidItems = arrayListOf<BidDataBody>()
    internal val bidAdapter by lazy { BidSummaryAdapter() }

    // ── Digit validation lists ─────────────────────────────
    internal val validSP = GameDigitList.SINGLEPANA
    internal val validDP = GameDigitList.DOUBLEPAPA
    internal val validTP = GameDigitList.TRIPPLEPANA

    // ── Lifecycle ──────────────────────────────────────────
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast throws if this fragment is hosted by any other activity.
        hostActivity = requireActivity() as GameNavigationActivity
        mainVm = hostActivity.mainVm
        appPreference = hostActivity.appPreference
        from = hostActivity.from

        binding = FragmentChoicePanaSPDPBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Adapter and delete callback are wired before the observers, so a balance or submit result
     * arriving early finds the list ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        initialSetup()
        observer()
        apiCall()
        setBtnClick()
    }

    // ── Observers ──────────────────────────────────────────
    private fun observer() {
        // Every emitted balance overwrites the local copy, including the refresh requested after a
        // successful submit.
        mainVm.currentWalletBalanceLiveData.observe(viewLifecycleOwner) { walletBalance = it }
        submitBidVm.submitMainMarketBidLiveData.observe(viewLifecycleOwner) { it?.let(::handleSubmitBidRes) }
    }

    // ── Extensions ─────────────────────────────────────────
    fun AppCompatAutoCompleteTextView.onTextChanged(listener: (String) -> Unit) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                listener(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    // ── UI Setup ───────────────────────────────────────────
    private fun setBtnClick() {
        // Final submit: rebuild the bid list from the entered points, then show the summary
        binding.bid.btnFinalSubmit.setOnClickListener {
            // The list is rebuilt off the main thread from the map, skipping entries with 0
            // points; the summary opens only when the balance covers the total (submitBids).
            lifecycleScope.launch(Dispatchers.Default) { submitBids() }
        }

        // Auto-focus between digit fields
        with(binding) {
            // Each digit box holds one digit, so reaching length 1 moves focus on: left to middle
            // to right to points.
            actLeftDigits.onTextChanged { if (it.isNotEmpty() && it.length == 1) actMiddleDigits.requestFocus() }
            actMiddleDigits.onTextChanged { if (it.isNotEmpty() && it.length == 1) actRightDigits.requestFocus() }
            actRightDigits.onTextChanged { if (it.isNotEmpty() && it.length == 1) etPoints.requestFocus() }

            // Validate the entered pana and add it as a bid
            btnAddBid.setOnClickListener {
                val points    = etPoints.text.toString().trim()
                val leftDgt   = actLeftDigits.text.toString()
                val middleDgt = actMiddleDigits.text.toString()
                val rightDgt  = actRightDigits.text.toString()
                val pair      = leftDgt + middleDgt + rightDgt

                // Joined digits, e.g. "1","2","3" gives "123", must be in at least one list before
                // the type boxes are considered.
                val isInvalidPair = pair !in validSP && pair !in validDP && pair !in validTP

                val cbSP = cbSp.isChecked
                val cbDP = cbDp.isChecked
                val cbTP = cbTp.isChecked
                val hasType = cbSP || cbDP || cbTP

                // Branches run top to bottom, so an empty digit box is reported before pana
                // validity, type selection or empty points.
                when {
                    leftDgt.isEmpty() -> {
                        actLeftDigits.error = "Please Enter Digit!"
                        actLeftDigits.requestFocus()
                    }
                    middleDgt.isEmpty() -> {
                        actMiddleDigits.error = "Please Enter Digit!"
                        actMiddleDigits.requestFocus()
                    }
                    rightDgt.isEmpty() -> {
                        actRightDigits.error = "Please Enter Digit!"
                        actRightDigits.requestFocus()
                    }
                    isInvalidPair -> {
                        context?.let { ctx ->
                            Alerts.showErrorDialog(ctx, R.drawable.errorimage,
                                "Entered Digits is not making valid SP, DP or TP") {
                                actLeftDigits.text?.clear()
                                actMiddleDigits.text?.clear()
                                actRightDigits.text?.clear()
                                etPoints.text?.clear()
                                actLeftDigits.requestFocus()
                            }
                        }
                    }
                    !hasType -> {
                        context?.let { ctx ->
                            Alerts.showErrorDialog(ctx, R.drawable.errorimage,
                                "Please Select SP, DP or TP") {
                                actLeftDigits.text?.clear()
                                actMiddleDigits.text?.clear()
                                actRightDigits.text?.clear()
                                etPoints.text?.clear()
                                actLeftDigits.requestFocus()
                            }
                        }
                    }
                    points.isEmpty() -> {
                        etPoints.error = "Please Enter Valid Points!"
                        etPoints.requestFocus()
                    }
                    (cbSP && pair in validSP) || (cbDP && pair in validDP) || (cbTP && pair in validTP) -> {
                        // Checks the new points plus the points already bid against the balance,
                        // e.g. balance 100 with 60 already bid lets 40 through but rejects 50.
                        if ((points.toDoubleOrNull() ?: 0.0) + bidPoints <= walletBalance) {
                            lifecycleScope.launch(Dispatchers.Default) {
                                // A repeat of "123" with 20 then 30 points leaves map["123"] as
                                // "50"; points that do not parse as an integer add 0.
                                val previous = map[pair]?.toIntOrNull() ?: 0
                                map[pair] = (previous + (points.toIntOrNull() ?: 0)).toString()
                                // The list and summary touch views, so they run back on the main
                                // thread after the map update.
                                withContext(Dispatchers.Main) {
                                    setAdapter()
                                    updateBidSummary()
                                }
                            }
                        } else {
                            context?.let { ctx ->
                                Alerts.showErrorDialog(ctx, R.drawable.errorimage,
                                    "Your wallet balance is not sufficient!") {
                                    etPoints.text?.clear()
                                }
                            }
                        }
                    }
                    else -> {
                        context?.let { ctx ->
                            Alerts.showErrorDialog(ctx, R.drawable.errorimage,
                                "Entered pana does not match selected SP/DP/TP type!") {
                                actLeftDigits.text?.clear()
                                actMiddleDigits.text?.clear()
                                actRightDigits.text?.clear()
                                etPoints.text?.clear()
                                actLeftDigits.requestFocus()
                            }
                        }
                    }
                }
            }
        }

        // Points IME action
        binding.etPoints.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) binding.btnAddBid.performClick()
            // Returning false lets the keyboard still perform its default handling after the
            // add-bid click.
            false
        }
    }

    // ── API ────────────────────────────────────────────────
    private fun apiCall() {
        mainVm.getWalletBalance()
    }

    // ── Dialogs ────────────────────────────────────────────
    private fun todayDate(): String = try {
        // Formats as day/month/four-digit year with slashes; any formatting failure yields the
        // text "Error".
        SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date())
    } catch (e: Exception) { "Error" }

    /**
     * Leaves quietly when there is no context, the fragment is not attached, or the host reports
     * no provider.
     */
    internal fun bidSubmitDialog() {
        val context = context ?: return
        if (!isAdded || isDetached) return
        val providerData = hostActivity.currentProviderOrShowError() ?: return
        // Only the from == 0 flow shows the summary; other values of from do nothing here.
        if (from == 0) {
            Alerts.showBidSummaryDialog(
                context, bidItems,
                providerData.name, todayDate(),
                binding.tvGameSession.text.toString(),
                bids, bidPoints, walletBalance,
                {
                    // Built only when the user confirms in the dialog, so it uses the session text
                    // and bidItems as they are at that moment.
                    val body = MainBidSubmitReq(
                        appPreference.getString("userLoginId"),
                        providerData.id,
                        binding.tvGameSession.text.toString(),
                        bidItems
                    )
                    // The result comes back through submitMainMarketBidLiveData, which observer
                    // routes to handleSubmitBidRes.
                    submitBidVm.submitMainMarketBid(body)
                }
            )
        }
    }

    internal fun updateBidSummary() {
        // Entries with 0 or unparsable points are skipped, e.g. {"123":"10","456":"0","789":"25"}
        // gives 2 bids and 35 points.
        var totalBids = 0; var totalPoints = 0
        map.forEach { (_, v) ->
            val pts = v.toIntOrNull() ?: 0
            if (pts != 0) { totalBids++; totalPoints += pts }
        }
        bids = totalBids; bidPoints = totalPoints
        binding.bid.tvbids.text   = totalBids.toString()
        binding.bid.tvpoints.text = totalPoints.toString()

        // Clear the inputs for the next bid
        with(binding) {
            actLeftDigits.text?.clear()
            actMiddleDigits.text?.clear()
            actRightDigits.text?.clear()
            etPoints.text?.clear()
            actLeftDigits.requestFocus()
        }
    }

    private fun setupAdapter() {
        binding.rvBidList.adapter = bidAdapter
        // The index is checked because the adapter may report a position that no longer exists
        // after the list changes; the map entry goes first so the summary recount excludes it.
        bidAdapter.onDelete = { position ->
            if (position in bidItems.indices) {
                map.remove(bidItems[position].bidDigit)
                bidItems.removeAt(position)
                val sess = if (from == 0) binding.tvGameSession.text.toString() else "Open"
                bidAdapter.updatedList(bidItems, sess)
                updateBidSummary()
            }
        }
    }
    // ── Adapter ────────────────────────────────────────────
    internal fun setAdapter() {
        // The session text is read on the main thread before the background work starts, because
        // views must not be touched off it.
        val sess = if (from == 0) binding.tvGameSession.text.toString() else "Open"
        lifecycleScope.launch(Dispatchers.Default) {
            val list = arrayListOf<BidDataBody>()
            map.forEach { (digit, pts) ->
                val amount = pts.toIntOrNull() ?: 0
                if (amount != 0) list += BidDataBody(digit, amount)
            }
            // bidItems is mutated only here on the main thread, so the adapter never sees a
            // half-built list.
            withContext(Dispatchers.Main) {
                bidItems.clear()
                bidItems.addAll(list)
                bidAdapter.updatedList(bidItems, sess)
            }
        }
    }
    // ── Initial Setup ──────────────────────────────────────
    private fun initialSetup() {
        // from, provider data and game type from the shared view model override the value copied
        // from the activity; the check below uses whatever they hold after this call.
        shareVm.mainProviderLiveData.observeCurrent(viewLifecycleOwner) {
            from        = it.from
            homeMarketData = it.providerData
            gameType    = it.gameType
        }

        binding.actLeftDigits.requestFocus()
        context?.let { Utils.showKeyBoard(it, binding.actLeftDigits) }

        if (from == 0) {
            hostActivity.binding.title.text = "${homeMarketData?.providerName} - $gameType"
            // A session that is null or anything other than "open", in any case, counts as closed.
            isOpen = homeMarketData?.session.equals("Open", ignoreCase = true)
            binding.tvGameSession.text = if (isOpen) "Open" else "Close"
        }

        setClickListener()
    }

    private fun setClickListener() {
        // The dialog is told whether the open session is available; its two callbacks only change
        // the shown session text.
        binding.clSelectGameType.setOnClickListener {
            val providerData = hostActivity.currentProviderOrShowError() ?: return@setOnClickListener
            val context = context ?: return@setOnClickListener
            Alerts.showBidSelectTypeDialog(
                context, isOpen, providerData.name,
                { binding.tvGameSession.text = "Open" },
                { binding.tvGameSession.text = "Close" }
            )
        }
    }

    // ── Helpers ────────────────────────────────────────────
    internal fun resetInput() {
        // Clears both collections and counters, then setAdapter pushes an empty list to the
        // adapter.
        bidItems.clear()
        map.clear()
        binding.bid.apply { tvbids.text = "0"; tvpoints.text = "0" }
        bids = 0; bidPoints = 0
        setAdapter()
    }

    // ── Response Handler ───────────────────────────────────
    private fun handleSubmitBidRes(response: DataState<JsonObject>) {
        if (!isAdded) return
        val context = context ?: return
        // LOADING shows the host's indicator, and SUCCESS and ERROR hide it; any other status is
        // ignored.
        when (response.status) {
            Status.SUCCESS -> {
                hostActivity.hide()
                // A SUCCESS status only means the call returned; the parsed status field decides
                // whether the bids were accepted.
                val res = Gson().fromJson(response.data!!.toString(), BidSubmitRes::class.java)
                if (res.status == 1) {
                    // Status 1 stores the returned balance and requests a fresh one, so
                    // walletBalance updates through the observer.
                    appPreference.saveDouble("userWalletBalanceFloat", res.updatedWalletBal)
                    apiCall()
                    Alerts.showSuccessDialog(context, R.drawable.success_new, res.message, false) {
                        // After a successful submit, closing the dialog clears all bids and
                        // triggers the host's back button.
                        resetInput(); hostActivity.binding.ivBacks.performClick()
                    }
                } else {
                    Alerts.showErrorDialog(context, R.drawable.errorimage, res.message) { resetInput() }
                }
            }
            Status.LOADING -> hostActivity.show()
            Status.ERROR   -> {
                hostActivity.hide()
                // Falls back to the default error image and an empty message when the response
                // carries neither.
                Alerts.showErrorDialog(context, response.errorImg ?: R.drawable.errorimage, response.message ?: "")
            }
            else -> {}
        }
    }
}
