/*
 * Collects half-sangam bids: each pairs a single digit from SANGAMDIGITLIST with a pana from
 * HALFPANALIST and a point amount, kept in map under the key "digit-pana". Add-bid clicks validate
 * the input and merge points into map. Then updateBidSummary recomputes the totals and setAdapter
 * rebuilds bidItems for the list. Final submit rebuilds bidItems, checks the total against
 * walletBalance (fed by mainVm's live data) and opens a summary dialog whose confirm sends a
 * "Close" session request through submitBidVm. The result returns via observer to
 * handleSubmitBidRes. The dialog and the title update only run when from is 0.
 */
package com.dorsanex.ui.fragments.games

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.adapter.BidSummaryAdapter
import com.dorsanex.databinding.FragmentHalfSangamBBinding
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@AndroidEntryPoint(Fragment::class)
class HalfSangamB : Hilt_HalfSangamB() {
    /**
     * Scoped to the activity, so it carries the provider data chosen before this screen opened.
     */
    private val shareVm: SharedViewModel by activityViewModels()
    private val submitBidVm: SubmitBidViewModel by viewModels()
    private var homeMarketData: HomeMarketData? = null
    /**
     * Written only by the wallet observer; compared as a Double against the integer bid totals.
     */
    var walletBalance: Double = 0.0
    private var gameType: String = ""
    lateinit var binding: FragmentHalfSangamBBinding
    private lateinit var hostActivity: GameNavigationActivity
    private lateinit var mainVm: MainViewModel
    /**
     * Running totals recalculated from map by updateBidSummary and zeroed by resetInput; bidPoints
     * is checked before each new bid is added.
     */
    var bidPoints: Int = 0
    private var bids = 0
    /**
     * First copied from the host activity, then overwritten by the shared provider data in
     * initialSetup.
     */
    private var from: Int = 0
    private lateinit var appPreference: AppPreference
    /**
     * Source of truth for the bids: points are stored as strings, and adding the same pair again
     * sums them, so "5-123" added with 10 and then 20 holds "30". bidItems is always rebuilt from
     * here.
     */
    val map: MutableMap<String, String> = mutableMapOf()
    /**
     * Derived copy of map with zero-point entries dropped; the same list object goes to the
     * adapter, the summary dialog and the submit request.
     */
    val bidItems = ArrayList<BidDataBody>()

    private val halfPanaArray = GameDigitList.HALFPANALIST
    private val validDigitArray = GameDigitList.SANGAMDIGITLIST

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The cast ties this fragment to GameNavigationActivity; any other host throws
        // ClassCastException here.
        hostActivity = requireActivity() as GameNavigationActivity
        mainVm = hostActivity.mainVm
        appPreference = hostActivity.appPreference
        from = hostActivity.from
        binding = FragmentHalfSangamBBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initialSetup runs first so from and the provider fields are read before anything else;
        // the wallet observer is registered before apiCall requests the balance.
        initialSetup()
        observer()
        apiCall()

        setBtnClick()

    }


    /**
     * Formats the current date as day/month/year with an English locale and returns "Error" if
     * formatting throws.
     */
    private fun todayDate(): String {
        return try {
            val tempDate = Date()
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            simpleDateFormat.format(tempDate)
        } catch (e: Exception) {
            "Error"
        }
    }

    private fun observer() {
        mainVm.currentWalletBalanceLiveData.observe(viewLifecycleOwner) {
            walletBalance = it
        }
        // Null emissions are skipped; every DataState state (loading, success, error) is handled
        // by handleSubmitBidRes.
        submitBidVm.submitMainMarketBidLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                handleSubmitBidRes(it)
            }
        }
    }

    fun bidSubmitDialog() {
        // The dialog needs a live context, so a click that lands after the fragment is detached
        // does nothing.
        if (context == null || !isAdded || isDetached) return
        val ctx = context ?: return
        // A null provider ends here without any dialog.
        val hostAct = hostActivity.currentProviderOrShowError() ?: return
        // When from is not 0, the final submit click shows nothing.
        if (from == 0) {
            Alerts.showBidSummaryDialog(
                context = ctx,
                bidItems = bidItems,
                providerName = hostAct.name,
                providerDate = todayDate(),
                gameSession = "Close",
                bidCount = bids,
                bidPoints = bidPoints,
                walletBalance = walletBalance,
                onSubmitClick = {
                    val req = MainBidSubmitReq(
                        appPreference.getString("userLoginId"),
                        hostAct.id,
                        "Close",
                        bidItems
                    )
                    submitBidVm.submitMainMarketBid(req)
                },
            )
        }
    }

    private fun setAdapter() {
        val adapter = BidSummaryAdapter()
        binding.rvBidList.adapter = adapter
        // The list is rebuilt from map on the main thread, then swapped into bidItems and handed
        // to the adapter on Main, so entries are not doubled.
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            val list = arrayListOf<BidDataBody>()
            map.forEach {
                // "12.7" becomes 12 and a non-numeric value becomes 0, which drops that entry from
                // the list.
                val points: Int = it.value.toDoubleOrNull()?.toInt() ?: 0
                if (points != 0) {
                    list.add(BidDataBody(it.key, points))
                }
            }
            withContext(Dispatchers.Main.immediate) {
                bidItems.clear()
                bidItems.addAll(list)
                adapter.updatedList(bidItems, "Close")
            }
        }
        // The adapter reports a position; getOrNull ignores stale positions. The pair is removed
        // from both map and bidItems so the two stay in step, and updateBidSummary then recounts
        // from map.
        adapter.onDelete = { selectedItem ->
            val itemToRemove = bidItems.getOrNull(selectedItem)
            itemToRemove?.let {
                map.remove(it.bidDigit)
                bidItems.removeAt(selectedItem)
                adapter.updatedList(bidItems, "Close")
                updateBidSummary()
            }
        }
    }

    /**
     * Totals are recounted from map instead of adjusted incrementally, so
     * {"1-123":"10","2-110":"5"} gives 2 bids and 15 points. It also clears all three inputs, so a
     * delete from the list wipes any half-typed bid too.
     */
    private fun updateBidSummary() {
        var count = 0
        var totalPoints = 0
        map.forEach {
            val points: Int = it.value.toDoubleOrNull()?.toInt() ?: 0
            if (points != 0) {
                count += 1
                totalPoints += points
            }
        }
        bids = count
        bidPoints = totalPoints
        binding.bid.tvbids.text = count.toString()
        binding.bid.tvpoints.text = totalPoints.toString()

        binding.actOpenDigits.text?.clear()
        binding.actClosePana.text?.clear()
        binding.etPoints.text?.clear()
        binding.actOpenDigits.requestFocus()


    }

    /**
     * Wraps a TextWatcher that passes the whole current text to listener on every change.
     */
    fun onTextChanged(textView: AppCompatAutoCompleteTextView, listener: (String) -> Unit) {
        textView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                listener(s.toString())
            }

            override fun afterTextChanged(s: android.text.Editable?) {}
        })
    }

    private fun setBtnClick() {

        binding.bid.btnFinalSubmit.setOnClickListener {

            // The list is built off the main thread, and the switch to Main below guards bidItems
            // and the dialog.
            lifecycleScope.launch(Dispatchers.Default) {
                val list = arrayListOf<BidDataBody>()
                map.forEach {
                    val points: Int = it.value.toDoubleOrNull()?.toInt() ?: 0
                    if (points != 0) {
                        list.add(BidDataBody(it.key, points))
                    }
                }
                withContext(Dispatchers.Main) {
                    bidItems.clear()
                    bidItems.addAll(list)
                    // With no bids and a total within the balance, neither branch runs and nothing
                    // is shown.
                    if (bidItems.size > 0 && bidPoints <= walletBalance) {
                        bidSubmitDialog()
                    } else if (bidPoints > walletBalance) {
                        // Confirming this error calls resetInput, which discards every pending
                        // bid, not just the points field.
                        Alerts.showErrorDialog(
                            requireContext(),
                            R.drawable.errorimage,
                            "Your wallet balance is not sufficient!",
                            onOkayClick = {
                                binding.etPoints.text?.clear()
                                resetInput()
                            })
                    }
                }
            }
        }

        // Every non-empty change recreates the pana dropdown adapter; a third character moves
        // focus to the points field.
        onTextChanged(binding.actClosePana) {
            if (it.isNotEmpty()) {
                initAutoAdapter()
                if (it.count() == 3) {
                    binding.etPoints.requestFocus()
                }
            }
        }

        // One character in the digit field moves focus straight to the pana field.
        onTextChanged(binding.actOpenDigits) {
            if (it.isNotEmpty() && it.count() == 1) {
                binding.actClosePana.requestFocus()
            }
        }

        binding.btnAddBid.setOnClickListener {

            // "25.9" is truncated to 25; blank or non-numeric text gives 0 and fails the points
            // check below.
            val points: Int =
                binding.etPoints.text.toString().trim().toDoubleOrNull()?.toInt() ?: 0
            val panna = binding.actClosePana.text.toString().trim()
            val openDigit = binding.actOpenDigits.text.toString().trim()

            // The checks run in order and only the first failure is reported; the bid is stored
            // only when all pass.
            when {
                (openDigit.isEmpty()) -> {
                    binding.actOpenDigits.error = "Please Enter Valid digit!"
                    binding.actOpenDigits.requestFocus()
                }

                (openDigit !in validDigitArray) -> {
                    binding.actOpenDigits.error = "Please Enter Valid digit!"
                    binding.actOpenDigits.requestFocus()
                }

                (panna.isEmpty()) -> {
                    binding.actClosePana.error = "Please Enter Valid Pana!"
                    binding.actClosePana.requestFocus()
                }

                (panna !in halfPanaArray) -> {
                    Alerts.showErrorDialog(
                        requireContext(),
                        R.drawable.errorimage,
                        "Please Enter Valid Pana!",
                        onOkayClick = {
                            binding.actClosePana.text?.clear()
                            binding.etPoints.text?.clear()
                            binding.actClosePana.requestFocus()
                            Utils.showKeyBoard(requireContext(), binding.actClosePana)
                        })
                }

                (points <= 0) -> {
                    binding.etPoints.error = "Please Enter Valid Points!"
                    binding.etPoints.requestFocus()
                }

                (points + bidPoints > walletBalance) -> {
                    Alerts.showErrorDialog(
                        requireContext(),
                        R.drawable.errorimage,
                        "Your wallet balance is not sufficient!",
                        onOkayClick = {
                            binding.actOpenDigits.text?.clear()
                            binding.actClosePana.text?.clear()
                            binding.etPoints.text?.clear()
                            binding.actOpenDigits.requestFocus()
                        })
                }

                else -> {
                    // A digit of "4" and a pana of "120" give the key "4-120".
                    val key = openDigit + "-" + panna

                    if (map.containsKey(key)) {
                        val existingPoints = map[key]?.toDoubleOrNull()?.toInt() ?: 0
                        val updatedPoints = existingPoints + points
                        map[key] = updatedPoints.toString()
                    } else {
                        map[key] = points.toString()
                    }
                    // Both calls read map, so the merge above must happen first.
                    updateBidSummary()
                    setAdapter()
                }
            }
        }

        // The Done key runs the same validation as the add button; returning false leaves the
        // IME's default handling in place.
        binding.etPoints.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.btnAddBid.performClick()
            }
            false
        }

    }

    private fun initAutoAdapter() {
        val adapter =
            ArrayAdapter(requireContext(), R.layout.row_act_item, halfPanaArray)
        // A threshold of 1 shows suggestions after the first typed character.
        binding.actClosePana.threshold = 1
        binding.actClosePana.setAdapter(adapter)
        adapter.notifyDataSetChanged()
    }

    private fun initialSetup() {

        // The callback stores from, the provider data and the game type; the title check below
        // uses whatever these fields hold at that point.
        shareVm.mainProviderLiveData.observeCurrent(viewLifecycleOwner) { data ->
            from = data.from
            homeMarketData = data.providerData
            gameType = data.gameType
        }

        binding.actOpenDigits.requestFocus()
        Utils.showKeyBoard(requireContext(), binding.actOpenDigits)

        if (from == 0) {
            // The title reads "providerName - gameType"; a null provider produces the text "null"
            // in its place.
            hostActivity.binding.title.text =
                homeMarketData?.providerName.toString() + " - " + gameType
        }
    }

    /**
     * Clears both collections and the totals, then setAdapter attaches a new adapter showing an
     * empty list.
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

    private fun apiCall() {
        mainVm.getWalletBalance()
    }

    private fun handleSubmitBidRes(response: DataState<JsonObject>) {
        when (response.status) {
            Status.LOADING -> {
                hostActivity.show()
            }

            Status.SUCCESS -> {
                hostActivity.hide()
                // The JsonObject is serialised back to a string and parsed by Gson into
                // BidSubmitRes; a status of 1 counts as accepted.
                val res = Gson().fromJson(response.data!!.toString(), BidSubmitRes::class.java)
                if (res.status == 1) {
                    // The new balance is saved to preferences and requested again so walletBalance
                    // refreshes; closing the dialog resets the bids and triggers the host's back
                    // button.
                    appPreference.saveDouble("userWalletBalanceFloat", res.updatedWalletBal)
                    apiCall()
                    Alerts.showSuccessDialog(
                        requireContext(),
                        R.drawable.success_new,
                        res.message,
                        false
                    ) {
                        resetInput()
                        hostActivity.binding.ivBacks.performClick()
                    }
                } else {
                    // A rejected submit also clears every pending bid once the error dialog is
                    // confirmed.
                    Alerts.showErrorDialog(
                        requireContext(),
                        R.drawable.errorimage,
                        res.message,
                        onOkayClick = {
                            resetInput()
                        })
                }
            }

            Status.ERROR -> {
                // The progress display is hidden before the error dialog so both are not shown at
                // once.
                hostActivity.hide()
                Alerts.showErrorDialog(
                    requireContext(),
                    response.errorImg!!,
                    response.message!!
                )
            }
        }
    }
}
