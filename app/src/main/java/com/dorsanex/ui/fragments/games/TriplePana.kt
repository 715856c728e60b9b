/*
 * Collects triple pana bids and submits them as either a main-market or a starline bid. A typed
 * three-digit pana must appear in GameDigitList.TRIPPLEPANA, and its points must be positive and
 * fit within the wallet balance. Accepted bids go into an insertion-ordered map keyed by pana,
 * where repeated panas have their points summed. Each change to that map recomputes the totals and
 * rebuilds the list and bidItems. Final submit checks the balance again and shows a summary dialog
 * whose confirm action calls SubmitBidViewModel. The resulting LiveData states are handled in one
 * place, which on success stores the new balance, clears all bids and goes back.
 */
package com.dorsanex.ui.fragments.games

import androidx.fragment.app.Fragment
import android.annotation.SuppressLint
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
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.adapter.BidSummaryAdapter
import com.dorsanex.databinding.FragmentTriplePanaBinding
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
import java.util.LinkedHashMap
import java.util.Locale

@AndroidEntryPoint(Fragment::class)
class TriplePana : Hilt_TriplePana() {
    /**
     * Inflated in onCreateView and used by every method below, so none of them may run before the
     * view exists.
     */
    lateinit var binding: FragmentTriplePanaBinding
    private lateinit var hostActivity: GameNavigationActivity
    private lateinit var appPreference: AppPreference
    private val shareVm: SharedViewModel by activityViewModels()
    private val submitBidVm: SubmitBidViewModel by viewModels()
    private lateinit var mainVm: MainViewModel
    /**
     * Comes from mainVm's balance LiveData and stays 0.0 until the first value arrives, so until
     * then any positive bid fails the balance check.
     */
    private var walletBalance: Double = 0.0
    private var isClose: Boolean = true
    private var gameType = ""
    /**
     * Starts as the host activity's value and may be replaced by the shared view model observers;
     * 0 selects the main-market path, 1 the starline path, and any other value takes neither
     * branch.
     */
    private var from = 0
    /**
     * Maps pana to its total points as a string; LinkedHashMap keeps panas in the order they were
     * first added, and that is the order of the bid list.
     */
    private val map = LinkedHashMap<String, String>()
    /**
     * Rebuilt from map, skipping zero totals, before being shown in the list, the summary dialog
     * and the request.
     */
    private val bidItems = arrayListOf<BidDataBody>()
    /**
     * Cached count and point total written only by updateBidSummary and resetInput; the dialogs
     * and the balance checks read these rather than recomputing.
     */
    private var bids = 0
    private var bidPoints = 0
    private var starlineMarketData: StarLineGameData? = null
    private var homeMarketData: HomeMarketData? = null
    /**
     * True when the home market's session equals "Open" ignoring case; it is also passed to the
     * session-type dialog.
     */
    private var isOpen = false
    private val validTripplePana = GameDigitList.TRIPPLEPANA

    /**
     * The cast throws if the fragment is hosted by any other activity; the view model, preferences
     * and from are taken from that host.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        hostActivity = requireActivity() as GameNavigationActivity
        mainVm = hostActivity.mainVm
        appPreference = hostActivity.appPreference
        from = hostActivity.from
        binding = FragmentTriplePanaBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initialSetup runs first because it sets from, the market data and the listeners that the
     * later steps and clicks depend on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialSetup()
        observer()
        apiCall()
        setBtnClick()
    }

    private fun observer() = with(binding) {
        mainVm.currentWalletBalanceLiveData.observe(viewLifecycleOwner) { balance ->
            walletBalance = balance
        }
        // Both submit streams share one handler, and null emissions are ignored.
        submitBidVm.submitMainMarketBidLiveData.observe(viewLifecycleOwner) {
            it?.let { response -> handleSubmitBidRes(response) }
        }
        submitBidVm.submitStarLineBidLiveData.observe(viewLifecycleOwner) {
            it?.let { response -> handleSubmitBidRes(response) }
        }
    }

    /**
     * Forwards each text change to the listener as a String and ignores the before and after
     * callbacks.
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
        //Final Submit
        binding.bid.btnFinalSubmit.setOnClickListener {
            bidItems.clear()
            map.forEach { (digit, points) ->
                val updatedPoints = points.toDoubleOrNull()?.toInt() ?: 0
                if (updatedPoints != 0) {
                    bidItems.add(BidDataBody(digit, updatedPoints))
                }
            }
            // Shows the summary only when at least one non-zero bid exists and the total fits the
            // balance; with no bids and enough balance nothing happens.
            if (bidItems.size > 0 && bidPoints <= walletBalance) {
                bidSubmitDialog()
            } else if (bidPoints > walletBalance) {
                context ?: return@setOnClickListener
                Alerts.showErrorDialog(
                    requireContext(),
                    R.drawable.errorimage,
                    "Your wallet balance is not sufficient!"
                ) {
                    // The balance error wipes every pending bid, not just the current entry.
                    binding.etPoints.text?.clear()
                    resetInput()
                }
            }
        }
        // Validate the pana while it is typed
        binding.actDigits.onTextChanged {
            // Validation waits for exactly three characters, so "11" is left alone. "123" is
            // checked against the valid list and cleared if absent, and clearing re-enters this
            // listener with an empty string, which is skipped.
            var digit = it
            if (digit.isNotEmpty()) {
                initAutoAdapter()
                if (digit.length == 3) {
                    val available = validTripplePana.contains(digit)
                    if (!available) {
                        binding.actDigits.text?.clear()
                        binding.actDigits.error = "Please Enter Valid Pana!"
                        binding.actDigits.requestFocus()
                    } else {
                        binding.etPoints.requestFocus()
                    }
                }
            }
        }

        // Rejects empty or unknown panas before looking at points, so an invalid pana never
        // reaches the map.
        binding.btnAddBid.setOnClickListener {
            val points = binding.etPoints.text.toString().trim()
            val digits = binding.actDigits.text.toString().trim()
            if (digits.length == 0) {
                binding.actDigits.error = "Please Enter Valid Pana!"
                binding.actDigits.requestFocus()
                return@setOnClickListener
            }
            val available = validTripplePana.contains(digits)
            if (!available) {
                val safeContext = context ?: return@setOnClickListener
                Alerts.showErrorDialog(
                    safeContext,
                    R.drawable.errorimage,
                    "Please Enter Valid Pana!"
                ) {
                    binding.actDigits.text?.clear()
                    binding.etPoints.text?.clear()
                    binding.actDigits.requestFocus()
                    Utils.showKeyBoard(safeContext, binding.actDigits)
                }
                return@setOnClickListener
            }

            // Points are parsed as a double and truncated, so "12.7" counts as 12; non-numeric
            // text or anything below 1 becomes 0 or less and is rejected.
            if (points == "" || points.toDoubleOrNull()
                    ?.toInt() ?: 0 <= 0
            ) {
                binding.etPoints.error = "Please Enter Valid Points!"
                binding.etPoints.requestFocus()
            } else if ((points.toDoubleOrNull()?.toInt() ?: 0) + bidPoints <= walletBalance) {
                // A repeated pana adds to its total: map["111"] = "20" plus 30 points becomes
                // "50".
                if (map.containsKey(digits)) {
                    val amount = map[digits]?.toDoubleOrNull()?.toInt() ?: 0
                    map[digits] = (amount + (points.toDoubleOrNull()?.toInt() ?: 0)).toString()
                } else {
                    map[digits] = (points.toDoubleOrNull()?.toInt() ?: 0).toString()
                }
                // The totals must be updated before the list is rebuilt; updateBidSummary also
                // clears both inputs for the next entry.
                updateBidSummary()
                setAdapter()
            } else {
                context ?: return@setOnClickListener
                Alerts.showErrorDialog(
                    requireContext(),
                    R.drawable.errorimage,
                    "Your wallet balance is not sufficient!"
                ) {
                    binding.actDigits.text?.clear()
                    binding.etPoints.text?.clear()
                    binding.actDigits.requestFocus()
                }
            }
        }

        // The Done key triggers the add button; returning false leaves the keyboard's default
        // handling in place.
        binding.etPoints.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.btnAddBid.performClick()
            }
            false
        }

    }

    /**
     * Builds a new suggestion adapter on every keystroke, with suggestions appearing after one
     * character.
     */
    private fun initAutoAdapter() {
        context ?: return
        val adapter = ArrayAdapter(requireContext(), R.layout.row_act_item, validTripplePana)
        binding.actDigits.threshold = 1
        binding.actDigits.setAdapter(adapter)
        adapter.notifyDataSetChanged()
    }

    private fun apiCall() {
        mainVm.getWalletBalance()
    }

    /**
     * Gives today's date as dd/MM/yyyy, or the text "Error" if formatting throws.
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
        context ?: return
        if (!isAdded || isDetached) return
        // currentProviderOrShowError returns null when no provider is available, and the dialog is
        // then skipped.
        val providerModel = hostActivity.currentProviderOrShowError() ?: return
        // The main-market request carries the session shown on screen, while the starline request
        // has no session.
        if (from == 0) {
            Alerts.showBidSummaryDialog(
                context = requireContext(),
                bidItems = bidItems,
                providerName = providerModel.name,
                providerDate = todayDate(),
                gameSession = binding.tvGameSession.text.toString(),
                bidCount = bids,
                bidPoints = bidPoints,
                walletBalance = walletBalance,
                onSubmitClick = {
                    val req = MainBidSubmitReq(
                        appPreference.getString("userLoginId"),
                        providerModel.id,
                        binding.tvGameSession.text.toString(),
                        bidItems
                    )
                    submitBidVm.submitMainMarketBid(req)
                }
            )
        } else if (from == 1) {
            // The starline dialog shows a name formatted from gameType and the provider name in
            // the date slot, and its session is always "Open".
            val provider = getString(R.string.starline_game_format, gameType)
            Alerts.showBidSummaryDialog(
                context = requireContext(),
                bidItems = bidItems,
                providerName = provider,
                providerDate = providerModel.name,
                gameSession = "Open",
                bidCount = bids,
                bidPoints = bidPoints,
                walletBalance = walletBalance,
                onSubmitClick = {
                    val req = BidSubmitReq(
                        appPreference.getString("userLoginId"),
                        providerModel.id,
                        bidItems
                    )
                    submitBidVm.submitStarLineBid(req)
                }
            )
        }
    }

    /**
     * Counts only entries with non-zero points. For {"111":"20","222":"30"} this gives 2 bids and
     * 50 points.
     */
    private fun updateBidSummary() {
        var bidCount = 0
        var pointTotal = 0
        map.forEach { (_, value) ->
            val amount = value.toDoubleOrNull()?.toInt() ?: 0
            if (amount != 0) {
                bidCount++
                pointTotal += amount
            }
        }
        bids = bidCount
        bidPoints = pointTotal
        binding.bid.tvbids.text = bidCount.toString()
        binding.bid.tvpoints.text = pointTotal.toString()
        binding.actDigits.text?.clear()
        binding.etPoints.text?.clear()
        binding.actDigits.requestFocus()
    }

    /**
     * Creates a new adapter each time and passes the session label shown next to each bid.
     */
    @SuppressLint("SetTextI18n")
    fun setAdapter() {
        bidItems.clear()

        map.forEach { (digit, points) ->
            val updatedPoints = points.toDoubleOrNull()?.toInt() ?: 0
            if (updatedPoints != 0) {
                bidItems.add(BidDataBody(digit, updatedPoints))
            }
        }
        val adapter = BidSummaryAdapter()
        binding.rvBidList.adapter = adapter

        // The main market uses the selected Open or Close label, and starline always shows "Open".
        val session = if (from == 0) binding.tvGameSession.text.toString() else "Open"

        adapter.updatedList(bidItems, session)

        // The position indexes bidItems, so the entry is removed from both map and bidItems before
        // the totals are recomputed.
        adapter.onDelete = { position ->
            val item = bidItems.getOrNull(position)
            if (item != null) {
                map.remove(item.bidDigit)
                bidItems.removeAt(position)
                adapter.updatedList(bidItems, session)
                updateBidSummary()
            }
        }
    }

    /**
     * The title and session below use from, homeMarketData and gameType as they stand once these
     * observers are registered.
     */
    private fun initialSetup() {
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
        // Without a context, setup stops here, so the title, session and click listener are not
        // set.
        context ?: return
        Utils.showKeyBoard(requireContext(), binding.actDigits)
        if (from == 0) {
            hostActivity.binding.title.text =
                "${homeMarketData?.providerName} - ${gameType}"
            // Any session other than "Open" ignoring case, including a missing market, is shown as
            // "Close".
            isOpen = homeMarketData?.session.equals("Open", true)
            binding.tvGameSession.text = if (isOpen) "Open" else "Close"
        } else if (from == 1) {
            // Starline hides the session selector, since its bids always use "Open".
            binding.llGameType.isVisible = false
            hostActivity.binding.title.text =
                getString(R.string.starline_title_format, starlineMarketData?.providerName ?: "", this@TriplePana.gameType)
        }
        setClickListener()
    }

    /**
     * The chosen session rewrites the label, and setAdapter redraws the list with the new session.
     */
    private fun setClickListener() {
        binding.clSelectGameType.setOnClickListener {
            if (!isAdded) return@setOnClickListener
            context ?: return@setOnClickListener
            val home = hostActivity.currentProviderOrShowError() ?: return@setOnClickListener
            Alerts.showBidSelectTypeDialog(
                context = requireContext(),
                session = isOpen,
                providerName = home.name,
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
     * Clears all pending bids and zeroes the totals, both on screen and in the cached fields.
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

    /**
     * LOADING shows the host's loader, and both SUCCESS and ERROR hide it before showing a dialog.
     */
    private fun handleSubmitBidRes(it: DataState<JsonObject>) {
        if (!isAdded) return
        context ?: return
        when (it.status) {
            Status.SUCCESS -> {
                hostActivity.hide()
                val submitRes =
                    Gson().fromJson(it.data!!.toString(), BidSubmitRes::class.java)
                // Status 1 means the bid was accepted; any other status shows the server message
                // and then clears the bids.
                if (submitRes.status == 1) {
                    // Stores the balance returned by the server, and apiCall then asks for a fresh
                    // balance for walletBalance.
                    appPreference.saveDouble(
                        "userWalletBalanceFloat",
                        submitRes.updatedWalletBal
                    )
                    apiCall()
                    Alerts.showSuccessDialog(
                        context = requireContext(),
                        successImg = R.drawable.success_new,
                        successMsg = submitRes.message,
                        isHeadingVisible = false
                    ) {
                        resetInput()
                        // After the success dialog, clicks the host's back button to leave this
                        // screen.
                        hostActivity.binding.ivBacks.performClick()
                    }
                } else {
                    Alerts.showErrorDialog(
                        context = requireContext(),
                        errorImg = R.drawable.errorimage,
                        errorMsg = submitRes.message
                    ) {
                        resetInput()
                    }
                }
            }

            Status.LOADING -> {
                hostActivity.show()
            }

            // The error dialog uses the image and message carried by the DataState itself.
            Status.ERROR -> {
                hostActivity.hide()
                Alerts.showErrorDialog(
                    context = requireContext(),
                    errorImg = it.errorImg!!,
                    errorMsg = it.message!!
                )
            }
            else -> {}
        }
    }
}
