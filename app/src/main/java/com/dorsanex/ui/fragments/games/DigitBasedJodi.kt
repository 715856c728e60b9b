/*
 * Builds and submits a digit-based jodi bid, where one left or right digit plus a points amount
 * adds those points to every matching entry in GameDigitList.DIGITBASEDLIST. The add-bid click
 * accumulates points into map, keyed by the two-character digit. updateBidSummary totals map into
 * bids and bidPoints, and setAdapter rebuilds bidItems for the list. The final submit click
 * rebuilds bidItems again and opens a summary dialog, whose confirm button posts the bid through
 * SubmitBidViewModel. The observed LiveData results go to handleSubmitBidRes, and from selects the
 * main-market "Close" path (0) or the jackpot "Open" path (2).
 */
package com.dorsanex.ui.fragments.games

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.adapter.BidSummaryAdapter
import com.dorsanex.databinding.FragmentDigitBasedJodiBinding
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(Fragment::class)
class DigitBasedJodi : Hilt_DigitBasedJodi() {
    private val shareVm: SharedViewModel by activityViewModels()
    private val submitBidVm: SubmitBidViewModel by viewModels()
    private lateinit var appPreference: AppPreference
    private lateinit var mainVm: MainViewModel
    private var gameType = ""
    private var homeMarketData: HomeMarketData? = null
    private var jackpotMarketData: JackpotGameData? = null
    /**
     * 0 selects the main market with session "Close" and 2 the jackpot. With any other value
     * setAdapter uses "Open", bidSubmitDialog shows nothing and the title is left unchanged.
     */
    private var from = 0
    /**
     * Count of map entries whose points parse to a nonzero value. It is recomputed only by
     * updateBidSummary and reset by resetInput.
     */
    private var bids = 0
    /**
     * Kept current by the wallet LiveData observer and compared against bidPoints before adding
     * and before submitting.
     */
    internal var walletBalance = 0.0
    internal var bidPoints = 0
    private lateinit var hostActivity: GameNavigationActivity
    internal lateinit var binding: FragmentDigitBasedJodiBinding
    /**
     * Source of truth for the bid. The key is a two-character digit and the value is its point
     * total as a string. Insertion order is kept, so the list shows digits in the order they were
     * first added.
     */
    internal val map = LinkedHashMap<String, String>()
    /**
     * Derived from map and replaced only on the main thread. The summary dialog and the submit
     * request both read it as it is when they run.
     */
    internal val bidItems = arrayListOf<BidDataBody>()
    /**
     * Each entry is indexed at positions 0 and 1 by the add-bid click, so every entry needs at
     * least two characters.
     */
    internal var validDigitBasedJodi = GameDigitList.DIGITBASEDLIST
    internal val bidAdapter = BidSummaryAdapter()

    /**
     * Takes mainVm, appPreference and from from the host. The cast means this fragment only works
     * inside GameNavigationActivity.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        hostActivity = requireActivity() as GameNavigationActivity
        mainVm = hostActivity.mainVm
        appPreference = hostActivity.appPreference
        from = hostActivity.from
        binding = FragmentDigitBasedJodiBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * setupAdapter attaches the adapter and delete callback before any path can call setAdapter.
     * initialSetup loads provider data before the click listeners can use from.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        initialSetup()
        observer()
        apiCall()
        setBtnClick()
        setClickListener()
    }

    private fun observer() {
        // Wallet Balance Observer
        mainVm.currentWalletBalanceLiveData.observe(viewLifecycleOwner) {
            walletBalance = it
        }

        // Main Market Bid
        submitBidVm.submitMainMarketBidLiveData.observe(viewLifecycleOwner) { state ->
            state?.let { handleSubmitBidRes(it) }
        }

        // Jackpot Market Bid
        submitBidVm.submitJackpotBidLiveData.observe(viewLifecycleOwner) { state ->
            state?.let { handleSubmitBidRes(it) }
        }
    }

    private fun setClickListener() {
        // One character in either digit field clears the other, so each add uses only one side,
        // and focus moves to points. The clear fires the other watcher with an empty string, which
        // the isNotEmpty check ignores.
        binding.actLeftDigits.onTextChanged {
            if (it.isNotEmpty()) {
                if (it.length == 1) {
                    binding.actRightDigits.text?.clear()
                    binding.etPoints.requestFocus()
                }
            }
        }
        binding.actRightDigits.onTextChanged {
            if (it.isNotEmpty()) {
                if (it.length == 1) {
                    binding.actLeftDigits.text?.clear()
                    binding.etPoints.requestFocus()
                }
            }
        }

        // Checks run in order: a digit is present, points are non-empty, then points are positive.
        // Each failure focuses the offending field and stops.
        binding.btnAddBid.setOnClickListener {
            val points = binding.etPoints.text.toString().trim()
            val leftDigit = binding.actLeftDigits.text.toString()
            val rightDigit = binding.actRightDigits.text.toString()
            if (leftDigit.isEmpty() && rightDigit.isEmpty()) {
                Alerts.showErrorDialog(
                    requireContext(),
                    R.drawable.errorimage,
                    "Please Enter either left digit or right digit to continue!"
                )
                binding.actLeftDigits.requestFocus()
                return@setOnClickListener
            }
            if (points.isEmpty()) {
                binding.etPoints.error = "Please Enter Valid Points!"
                binding.etPoints.requestFocus()
                return@setOnClickListener
            }
            // Truncates rather than rounds: "12.7" becomes 12. Unparseable text becomes 0 and is
            // rejected below.
            val parsedPoints = points.toDoubleOrNull()?.toInt() ?: 0
            if (parsedPoints <= 0) {
                binding.etPoints.error = "Please Enter Valid Points!"
                binding.etPoints.requestFocus()
                return@setOnClickListener
            }
            // Points are multiplied by 10 and added to points already in map. Example: 5 points
            // with bidPoints 100 and wallet 150 gives 50 + 100 = 150, which passes. A wallet of
            // 149 shows the insufficient-balance dialog and clears all inputs.
            if (((parsedPoints * 10).toDouble() + bidPoints) <= walletBalance) {
                lifecycleScope.launch(Dispatchers.Main) {
                    // Left digit "3" gives every entry starting with '3' the points. Adding "3"
                    // again with 5 accumulates, so "34" goes from 5 to 10. Because of the else-if,
                    // an entry matching both sides is counted once through the left branch.
                    validDigitBasedJodi.forEach { digit ->
                        if (leftDigit.isNotEmpty() && digit[0].toString() == leftDigit) {
                            if (map.containsKey(digit)) {
                                map[digit] =
                                    ((map[digit]?.toDoubleOrNull()?.toInt()
                                        ?: 0) + parsedPoints).toString()
                            } else {
                                map[digit] = parsedPoints.toString()
                            }
                        } else if (rightDigit.isNotEmpty() && digit[1].toString() == rightDigit) {
                            if (map.containsKey(digit)) {
                                map[digit] =
                                    ((map[digit]?.toDoubleOrNull()?.toInt()
                                        ?: 0) + parsedPoints).toString()
                            } else {
                                map[digit] = parsedPoints.toString()
                            }
                        }
                    }
                    // Runs after map is fully updated. updateBidSummary also clears the inputs,
                    // and setAdapter then rebuilds the list from the new map.
                    withContext(Dispatchers.Main) {
                        updateBidSummary()
                        setAdapter()
                    }
                }

            } else {
                Alerts.showErrorDialog(
                    requireContext(),
                    R.drawable.errorimage,
                    "Your wallet balance is not sufficient!",
                    onOkayClick = {
                        binding.actLeftDigits.text?.clear()
                        binding.actRightDigits.text?.clear()
                        binding.etPoints.text?.clear()
                        binding.actLeftDigits.requestFocus()
                    },
                )
            }
        }

        // The keyboard's Done action triggers the same add-bid validation. Returning false leaves
        // the default editor handling in place.
        binding.etPoints.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.btnAddBid.performClick()
            }
            false
        }
    }

    /**
     * Skips entries that parse to 0. Example: {"31":"10","32":"10"} gives bids 2 and bidPoints 20.
     * Because it clears the inputs, every caller resets the entry fields too.
     */
    internal fun updateBidSummary() {
        var tempBids = 0
        var tempPoints = 0
        for ((_, value) in map.entries) {
            val parsed = value.toDoubleOrNull()?.toInt() ?: 0
            if (parsed != 0) {
                tempBids++
                tempPoints += parsed
            }
        }
        bids = tempBids
        bidPoints = tempPoints
        binding.bid.tvbids.text = tempBids.toString()
        binding.bid.tvpoints.text = tempPoints.toString()
        binding.actLeftDigits.text?.clear()
        binding.actRightDigits.text?.clear()
        binding.etPoints.text?.clear()
    }

    private fun setupAdapter() {
        binding.rvBidList.adapter = bidAdapter
        // Removes the map entry for the row's digit, then the row itself, then recomputes totals.
        // Positions outside bidItems are ignored, so a stale index cannot remove the wrong entry.
        bidAdapter.onDelete = setOnDelete@{ pos ->
            if (pos !in bidItems.indices) return@setOnDelete

            map.remove(bidItems[pos].bidDigit)
            bidItems.removeAt(pos)
            val status = if (from == 0) "Close" else "Open"
            bidAdapter.updatedList(bidItems, status)
            updateBidSummary()
        }

    }

    internal fun setAdapter() {
        val status = if (from == 0) "Close" else "Open"

        // The copy is taken on the main thread, so the background loop never iterates map while a
        // click handler changes it.
        val snapshot = LinkedHashMap(map)
        lifecycleScope.launch(Dispatchers.Default) {
            val tempList = arrayListOf<BidDataBody>()

            for ((key, value) in snapshot.entries) {
                val parsed = value.toDoubleOrNull()?.toInt() ?: 0
                if (parsed != 0) {
                    tempList.add(BidDataBody(key, parsed))
                }
            }
            withContext(Dispatchers.Main) {
                // If the fragment has been removed before the background work finishes, bidItems
                // and the adapter are left untouched.
                if (this@DigitBasedJodi.isAdded) {
                    bidItems.clear()
                    bidItems.addAll(tempList)
                    bidAdapter.updatedList(bidItems, status)
                }
            }
        }
    }


    /**
     * Passes the full current text on every change, including programmatic clears, so listeners
     * must handle the empty string.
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
            // The list is rebuilt from the map and swapped in on the main thread, as setAdapter
            // does, so neither a repeated click nor a pending setAdapter leaves duplicates.
            val snapshot = LinkedHashMap(map)
            lifecycleScope.launch(Dispatchers.Default) {
                val list = arrayListOf<BidDataBody>()
                for ((key, value) in snapshot.entries) {
                    val parsed = value.toDoubleOrNull()?.toInt() ?: 0
                    if (parsed != 0) {
                        list.add(BidDataBody(key, parsed))
                    }
                }
                withContext(Dispatchers.Main) {
                    bidItems.clear()
                    bidItems.addAll(list)
                    // bidItems is replaced before the isAdded check, so it reflects map even when
                    // no dialog is shown.
                    if (!this@DigitBasedJodi.isAdded) {
                        return@withContext
                    }
                    // Submits only a non-empty bid within the balance. An empty bid within the
                    // balance does nothing. Over the balance, the error dialog clears everything
                    // through resetInput.
                    if (bidItems.size > 0 && bidPoints <= walletBalance) {
                        bidSubmitDialog()
                    } else if (bidPoints > walletBalance) {
                        val context: Context? = getContext()
                        if (context == null) return@withContext
                        Alerts.showErrorDialog(
                            context,
                            R.drawable.errorimage,
                            "Your wallet balance is not sufficient!",
                            onOkayClick = {
                                binding.etPoints.text?.clear()
                                resetInput()
                            },
                        )
                    }
                }
            }
        }
    }

    private fun apiCall() {
        mainVm.getWalletBalance()
    }


    /**
     * Formats the current day as two-digit day, two-digit month and four-digit year separated by
     * slashes, in the English locale. It falls back to the text "Error" if formatting throws.
     */
    private fun todayDate(): String {
        val date: String = try {
            val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            dateFormat.format(Date())
        } catch (e: Exception) {
            "Error"
        }
        return date
    }

    /**
     * Returns silently if there is no context, the fragment is not added, or the host has no
     * current provider. The request in each submit callback reads bidItems and the stored
     * "userLoginId" when the button is pressed, not when the dialog opens.
     */
    internal fun bidSubmitDialog() {
        val context: Context? = getContext()
        if (context == null) return
        if (!this@DigitBasedJodi.isAdded || isDetached) {
            return
        }
        val provider = hostActivity.currentProviderOrShowError() ?: return

        if (from == 0) {
            Alerts.showBidSummaryDialog(
                context,
                bidItems,
                provider.name,
                todayDate(),
                "Close",
                bids,
                bidPoints,
                walletBalance,
                onSubmitClick = {
                    val mainBidSubmitReq = MainBidSubmitReq(
                        appPreference.getString("userLoginId"),
                        provider.id,
                        "Close",
                        bidItems
                    )
                    submitBidVm.submitMainMarketBid(mainBidSubmitReq)
                },
            )
        } else if (from == 2) {
            // On the jackpot path the formatted game name takes the slot the main path uses for
            // the provider name, and the provider name takes the date's slot.
            val provName = getString(R.string.jackpot_game_format, gameType)
            Alerts.showBidSummaryDialog(
                context,
                bidItems,
                provName,
                provider.name,
                "Open",
                bids,
                bidPoints,
                walletBalance,
                onSubmitClick = {
                    val jackpotBidSubmitReq = BidSubmitReq(
                        appPreference.getString("userLoginId"),
                        provider.id,
                        bidItems
                    )
                    submitBidVm.submitJackpotBid(jackpotBidSubmitReq)
                },
            )
        }
    }

    /**
     * Each observer callback overwrites from, the matching market data and gameType. The title
     * below uses whichever values are set when it runs, and a null main-market name shows as the
     * text "null".
     */
    private fun initialSetup() {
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
        binding.actLeftDigits.requestFocus()
        Utils.showKeyBoard(requireContext(), binding.actLeftDigits)
        if (from == 0) {
            hostActivity.binding.title.text = "${homeMarketData?.providerName} - $gameType"
        } else if (from == 2) {
            hostActivity.binding.title.text = getString(
                R.string.jackpot_title_format,
                jackpotMarketData?.providerName ?: "",
                gameType
            )
        }
    }

    /**
     * Clears both the derived list and map, zeroes the totals, and calls setAdapter so the adapter
     * receives an empty list.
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
     * LOADING calls hostActivity.show and the other two states call hide. ERROR needs errorImg and
     * message to be non-null.
     */
    private fun handleSubmitBidRes(response: DataState<JsonObject>) {
        when (response.status) {
            Status.SUCCESS -> {
                hostActivity.hide()
                val gson = Gson()

                // The success payload must be present, and it is re-read as a string and parsed
                // into BidSubmitRes.
                val res = gson.fromJson(
                    response.data!!.toString(),
                    BidSubmitRes::class.java
                )

                // Status 1 stores the returned wallet balance, requests a fresh balance, and on OK
                // resets the bid and presses the host's back view. Any other status shows the
                // server message and only resets the bid.
                if (res.status == 1) {
                    appPreference.saveDouble("userWalletBalanceFloat", res.updatedWalletBal)
                    apiCall()
                    Alerts.showSuccessDialog(
                        requireContext(),
                        R.drawable.success_new,
                        res.message,
                        false,
                        onOkayClick = {
                            resetInput()
                            hostActivity.binding.ivBacks.performClick()
                        },
                    )
                } else {
                    Alerts.showErrorDialog(
                        requireContext(), R.drawable.errorimage,
                        res.message, onOkayClick = {
                            resetInput()
                        }
                    )
                }
            }

            Status.ERROR -> {
                hostActivity.hide()
                Alerts.showErrorDialog(
                    requireContext(), response.errorImg!!,
                    response.message!!,
                )
            }

            Status.LOADING -> {

                hostActivity.show()
            }
        }
    }

}
