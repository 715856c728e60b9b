/*
 * Collects bids keyed by two three-character entries picked from a fixed list, each with a point
 * amount, and submits them for the current provider. The add button checks both entries and the
 * points against that list and the wallet balance, then merges the amount into a string map keyed
 * "open-close". The on-screen counts, the visible list and the submitted bidItems are all rebuilt
 * from that map. The wallet balance arrives through MainViewModel LiveData, which apiCall
 * triggers, and the submit outcome comes back through SubmitBidViewModel LiveData into
 * handleSubmitBidRes. onCreateView must capture the host's view model, preferences and from before
 * onViewCreated registers observers, fetches the balance and wires the buttons.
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
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.adapter.BidSummaryAdapter
import com.dorsanex.databinding.FragmentFullSangamBinding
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

@AndroidEntryPoint(Fragment::class)
class FullSangam : Hilt_FullSangam() {

    private lateinit var binding: FragmentFullSangamBinding
    private lateinit var hostActivity: GameNavigationActivity
    /**
     * Stays 0.0 until the first balance emission, so until then every add with positive points is
     * refused as insufficient.
     */
    private var walletBalance = 0.0
    private lateinit var appPreference: AppPreference
    /**
     * bids and bidPoints are totals recomputed from map by updateBidSummary and zeroed by
     * resetInput; bidPoints is what both balance checks compare.
     */
    private var bids = 0
    private var bidPoints = 0
    private lateinit var mainVm: MainViewModel

    private val shareVm: SharedViewModel by activityViewModels()
    private val submitBidVm: SubmitBidViewModel by viewModels()
    /**
     * Taken from the host in onCreateView and may be overwritten by the shared provider pack; only
     * the value 0 enables the title update and the summary dialog.
     */
    private var from = 0
    private var homeMarketData: HomeMarketData? = null
    private var gameType = ""
    private val map: MutableMap<String, String> = mutableMapOf()
    /**
     * Rebuilt from map on the main thread by setAdapter and by final submit; the summary dialog
     * and the request receive this same list instance.
     */
    private val bidItems = ArrayList<BidDataBody>()


    /**
     * Every accepted entry must appear in this list, which also feeds both autocomplete adapters.
     */
    private val fullPanaArray = GameDigitList.FULLPANALIST

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The cast throws if another activity hosts this fragment; the host's objects are captured
        // here because the observers and handlers set up later read them.
        hostActivity = requireActivity() as GameNavigationActivity
        mainVm = hostActivity.mainVm
        appPreference = hostActivity.appPreference
        from = hostActivity.from
        binding = FragmentFullSangamBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialSetup()
        observer()
        apiCall()
        setBtnClick()

    }
    private fun observer() {
        mainVm.currentWalletBalanceLiveData.observe(viewLifecycleOwner) {
            this.walletBalance = it.toDouble()
        }
        submitBidVm.submitMainMarketBidLiveData.observe(viewLifecycleOwner) {
            response ->
            if (response != null) {
                handleSubmitBidRes(response)
            }

        }


    }
    //TextChange Method ---
    fun AppCompatAutoCompleteTextView.onTextChanged(listener: (String) -> Unit) {
        // Only onTextChanged forwards the text; each call adds another watcher and does not
        // replace an earlier one.
        this.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                p0: CharSequence?, p1: Int, p2: Int, p3: Int,
            ) {
                listener(p0.toString())
            }

            override fun beforeTextChanged(
                p0: CharSequence?, p1: Int, p2: Int, p3: Int,
            ) {
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })


    }


    private fun setBtnClick() {
        binding.bid.btnFinalSubmit.setOnClickListener {
            // The map is turned into items on a background dispatcher and the result is applied on
            // Main, as setAdapter does.
            lifecycleScope.launch(Dispatchers.Default) {
                val list = arrayListOf<BidDataBody>()
                map.forEach { map ->
                    val points = map.value.toDoubleOrNull()?.toInt() ?: 0
                    if (points != 0) {
                        list.add(BidDataBody(map.key, points))
                    }
                }

                withContext(Dispatchers.Main) {
                    bidItems.clear()
                    bidItems.addAll(list)
                    // Items within the balance open the dialog, and a total over the balance shows
                    // an error that clears everything; an empty list within the balance does
                    // nothing.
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
        }

        // Each non-empty change rebuilds the autocomplete adapter, and the third character moves
        // focus on: from the open field to the close field, and from the close field to points.
        binding.actClosePana.onTextChanged {
            if (it.isNotEmpty()) {
                initAutoAdapterClose()
                if (it.length == 3) {
                    binding.etPoints.requestFocus()
                }

            }
        }
        binding.actOpenPana.onTextChanged {
            if (it.isNotEmpty()) {
                initAutoAdapterOpen()
                if (it.length == 3) {
                    binding.actClosePana.requestFocus()
                }

            }
        }
        binding.btnAddBid.setOnClickListener {
            val points = binding.etPoints.text.toString().trim()
            val pannaOpen = binding.actOpenPana.text.toString().trim()
            val pannaClose = binding.actClosePana.text.toString().trim()
            // The points text is parsed as a double and truncated, so "12.9" becomes 12 and
            // non-numeric text becomes 0, which the points check then rejects.
            val bid = points.toDoubleOrNull()?.toInt() ?: 0

            // Checks run in order and the first failing one wins: open empty, open not in the
            // list, close empty, close not in the list, points not positive, new total over the
            // balance.
            when {
                pannaOpen.isEmpty() -> {
                    binding.actOpenPana.error = "Please Enter Valid Pana!"
                    binding.actOpenPana.requestFocus()
                }

                !fullPanaArray.contains(pannaOpen) -> {
                    Alerts.showErrorDialog(
                        requireContext(),
                        R.drawable.errorimage,
                        "Please Enter Valid Pana!"
                    ) {
                        binding.actOpenPana.text?.clear()
                        binding.etPoints.text?.clear()
                        binding.actOpenPana.requestFocus()
                        Utils.showKeyBoard(requireContext(), binding.actOpenPana)
                    }
                }

                pannaClose.isEmpty() -> {
                    binding.actClosePana.error = "Please Enter Valid Pana!"
                    binding.actClosePana.requestFocus()
                }

                !fullPanaArray.contains(pannaClose) -> {
                    Alerts.showErrorDialog(
                        requireContext(),
                        R.drawable.errorimage,
                        "Please Enter Valid Pana!"
                    ) {
                        binding.actClosePana.text?.clear()
                        binding.etPoints.text?.clear()
                        binding.actClosePana.requestFocus()
                        Utils.showKeyBoard(requireContext(), binding.actClosePana)
                    }
                }

                // The balance check after this one adds the new bid to the running bidPoints; with
                // a balance of 100 and 80 already added, a bid of 30 is refused because 110
                // exceeds 100.
                bid <= 0 -> {
                    binding.etPoints.error = "Please Enter Valid Points!"
                    binding.etPoints.requestFocus()
                }

                (bid.toDouble() + bidPoints > walletBalance) -> {
                    Alerts.showErrorDialog(
                        requireContext(),
                        R.drawable.errorimage,
                        "Your wallet balance is not sufficient!"
                    ) {
                        binding.actOpenPana.text?.clear()
                        binding.actClosePana.text?.clear()
                        binding.etPoints.text?.clear()
                        binding.actOpenPana.requestFocus()
                    }

                }

                else -> {
                    // Repeated pairs are merged, so adding 50 and then 20 to "123-456" leaves one
                    // entry worth "70".
                    val key = "$pannaOpen-$pannaClose"
                    if (map.containsKey(key)) {
                        val existing = map[key]?.toDoubleOrNull()?.toInt() ?: 0
                        map[key] = (existing + bid).toString()
                    } else {
                        map[key] = bid.toString()
                    }
                    // updateBidSummary clears the inputs, which is safe here because they were
                    // already read; setAdapter then rebuilds the list from map.
                    updateBidSummary()
                    setAdapter()
                }
            }
        }
        binding.etPoints.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done on the keyboard acts like the add button, and returning false lets the
                // default editor action run too.
                binding.btnAddBid.performClick()
            }
            false
        }
    }

    /**
     * Each call replaces the field's adapter with a new one over the shared list; the open field
     * uses the same setup below.
     */
    private fun initAutoAdapterClose() {
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.row_act_item,
            fullPanaArray
        )
        binding.actClosePana.threshold = 1 // Minimum 1 char se show hoga
        binding.actClosePana.setAdapter(adapter)
        adapter.notifyDataSetChanged()
    }

    private fun initAutoAdapterOpen() {
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.row_act_item,
            fullPanaArray
        )
        binding.actOpenPana.threshold = 1 // Minimum 1 char se show hoga
        binding.actOpenPana.setAdapter(adapter)
        adapter.notifyDataSetChanged()
    }

    private fun apiCall() {
        mainVm.getWalletBalance()
    }

    /**
     * Formats today as day/month/year in an English locale; any exception returns the text "Error"
     * in place of a date.
     */
    private fun todayDate(): String {
        return try {
            val locale = Locale.ENGLISH
            val sdf = SimpleDateFormat("dd/MM/yyyy", locale)
            sdf.format(Date())
        } catch (e: Exception) {
            "Error"
        }
    }

    private fun bidSubmitDialog() {
        // Returns silently when there is no context, when the fragment is not added or is
        // detached, or when the host reports no current provider.
        val ctx = context ?: return
        if (!isAdded || isDetached) return

        val providerInfo = hostActivity.currentProviderOrShowError() ?: return

        // Only from == 0 opens the summary. Confirming sends the stored login id, the provider id,
        // a session fixed to "Close" and bidItems, and the result comes back through the observer.
        if (from == 0) {
            Alerts.showBidSummaryDialog(
                context = ctx,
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
                }
            )
        }
    }

    /**
     * Counts only entries whose parsed points are non-zero; values "50" and "70" give 2 bids and
     * 120 points. It also clears all three inputs and refocuses the open field.
     */
    private fun updateBidSummary() {
        var totalBids = 0
        var totalPoints = 0
        map.forEach { map ->
            val points = map.value.toDoubleOrNull()?.toInt() ?: 0
            if (points != 0) {

                totalBids += 1
                totalPoints += points
            }
        }

        bids = totalBids
        bidPoints = totalPoints

        binding.bid.tvbids.text = totalBids.toString()
        binding.bid.tvpoints.text = totalPoints.toString()

        binding.actOpenPana.text?.clear()
        binding.actClosePana.text?.clear()
        binding.etPoints.text?.clear()
        binding.actOpenPana.requestFocus()
    }

    /**
     * A new adapter is attached on every call, and bidItems is rebuilt from the map off the main
     * thread and swapped in on it.
     */
    private fun setAdapter() {
        val adapter = BidSummaryAdapter()
        binding.rvBidList.adapter = adapter
        lifecycleScope.launch(Dispatchers.Default) {
            val list = arrayListOf<BidDataBody>()
            map.forEach { map ->
                val points = map.value.toDoubleOrNull()?.toInt() ?: 0
                if (points != 0) {
                    list.add(BidDataBody(map.key, points))
                }
            }
            withContext(Dispatchers.Main) {
                bidItems.clear()
                bidItems.addAll(list)
                adapter.updatedList(bidItems, "Close")
            }
        }

        // Deletion removes by bidDigit, the map key, then shows the shorter list and recomputes
        // totals; getOrNull ignores a position no longer in the list.
        adapter.onDelete = { position ->
            bidItems.getOrNull(position)?.let {
                map.remove(it.bidDigit)
                bidItems.removeAt(position)
                adapter.updatedList(bidItems, "Close")
                updateBidSummary()
            }


        }

    }

    private fun initialSetup() {
        // The pack may replace from, provider data and game type; the title check below reads
        // whatever they hold when it runs.
        shareVm.mainProviderLiveData.observeCurrent(viewLifecycleOwner) { pack ->
            this.from = pack.from
            this.homeMarketData = pack.providerData
            this.gameType = pack.gameType
        }
        binding.actOpenPana.requestFocus()
        Utils.showKeyBoard(requireContext(), binding.actOpenPana)
        if (from == 0) {
            hostActivity.binding.title.text = homeMarketData?.providerName + " - ${gameType}"
        }
    }

    /**
     * Empties map and bidItems and zeroes both totals and labels; setAdapter then attaches a fresh
     * adapter showing an empty list.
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
        // LOADING shows the host's progress indicator, SUCCESS and ERROR hide it, and any other
        // status is ignored.
        when (response.status) {
            Status.SUCCESS -> {
                hostActivity.hide()
                // The JSON payload is turned back into text and parsed into BidSubmitRes; only
                // status 1 is treated as accepted.
                val bidRes = Gson().fromJson(response.data!!.toString(), BidSubmitRes::class.java)
                if (bidRes.status == 1) {
                    // The new balance is saved and apiCall refreshes walletBalance through the
                    // observer; closing the dialog resets input and presses the host's back
                    // button.
                    appPreference.saveDouble(
                        "userWalletBalanceFloat",
                        bidRes.updatedWalletBal
                    )
                    apiCall()
                    Alerts.showSuccessDialog(
                        requireContext(),
                        R.drawable.success_new,
                        bidRes.message,
                        false
                    ) {
                        resetInput()
                        hostActivity.binding.ivBacks.performClick()
                    }
                } else {
                    // On rejection the server message is shown and all bids are cleared once the
                    // dialog closes.
                    Alerts.showErrorDialog(requireContext(), R.drawable.errorimage, bidRes.message) {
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
