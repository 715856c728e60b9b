/*
 * Lets the user build a set of bids on two-digit values from GameDigitList.REDBRACKET, each with
 * points, then submits them to either the main or the jackpot market depending on from. A typed
 * value with points adds to one entry, and with the checkbox ticked the points go on every value
 * in the list. The insertion-ordered map is the single store of bids: bidItems, the bids and
 * bidPoints counters and the summary list are all rebuilt from it after each change. The submit
 * result comes back through SubmitBidViewModel LiveData into handleSubmitBidRes, which clears
 * everything on a final answer.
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
import com.dorsanex.databinding.FragmentRedBracketBinding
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
class RedBracket : Hilt_RedBracket() {

    /**
     * The view binding is assigned in onCreateView, so the click handlers and helpers below assume
     * the view already exists.
     */
    lateinit var binding: FragmentRedBracketBinding
    private lateinit var appPreference: AppPreference
    private lateinit var hostActivity: GameNavigationActivity
    private lateinit var mainVm: MainViewModel
    private val shareVm: SharedViewModel by activityViewModels()
    private val submitBidVm: SubmitBidViewModel by viewModels()

    private var from = 0
    private var gameType = ""

    /**
     * Keys are digit strings and values are point totals stored as strings; insertion order fixes
     * the order of rows in the summary list.
     */
    private val map = linkedMapOf<String, String>()
    private var bids = 0
    private var bidPoints = 0
    private val bidItems = ArrayList<BidDataBody>()

    private var walletBalance = 0.0
    private var homeMarketData: HomeMarketData? = null
    private var jackpotMarketData: JackpotGameData? = null
    private var validRedBrackets: ArrayList<String> = GameDigitList.REDBRACKET

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The host must be a GameNavigationActivity or this cast throws. The view model,
        // preferences and the initial from value are taken from that activity rather than created
        // here.
        hostActivity = requireActivity() as GameNavigationActivity
        mainVm = hostActivity.mainVm
        appPreference = hostActivity.appPreference
        from = hostActivity.from
        binding = FragmentRedBracketBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Each listener and observer is wired on every view creation, and the wallet balance is
     * fetched at once.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialSetup()
        observer()
        apiCall()
        setBtnClick()
        setClickListener()
        setCheckedChangeListener()
    }

    private fun observer() {
        // walletBalance stays 0.0 until the first balance arrives, so any add before then fails
        // the balance check.
        mainVm.currentWalletBalanceLiveData.observe(viewLifecycleOwner) { balance -> walletBalance = balance }
        submitBidVm.submitMainMarketBidLiveData.observe(viewLifecycleOwner) { it?.let { handleSubmitBidRes(it) } }
        submitBidVm.submitJackpotBidLiveData.observe(viewLifecycleOwner) { it?.let { handleSubmitBidRes(it) } }
    }

    private fun setCheckedChangeListener() {
        // Ticking the box hides the digit row, and that hidden state is what the add-bid handler
        // reads to switch to all-values mode.
        binding.cbBrackets.setOnCheckedChangeListener { _, checked ->
            val ctx = context ?: return@setOnCheckedChangeListener
            if (checked) {
                binding.llRedBracket.visibility = View.GONE
                binding.etPoints.requestFocus()
                Utils.showKeyBoard(ctx, binding.etPoints)
            } else {
                binding.llRedBracket.visibility = View.VISIBLE
                binding.actDigits.requestFocus()
                Utils.showKeyBoard(ctx, binding.actDigits)
            }
        }
    }

    private fun setClickListener() {
        // Any non-empty text rebuilds the suggestion adapter, and a second typed character moves
        // focus to the points field.
        binding.actDigits.onTextChanged { text ->
            if (text.isNotEmpty()) {
                initAutoAdapter()
                if (text.length == 2) binding.etPoints.requestFocus()
            }
        }
        binding.btnAddBid.setOnClickListener {
            val pointsStr = binding.etPoints.text.toString().trim()
            val digits = binding.actDigits.text.toString()
            // With the digit input hidden, the points go on every red bracket
            val allBrackets = binding.llRedBracket.visibility != View.VISIBLE

            // Digit checks run only when the digit row is visible; the points checks apply in both
            // modes.
            when {
                !allBrackets && digits.isEmpty() -> {
                    binding.actDigits.error = "Please Enter Valid Jodi Digit!"
                    binding.actDigits.requestFocus()
                }
                !allBrackets && digits.length < 2 -> {
                    binding.actDigits.text?.clear()
                    binding.actDigits.error = "2 Digits Required!"
                    binding.actDigits.requestFocus()
                }
                !allBrackets && digits !in validRedBrackets -> {
                    binding.actDigits.error = "Please Enter Valid Jodi Digit!"
                    binding.actDigits.requestFocus()
                }
                pointsStr.isEmpty() -> {
                    binding.etPoints.error = "Please Enter Valid Points!"
                    binding.etPoints.requestFocus()
                }
                (pointsStr.toDoubleOrNull()?.toInt() ?: 0) <= 0 -> {
                    binding.etPoints.error = "Please Enter Valid Points!"
                    binding.etPoints.requestFocus()
                }
                else -> {
                    val points = pointsStr.toDoubleOrNull()?.toInt() ?: 0
                    // In all-values mode the cost is points times the list size, so 5 points on a
                    // list of n entries costs 5·n.
                    val totalCost = if (allBrackets) points * validRedBrackets.size.toDouble() else points.toDouble()

                    // bidPoints already holds the total of earlier bids. With a balance of 100, 60
                    // already added and a new cost of 50, the total of 110 is over the balance and
                    // the add is refused.
                    if (totalCost + bidPoints <= walletBalance) {
                        if (allBrackets) {
                            validRedBrackets.forEach { digit ->
                                if (map.containsKey(digit)) {
                                    // Adding the same value again sums the points, so 10 and then
                                    // 15 on one value leave "25".
                                    val old = map[digit]?.toDoubleOrNull()?.toInt() ?: 0
                                    map[digit] = (old + points).toString()
                                } else {
                                    map[digit] = points.toString()
                                }
                            }
                        } else {
                            if (map.containsKey(digits)) {
                                val old = map[digits]?.toDoubleOrNull()?.toInt() ?: 0
                                map[digits] = (old + points).toString()
                            } else {
                                map[digits] = points.toString()
                            }
                        }
                        updateBidSummary()
                        setAdapter()
                    } else {
                        val ctx = context ?: return@setOnClickListener
                        Alerts.showErrorDialog(ctx, R.drawable.errorimage, "Your wallet balance is not sufficient!") {
                            binding.actDigits.text?.clear()
                            binding.etPoints.text?.clear()
                            binding.actDigits.requestFocus()
                        }
                    }
                }
            }
        }
        // Returning false lets the editor's default Done handling run after the simulated click.
        binding.etPoints.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) binding.btnAddBid.performClick()
            false
        }
    }

    private fun createBid() {
        bidItems.isEmpty()
    }

    /**
     * A threshold of 1 makes suggestions show after a single typed character.
     */
    private fun initAutoAdapter() {
        val ctx = context ?: return
        val adapter = ArrayAdapter(ctx, R.layout.row_act_item, validRedBrackets)
        binding.actDigits.threshold = 1
        binding.actDigits.setAdapter(adapter)
        adapter.notifyDataSetChanged()
    }

    /**
     * bids counts the map entries with non-zero points, and bidPoints sums them. Both are
     * recomputed from scratch, so the results do not depend on earlier values.
     */
    private fun updateBidSummary() {
        var tempBids = 0
        var tempPoints = 0
        map.forEach { (_, pts) ->
            val pt = pts.toDoubleOrNull()?.toInt() ?: 0
            if (pt != 0) { tempBids++; tempPoints += pt }
        }
        bids = tempBids
        bidPoints = tempPoints
        binding.bid.tvbids.text = tempBids.toString()
        binding.bid.tvpoints.text = tempPoints.toString()
        binding.actDigits.text?.clear()
        binding.etPoints.text?.clear()
        // Focus returns to whichever input the current mode shows.
        if (binding.llRedBracket.visibility == View.VISIBLE) {
            binding.actDigits.requestFocus()
        } else {
            binding.etPoints.requestFocus()
        }
    }

    /**
     * The summary adapter is created anew on each call, so its delete callback always refers to
     * the current bidItems.
     */
    private fun setAdapter() {
        bidItems.clear()
        for (entry in map.entries) {
            val num = entry.key
            val pt = entry.value.toDoubleOrNull()?.toInt() ?: 0
            if (pt != 0) bidItems.add(BidDataBody(num, pt))
        }

        val adapter = BidSummaryAdapter()
        binding.rvBidList.adapter = adapter
        // Rows are labelled "Close" when from is 0 and "Open" for every other value.
        val gameMode = if (from == 0) "Close" else "Open"
        adapter.updatedList(bidItems, gameMode)

        // A delete removes the entry from both the map and the list, then recomputes the totals,
        // so the counters stay in step with what is shown.
        adapter.onDelete = setOnDelete@{ position ->
            if (position in bidItems.indices) {
                val item = bidItems.getOrNull(position) ?: return@setOnDelete
                map.remove(item.bidDigit)
                bidItems.removeAt(position)
                adapter.updatedList(bidItems, gameMode)
                updateBidSummary()
            }
        }
    }

    /**
     * Forwards only onTextChanged to the lambda, passing the current text as a String.
     */
    fun AppCompatAutoCompleteTextView.onTextChanged(listener: (String) -> Unit) {
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                listener(s.toString())
            }
        })
    }

    private fun setBtnClick() {
        binding.bid.btnFinalSubmit.setOnClickListener {
            // bidItems is rebuilt from the map here, just as in setAdapter. When the list is empty
            // and the balance is enough, neither branch matches and the click does nothing.
            bidItems.clear()
            for (entry in map.entries) {
                val num = entry.key
                val pt = entry.value.toDoubleOrNull()?.toInt() ?: 0
                if (pt != 0) bidItems.add(BidDataBody(num, pt))
            }
            when {
                bidItems.isNotEmpty() && bidPoints <= walletBalance -> bidSubmitDialog()
                // The balance is checked again at submit time because walletBalance may have
                // changed since the bids were added.
                bidPoints > walletBalance -> {
                    val ctx = context ?: return@setOnClickListener
                    Alerts.showErrorDialog(ctx, R.drawable.errorimage, "Your wallet balance is not sufficient!") {
                        binding.etPoints.text?.clear()
                        resetInput()
                    }
                }
            }
        }
    }

    private fun apiCall() { mainVm.getWalletBalance() }

    /**
     * Gives today's date as dd/MM/yyyy for the summary dialog, or "Error" if formatting throws.
     */
    private fun todayDate(): String {
        return try {
            SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date())
        } catch (e: Exception) {
            "Error"
        }
    }

    private fun bidSubmitDialog() {
        val ctx = context ?: return
        if (!isAdded || isDetached) return
        // Stops without showing a dialog when no current provider identity comes back.
        val identity = hostActivity.currentProviderOrShowError() ?: return
        // from 0 builds a MainBidSubmitReq with the "Close" session, and from 2 builds a
        // BidSubmitReq. Any other value shows nothing.
        if (from == 0) {
            Alerts.showBidSummaryDialog(ctx, bidItems, identity.name, todayDate(), "Close", bids, bidPoints, walletBalance, {
                val request = MainBidSubmitReq(appPreference.getString("userLoginId"), identity.id, "Close", bidItems)
                submitBidVm.submitMainMarketBid(request)
            })
        } else if (from == 2) {
            val title = getString(R.string.jackpot_game_format, gameType)
            Alerts.showBidSummaryDialog(ctx, bidItems, title, identity.name, "Open", bids, bidPoints, walletBalance, {
                val request = BidSubmitReq(appPreference.getString("userLoginId"), identity.id, bidItems)
                submitBidVm.submitJackpotBid(request)
            })
        }
    }

    private fun initialSetup() {
        // These callbacks overwrite from, the market data and gameType. The title code below reads
        // those fields right after the observers are registered.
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
        // Without a context the keyboard and the toolbar title are both skipped.
        val ctx = context ?: return
        Utils.showKeyBoard(ctx, binding.actDigits)

        if (from == 0) {
            hostActivity.binding.title.text = "${homeMarketData?.providerName} - $gameType"
        } else if (from == 2) {
            val pName = jackpotMarketData?.providerName ?: ""
            hostActivity.binding.title.text = getString(R.string.jackpot_title_format, pName, gameType)
        }
    }

    /**
     * Clears both the map and the counters, then calls setAdapter so the summary list shows empty.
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
     * The same handler serves both the main and the jackpot submit LiveData. LOADING shows the
     * host's progress indicator, and every other handled status hides it first.
     */
    private fun handleSubmitBidRes(response: DataState<JsonObject>) {
        if (!isAdded) return
        val ctx = context ?: return

        when (response.status) {
            Status.LOADING -> hostActivity.show()
            Status.ERROR -> {
                hostActivity.hide()
                // checkNotNull throws IllegalStateException if an ERROR state has no image or
                // message.
                Alerts.showErrorDialog(
                    ctx,
                    checkNotNull(response.errorImg),
                    checkNotNull(response.message),
                )
            }
            Status.SUCCESS -> {
                hostActivity.hide()
                // The raw JsonObject is converted to a string and parsed again into BidSubmitRes
                // with Gson.
                val res = Gson().fromJson(
                    checkNotNull(response.data).toString(),
                    BidSubmitRes::class.java
                )
                // A status of 1 means success. The new balance is saved to preferences and fetched
                // again, and closing the dialog resets the input and fires the host's back button.
                if (res.status == 1) {
                    appPreference.saveDouble("userWalletBalanceFloat", res.updatedWalletBal)
                    apiCall()
                    Alerts.showSuccessDialog(ctx, R.drawable.success_new, res.message, false) {
                        resetInput()
                        hostActivity.binding.ivBacks.performClick()
                    }
                } else {
                    // Any other status shows the server message and still clears all entered bids.
                    Alerts.showErrorDialog(ctx, R.drawable.errorimage, res.message) {
                        resetInput()
                    }
                }
            }
            else -> Unit
        }
    }
}
