/*
 * Fragment where the user stakes the same points on every digit of a preset odd or even list,
 * reviews the resulting bids and submits them for the selected provider and session. Add Bid fills
 * `map` (digit to points as text), which is the source of truth; `updateBidSummary` derives `bids`
 * and `bidPoints` from it, and `setAdapter` and the final-submit handler derive `bidItems` from
 * its non-zero entries. Submission goes through a summary dialog to `submitBidVm`, whose LiveData
 * result reaches `handleSubmitBidRes`. The wallet balance arrives asynchronously through `mainVm`
 * and gates both adding and submitting.
 */
package com.dorsanex.ui.fragments.games

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.adapter.BidSummaryAdapter
import com.dorsanex.databinding.FragmentOddEvenBinding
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
 * The class extends Hilt_OddEven, the base this annotation form expects, so injection is wired
 * into the fragment.
 */
@AndroidEntryPoint(Fragment::class)
class OddEven : Hilt_OddEven() {

    private lateinit var hostActivity: GameNavigationActivity
    private lateinit var appPreference: AppPreference
    /**
     * Scoped to the activity, so provider data set by other screens of the same activity is
     * visible here.
     */
    private val shareVm: SharedViewModel by activityViewModels()
    private val submitBidVm: SubmitBidViewModel by viewModels()
    private var homeMarketData: HomeMarketData? = null
    /**
     * Starts as the host activity's value and is overwritten by the shared provider data; only 0
     * enables the title, session label and submit dialog.
     */
    private var from = 0
    private var bids = 0
    /**
     * Total of all non-zero points in `map`, compared with `walletBalance` before the submit
     * dialog is shown.
     */
    internal var bidPoints = 0
    /**
     * True when the market session equals "Open" ignoring case; a null session gives false and the
     * label "Close".
     */
    private var isOpen = false
    private var isClose = true
    private var gameType = ""
    internal val map = mutableMapOf<String, String>()
    /**
     * Stays 0.0 until the first balance update, so any positive bid is refused as unaffordable
     * before then.
     */
    internal var walletBalance = 0.0
    internal lateinit var binding: FragmentOddEvenBinding
    private lateinit var mainVm: MainViewModel
    /**
     * Rebuilt from `map` on the main thread and shared with the adapter and the summary dialog.
     */
    internal val bidItems = ArrayList<BidDataBody>()
    internal val oddArray = GameDigitList.ODDLIST
    internal val evenArray = GameDigitList.EVENLIST

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Throws ClassCastException if this fragment is hosted by any other activity.
        hostActivity = requireActivity() as GameNavigationActivity
        mainVm = hostActivity.mainVm
        appPreference = hostActivity.appPreference
        from = hostActivity.from
        binding = FragmentOddEvenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The balance observer is attached before `apiCall` requests the balance.
        initialSetup()
        observer()
        apiCall()
        setBtnClick()
    }

    private fun observer() {
        mainVm.currentWalletBalanceLiveData.observe(viewLifecycleOwner) {
            walletBalance = it
        }

        // Null emissions are ignored.
        submitBidVm.submitMainMarketBidLiveData.observe(viewLifecycleOwner) { response ->
            response?.let {
                handleSubmitBidRes(it)
            }
        }
    }

    private fun setBtnClick() {
        binding.bid.btnFinalSubmit.setOnClickListener {
            // Bids are collected off the main thread, then `bidItems` is replaced on the main
            // thread before the checks.
            lifecycleScope.launch(Dispatchers.Default) {
                val list = arrayListOf<BidDataBody>()
                map.forEach { (k, v) ->
                    val num = v.toDoubleOrNull()?.toInt() ?: 0
                    if (num != 0) {
                        list.add(BidDataBody(k, num))
                    }
                }
                withContext(Dispatchers.Main) {
                    bidItems.clear()
                    bidItems.addAll(list)
                    // With no bids and enough balance nothing happens; with 100 bid points and a
                    // balance of 80 the error dialog appears and its dismissal wipes all bids
                    // through `resetInput`.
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

        // Checking one box unchecks the other; the echo from the other listener sets this box to
        // the value it already has, so after the first toggle exactly one box stays checked.
        binding.cbEvenDigits.setOnCheckedChangeListener { _, isChecked ->
            binding.cbOddDigits.isChecked = !isChecked
        }

        binding.cbOddDigits.setOnCheckedChangeListener { _, isChecked ->
            binding.cbEvenDigits.isChecked = !isChecked
        }

        binding.btnAddBid.setOnClickListener {
            val input = binding.etPoints.text.toString().trim()

            val isEvenSelected = binding.cbEvenDigits.isChecked
            val isOddSelected = binding.cbOddDigits.isChecked

            // Neither box is checked.
            if (!isEvenSelected && !isOddSelected) {
                Alerts.showErrorDialog(
                    requireContext(),
                    R.drawable.errorimage,
                    "Please Select Odd or Even"
                ) {
                    binding.etPoints.text?.clear()
                    binding.etPoints.requestFocus()
                    Utils.showKeyBoard(requireContext(), binding.etPoints)
                }
            } else if (input.isEmpty()) {
                binding.etPoints.error = "Please Enter Valid Points!"
                binding.etPoints.requestFocus()
            } else {
                // "12.9" becomes 12, while "0.5" or non-numeric text becomes 0 and is rejected
                // below.
                val points = input.toDoubleOrNull()?.toInt() ?: 0
                if (points <= 0) {
                    binding.etPoints.error = "Please Enter Valid Points!"
                    binding.etPoints.requestFocus()
                    return@setOnClickListener
                }

                // Five times the entered points must fit the balance, e.g. 20 points need at least
                // 100; earlier bids are not added because `map` is cleared next.
                val totalAmount = points * 5

                if (totalAmount <= walletBalance) {
                    lifecycleScope.launch(Dispatchers.Default) {
                        // Each add replaces the previous selection, so the summing branch below
                        // only applies when a digit appears twice in the chosen list.
                        map.clear()

                        if (isEvenSelected) {
                            for (key in evenArray) {
                                if (map.containsKey(key)) {
                                    val existing = map[key]?.toDoubleOrNull()?.toInt() ?: 0
                                    map[key] = (existing + points).toString()
                                } else {
                                    map[key] = points.toString()
                                }
                            }
                        } else if (isOddSelected) {
                            for (key in oddArray) {
                                if (map.containsKey(key)) {
                                    val existing = map[key]?.toDoubleOrNull()?.toInt() ?: 0
                                    map[key] = (existing + points).toString()
                                } else {
                                    map[key] = points.toString()
                                }
                            }
                        }

                        // Views and the summary are updated back on the main thread.
                        withContext(Dispatchers.Main) {
                            updateBidSummary()
                            setAdapter()
                        }
                    }
                } else {
                    Alerts.showErrorDialog(
                        requireContext(),
                        R.drawable.errorimage,
                        "Your wallet balance is not sufficient!"
                    ) {
                        binding.etPoints.text?.clear()
                        binding.etPoints.requestFocus()
                    }
                }
            }
        }

        binding.etPoints.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE)
                binding.btnAddBid.performClick()
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return@setOnEditorActionListener false
        }
    }

    private fun apiCall() {
        mainVm.getWalletBalance()
    }

    private fun todayDate(): String {
        return try {
            // Formats the current day as dd/MM/yyyy in English; any exception yields "Error".
            SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date())
        } catch (e: Exception) {
            "Error"
        }
    }

    internal fun bidSubmitDialog() {
        // Returns silently when the fragment has no context or is no longer attached.
        val safeContext = context ?: return
        if (!isAdded || isDetached) return

        // Without a current provider no dialog is shown.
        val identity = hostActivity.currentProviderOrShowError() ?: return

        // For any other `from` value nothing is shown.
        if (from == 0) {
            Alerts.showBidSummaryDialog(
                safeContext,
                bidItems,
                identity.name,
                todayDate(),
                binding.tvGameSession.text.toString(),
                bids,
                bidPoints,
                walletBalance,
                {
                    // Runs on confirmation: the request carries the stored login id, provider id,
                    // session label text and the current `bidItems`.
                    val bidSubmitReq = MainBidSubmitReq(
                        appPreference.getString("userLoginId"),
                        identity.id,
                        binding.tvGameSession.text.toString(),
                        bidItems
                    )
                    // The outcome arrives through `submitMainMarketBidLiveData` and is handled by
                    // `handleSubmitBidRes`.
                    submitBidVm.submitMainMarketBid(bidSubmitReq)
                }
            )
        }
    }

    internal fun updateBidSummary() {
        var bidCount = 0
        var totalPoints = 0

        // For {"1":"20","3":"20","5":"0"} this gives 2 bids and 40 points; the points field is
        // then cleared for the next entry.
        map.forEach { (_, value) ->
            val points = value.toDoubleOrNull()?.toInt() ?: 0
            if (points != 0) {
                bidCount++
                totalPoints += points
            }
        }

        bids = bidCount
        bidPoints = totalPoints

        binding.bid.tvbids.text = "$bidCount"
        binding.bid.tvpoints.text = "$totalPoints"
        binding.etPoints.text?.clear()
        binding.etPoints.requestFocus()
    }

    internal fun setAdapter() {
        // A new adapter replaces the previous one on every call, so the delete callback is rebound
        // each time.
        val bidSummaryAdapter = BidSummaryAdapter()
        binding.rvBidList.adapter = bidSummaryAdapter

        // Labels rows with the session text when `from` is 0, otherwise "Open".
        val gameSession = if (from == 0) binding.tvGameSession.text.toString() else "Open"

        lifecycleScope.launch(Dispatchers.Default) {
            val list = arrayListOf<BidDataBody>()
            map.forEach { (key, value) ->
                val num = value.toDoubleOrNull()?.toInt() ?: 0
                if (num != 0) {
                    list.add(BidDataBody(key, num))
                }
            }
            withContext(Dispatchers.Main) {
                bidItems.clear()
                bidItems.addAll(list)
                bidSummaryAdapter.updatedList(bidItems, gameSession)
            }
        }

        // Deletion removes the digit from both `map` and `bidItems`, then refreshes the list and
        // totals; a stale position is ignored by getOrNull.
        bidSummaryAdapter.onDelete = { pos ->
            bidItems.getOrNull(pos)?.let { item ->
                map.remove(item.bidDigit)
                bidItems.removeAt(pos)
                bidSummaryAdapter.updatedList(bidItems, gameSession)
                updateBidSummary()
            }
        }
    }

    private fun initialSetup() {
        // The `from` check below reads these fields right after this registration, so the title
        // and session use whatever values are set at that point.
        shareVm.mainProviderLiveData.observeCurrent(viewLifecycleOwner) {
            from = it.from
            homeMarketData = it.providerData
            gameType = it.gameType
        }

        binding.etPoints.requestFocus()
        Utils.showKeyBoard(requireContext(), binding.etPoints)

        if (from == 0) {
            hostActivity.binding.title.text = "${homeMarketData?.providerName} - $gameType"
            // A null session gives false here, so the session label shows "Close".
            isOpen = homeMarketData?.session.equals("Open", true)
            binding.tvGameSession.text = if (isOpen) "Open" else "Close"
        }

        setClickListener()

    }

    private fun setClickListener() {
        // Picking Open or Close relabels the session and rebuilds the list with the new label.
        binding.clSelectGameType.setOnClickListener {
            val identity = hostActivity.currentProviderOrShowError() ?: return@setOnClickListener
            Alerts.showBidSelectTypeDialog(
                requireContext(),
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
     * Clears every bid and total; `setAdapter` with an empty `map` then shows an empty list.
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

    private fun handleSubmitBidRes(response: com.dorsanex.utils.DataState<JsonObject>) {
        when (response.status) {
            Status.SUCCESS -> {
                hostActivity.hide()

                val gson = Gson()
                // The JsonObject is round-tripped through its string form into BidSubmitRes.
                val res = gson.fromJson(response.data!!.toString(), BidSubmitRes::class.java)
                when (res.status) {
                    // Status 1 stores the returned wallet balance, refetches the balance, and on
                    // dismissal clears the bids and triggers the host's back button.
                    1 -> {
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
                    }
                    else ->
                        Alerts.showErrorDialog(
                            requireContext(),
                            R.drawable.errorimage,
                            res.message
                        ) {
                            // Any other status also discards the entered bids after the message is
                            // dismissed.
                            resetInput()
                        }
                }
            }
            // Shows the host activity's loading indicator until SUCCESS or ERROR hides it.
            Status.LOADING -> hostActivity.show()
            Status.ERROR -> {
                hostActivity.hide()
                // Uses the error image and message carried by the DataState.
                Alerts.showErrorDialog(
                    requireContext(),
                    response.errorImg!!,
                    response.message!!
                )
            }
        }
    }
}
