/*
 * Builds and submits a batch of two-digit bids for the "Close" session. Typing two digits into
 * actDigits triggers createBid, which checks the digit against GameDigitList.JODIDIGIT, reads
 * points from etPoints and compares the running total with the wallet balance. Accepted points add
 * up per digit in map, which is the single source for the totals, the adapter list (bidItems) and
 * the submit request. Final submit rebuilds bidItems, shows a summary dialog and sends the request
 * through SubmitBidViewModel; handleSubmitBidRes then updates the wallet and resets the input.
 * onCreateView must run before onViewCreated because every later step reads hostActivity.
 */
package com.dorsanex.ui.fragments.games

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.adapter.BidSummaryAdapter
import com.dorsanex.databinding.FragmentJodiDigitBulkBinding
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

@AndroidEntryPoint(Fragment::class)
class JodiDigitBulk : Hilt_JodiDigitBulk() {
    /**
     * Set in onCreateView and supplies mainVm, appPreference, the starting from value, the loading
     * overlay and the title view.
     */
    private lateinit var hostActivity: GameNavigationActivity
    internal lateinit var binding: FragmentJodiDigitBulkBinding

    private lateinit var mainVm: MainViewModel
    private lateinit var appPreference: AppPreference
    private val shareVm: SharedViewModel by activityViewModels()
    private val submitBidVm: SubmitBidViewModel by viewModels()

    /**
     * Only the value 0 lets the title be set and the summary dialog open; initialSetup can
     * overwrite it from the shared provider data.
     */
    private var from = 0
    private var homeMarketData: HomeMarketData? = null
    private var gameType: String = ""

    /**
     * bids and bidPoints are only recomputed from map by updateBidSummary, so they lag until that
     * runs; walletBalance starts at 0.0, so every bid is refused until the balance LiveData
     * delivers.
     */
    private var bids = 0
    private var bidPoints = 0
    private var walletBalance = 0.0

    /**
     * Key is the two-digit string and value is the summed points as a decimal string; a repeated
     * digit adds to its entry instead of creating a second one.
     */
    private val map = mutableMapOf<String, String>()
    /**
     * Rebuilt from map in setAdapter and on submit; the adapter's delete positions index into this
     * list.
     */
    private val bidItems = arrayListOf<BidDataBody>()

    private var validJodiDigits =
        GameDigitList.JODIDIGIT
    private val bidAdapter: BidSummaryAdapter by lazy { BidSummaryAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The cast fails if the fragment is hosted by any other activity.
        hostActivity = requireActivity() as GameNavigationActivity
        mainVm = hostActivity.mainVm
        appPreference = hostActivity.appPreference
        from = hostActivity.from
        binding = FragmentJodiDigitBulkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialSetup runs first so from and gameType are set before the title; the observers are
        // attached before apiCall so the balance it fetches is received.
        initialSetup()
        observer()
        apiCall()
        setBtnClick()
        setClickListener()
    }

    private fun observer() {
        mainVm.currentWalletBalanceLiveData.observe(viewLifecycleOwner) { amount ->
            walletBalance = amount
        }

        submitBidVm.submitMainMarketBidLiveData.observe(viewLifecycleOwner) { dataState ->
            dataState?.let { handleSubmitBidRes(it) }
        }
    }

    private fun setClickListener() {
        // A bid is added as soon as two digits have been typed
        binding.actDigits.onTextChanged {
            // Non-digits are dropped first, so "4-7" becomes "47" and triggers a bid. The clear in
            // updateBidSummary re-fires this listener with empty text, which this check skips.
            if (it.isNotEmpty()) {
                val digit = it.filter { it.isDigit() }
                if (digit.length == 2) createBid()
            }
        }
    }

    private fun createBid() {
        val p = binding.etPoints.text?.toString()?.trim().orEmpty()
        val points = p.replace(" ", "")
        val d = binding.actDigits.text?.toString()?.trim().orEmpty()
        val digit = d.filter { it.isDigit() }

        if (digit.isEmpty()) {
            binding.actDigits.error = "Please Enter Valid Digit!"
            binding.actDigits.requestFocus()
            return
        }

        // A digit outside the allowed list clears both fields, so the user re-enters the points as
        // well.
        if (!validJodiDigits.contains(digit)) {
            binding.actDigits.text?.clear()
            binding.actDigits.error = "Please Enter Valid Digit!"
            binding.etPoints.text?.clear()
            binding.actDigits.requestFocus()
            return
        }

        if (points.isEmpty()) {
            binding.etPoints.error = "Please Enter Valid Points!"
            binding.etPoints.requestFocus()
            return
        }

        // Only digits are kept, so "1,000" becomes 1000; toIntOrNull gives null when the digits
        // overflow Int, and that is reported as invalid points.
        val pointsValue = points
            .filter { it.isDigit() }
            .toIntOrNull()
        if (pointsValue == null) {
            binding.etPoints.error = "Please Enter Valid Points!"
            binding.etPoints.requestFocus()
            return
        }
        if (pointsValue <= 0) {
            binding.etPoints.error = "Please Enter Valid Points!"
            binding.etPoints.requestFocus()
            return
        }

        val newBidPoints = pointsValue
        // The check is against the total including this bid: with bidPoints 150, a new 50 and a
        // walletBalance of 180.5, 200 exceeds the balance and the error dialog is shown.
        val totalPoints = bidPoints + newBidPoints

        if (totalPoints <= walletBalance) {
            // A repeated digit accumulates: "47" at 100 followed by "47" at 50 stores "150".
            if (map.containsKey(digit)) {
                val existingValue = map[digit]
                val existingPoints = existingValue?.filter { it.isDigit() }?.toIntOrNull() ?: 0
                val updatedPoints = existingPoints + pointsValue
                map[digit] = updatedPoints.toString()
            } else {
                map[digit] = pointsValue.toString()
            }
            // Totals are recomputed before the list is rebuilt. etPoints is left filled, so the
            // same amount applies to the next digits typed.
            updateBidSummary()
            setAdapter()
        } else {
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

    private fun updateBidSummary() {
        var totalBids = 0
        var totalBidPoints = 0

        for ((_, value) in map) {

            // Parsing goes through Double, so "150" gives 150; zero or unparseable entries count
            // neither as a bid nor as points. Example: {"47":"150","12":"50"} gives bids 2 and
            // points 200.
            val bid = value.toDoubleOrNull()?.toInt() ?: 0

            if (bid != 0) {
                totalBids++
                totalBidPoints += bid
            }
        }

        bids = totalBids
        bidPoints = totalBidPoints

        binding.bid.apply {
            tvbids.text = bids.toString()
            tvpoints.text = bidPoints.toString()
        }
        // Clearing the digits readies the field for the next pair.
        binding.actDigits.text.clear()
    }

    private fun setAdapter() {
        // The adapter and its delete callback are attached only once; later calls only refresh the
        // list.
        if (binding.rvBidList.adapter != bidAdapter) {
            binding.rvBidList.adapter = bidAdapter
            bidAdapter.onDelete = { selectedIndex ->
                if (selectedIndex in bidItems.indices) {
                    val bidDigit = bidItems[selectedIndex].bidDigit
                    // The entry is removed from both map and bidItems so they stay in step before
                    // the totals are recomputed.
                    map.remove(bidDigit)
                    bidItems.removeAt(selectedIndex)
                    bidAdapter.updatedList(bidItems, "Close")
                    updateBidSummary()
                }
            }
        }

        // mutableMapOf keeps insertion order, so rows appear in the order digits were first bid.
        bidItems.clear()
        map.forEach { (bidDigit, bidPointsStr) ->
            val bidPointsInt = bidPointsStr.toIntOrNull() ?: 0
            if (bidPointsInt != 0) {
                bidItems.add(BidDataBody(bidDigit, bidPointsInt))
            }
        }
        bidAdapter.updatedList(bidItems, "Close")
    }

    fun AppCompatAutoCompleteTextView.onTextChanged(listener: (String) -> Unit) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Every edit, including programmatic clears, is passed to the listener as a String.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                listener(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setBtnClick() {
        binding.bid.btnFinalSubmit.setOnClickListener {
            val myContext = context ?: return@setOnClickListener

            bidItems.clear()
            for ((bidDigit, bidPointsStr) in map) {
                val bidPointsInt = bidPointsStr.toIntOrNull() ?: 0
                if (bidPointsInt != 0) {
                    bidItems.add(BidDataBody(bidDigit, bidPointsInt))
                }
            }

            // With no items and enough balance, nothing happens. A balance shortfall clears all
            // bids through resetInput.
            if (bidItems.size > 0 && bidPoints <= walletBalance) {
                bidSubmitDialog()
            } else if (bidPoints > walletBalance) {
                Alerts.showErrorDialog(
                    myContext,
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

    private fun todayDate(): String {
        return try {
            // Formats as day/month/four-digit year for the summary dialog, falling back to "Error"
            // if formatting throws.
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            val currentDate = sdf.format(Date())
            currentDate
        } catch (e: Exception) {
            "Error"
        }
    }

    private fun bidSubmitDialog() {
        val myContext = context ?: return
        if (!isAdded || isDetached) return
        // A null provider stops the flow; currentProviderOrShowError is relied on to inform the
        // user.
        val identity = hostActivity.currentProviderOrShowError() ?: return

        if (from == 0) {
            Alerts.showBidSummaryDialog(
                myContext,
                bidItems,
                identity.name,
                todayDate(),
                gameSession = "Close",
                bids,
                bidPoints,
                walletBalance,
                {
                    // The request is built when the user confirms, so it sends bidItems exactly as
                    // they were shown in the dialog.
                    val userLoginId = appPreference.getString("userLoginId")
                    val mainBidSubmitReq = MainBidSubmitReq(
                        userLoginId,
                        identity.id,
                        "Close",
                        bidItems
                    )
                    submitBidVm.submitMainMarketBid(mainBidSubmitReq)
                }
            )
        }
    }

    private fun initialSetup() {

        // Copies from, provider data and game type from the activity-scoped shared model, so the
        // title below uses whatever values this callback has already set.
        shareVm.mainProviderLiveData.observeCurrent(viewLifecycleOwner) { item ->
            from = item.from
            homeMarketData = item.providerData
            gameType = item.gameType
        }

        binding.etPoints.requestFocus()
        Utils.showKeyBoard(requireContext(), binding.etPoints)
        if (from == 0) {
            // The title reads as provider name, a dash, then game type.
            hostActivity.binding.title.text = homeMarketData?.providerName + " - " + gameType
        }
    }

    /**
     * Clears map, list and totals together, then refreshes the adapter so the list shows empty; it
     * also attaches the adapter if no bid was added yet.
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

    private fun handleSubmitBidRes(res: DataState<JsonObject>) {
        when (res.status) {
            // The overlay shown on LOADING is hidden in both result branches.
            Status.SUCCESS -> {
                hostActivity.hide()
                val gson = Gson()
                // The JsonObject is serialised and parsed again by Gson into BidSubmitRes; status
                // 1 marks an accepted submission.
                val jsonObject = gson.fromJson(res.data!!.toString(), BidSubmitRes::class.java)
                if (jsonObject.status == 1) {
                    // Stores the server's updated balance and refetches it, so the next bid is
                    // checked against the new amount.
                    appPreference.saveDouble("userWalletBalanceFloat", jsonObject.updatedWalletBal)
                    apiCall()
                    Alerts.showSuccessDialog(
                        requireContext(),
                        R.drawable.success_new,
                        jsonObject.message,
                        false
                    ) {
                        resetInput()
                        // After success, the back control is clicked programmatically to leave the
                        // screen.
                        hostActivity.binding.ivBacks.performClick()
                    }
                } else {
                    Alerts.showErrorDialog(
                        requireContext(),
                        R.drawable.errorimage,
                        jsonObject.message
                    ) {
                        // On a rejected submission the server message is shown and all bids are
                        // discarded.
                        resetInput()
                    }
                }
            }

            Status.LOADING -> {
                hostActivity.show()
            }

            Status.ERROR -> {
                hostActivity.hide()
                // The error branch shows the state's own image and message and leaves the current
                // bids in place.
                Alerts.showErrorDialog(requireContext(), res.errorImg!!, res.message!!)
            }
        }
    }
}
