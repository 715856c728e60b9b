/*
 * Lets the user stake points on each single digit from 0 to 9 and submit them as one bid, to
 * either the main market or the starline market depending on `from`. Each of the ten point fields
 * has a watcher that checks its entry against the wallet balance and stores the result in `map`,
 * keyed by digit. After every change, `updateBidSummary` recounts bids and points from `map`. The
 * final submit button turns `map` into sorted `bidItems`, checks the total against `walletBalance`
 * and opens a summary dialog whose confirm action sends the request through `submitBidVm`. Results
 * come back through LiveData to `handleSubmitBidRes`, which refreshes the balance and clears the
 * form.
 */
package com.dorsanex.ui.fragments.games

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.databinding.FragmentSingleDigitBinding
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
import com.dorsanex.utils.Status
import com.dorsanex.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Hilt fragment entry point; Hilt requires the hosting activity to be an entry point as well, and
 * the cast in onCreateView further requires it to be GameNavigationActivity.
 */
@AndroidEntryPoint(Fragment::class)
class SingleDigit : Hilt_SingleDigit() {

    /**
     * Assigned in onCreateView and read by nearly every method here, so none of them may run
     * before the view is inflated.
     */
    lateinit var binding: FragmentSingleDigitBinding
    /**
     * Activity-scoped, so this is the same instance other fragments of the host activity see;
     * initialSetup reads the provider, game type and `from` from it.
     */
    private val shareVm: SharedViewModel by activityViewModels()
    /**
     * Fragment-scoped; its two submit LiveData streams are observed in observer() and both feed
     * handleSubmitBidRes.
     */
    private val submitBidVm: SubmitBidViewModel by viewModels()

    /**
     * These three come from the host activity in onCreateView rather than by injection, so they
     * are unusable before that call.
     */
    private lateinit var mainVm: MainViewModel
    private lateinit var hostActivity: GameNavigationActivity
    private lateinit var appPreference: AppPreference

    /**
     * Starts at 0.0 and only the wallet LiveData observer changes it. Until the first value
     * arrives, any positive entry fails the balance test: typing "10" gives checkBalance() 10.0 >
     * 0.0, so the field is rejected.
     */
    private var walletBalance: Double = 0.0

    /**
     * Digit (0 to 9) to points as a whole-number string. Empty or rejected entries are written as
     * "0" rather than removed, so the final-submit click and updateBidSummary both skip them
     * through their > 0 tests.
     */
    private val map = mutableMapOf<Int, String>()
    /**
     * Rebuilt on each final-submit click. The same list instance is passed to the summary dialog
     * and to the request built in its confirm callback, so it must not change between those two
     * points.
     */
    private val bidItems = arrayListOf<BidDataBody>()

    private var homeMarketData: HomeMarketData? = null
    private var starlinMarketData: StarLineGameData? = null

    /**
     * 0 selects the main-market branches and 1 the starline branches in initialSetup and
     * bidSubmitDialog; any other value makes both do nothing. It is seeded from the host and may
     * be overwritten by the shareVm observers.
     */
    private var from: Int = 0
    private var gameType = ""

    /**
     * True only when the main-market session equals "Open" ignoring case; it is handed to the
     * session picker dialog.
     */
    private var isOpen = false
    private var isClose = true

    // Calculated locally
    private var bids = 0
    /**
     * Written only by updateBidSummary and resetInput. Final submit compares this figure, not a
     * sum of bidItems, with the wallet balance.
     */
    private var bidPoints = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // Throws ClassCastException if the fragment is hosted by any other activity.
        hostActivity = requireActivity() as GameNavigationActivity
        mainVm = hostActivity.mainVm
        appPreference = hostActivity.appPreference

        from = hostActivity.from
        binding = FragmentSingleDigitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are attached first so that the balance and submit results reach walletBalance
        // and handleSubmitBidRes. initialSetup then sets `from` and the session label that the
        // click handlers read later.
        observer()
        initialSetup()
        apiCall()
        setTextChangeLister()
        setBtnClick()
    }

    private fun observer() {

        // Also fires after a successful bid, because handleSubmitBidRes calls apiCall() again.
        mainVm.currentWalletBalanceLiveData.observe(viewLifecycleOwner) {
            walletBalance = it
        }

        // Null emissions are ignored; main-market and starline results share one handler.
        submitBidVm.submitMainMarketBidLiveData.observe(viewLifecycleOwner) {
            it?.let { handleSubmitBidRes(it) }
        }

        submitBidVm.submitStarLineBidLiveData.observe(viewLifecycleOwner) {
            it?.let { handleSubmitBidRes(it) }
        }
    }

    private fun apiCall() {
        // Only starts the request; the value arrives through currentWalletBalanceLiveData.
        mainVm.getWalletBalance()
    }

    private fun setBtnClick() {

        binding.bid.btnFinalSubmit.setOnClickListener {
            // Cleared first so that repeated taps do not add the same digits twice.
            bidItems.clear()
            map.forEach { (digit, points) ->

                val pointsInt = points.toDoubleOrNull()?.toInt() ?: 0

                // Example: map {3:"50", 1:"20", 5:"0"} gives items ("3",50) and ("1",20); digit 5
                // is dropped.
                if (pointsInt > 0) {

                    val digitStr = digit.toString()
                    bidItems.add(
                        BidDataBody(digitStr,pointsInt)
                    )
                }
            }

            if (bidItems.size>1){
                // Sorts by the digit string. Each key is a single character, so string order
                // matches numeric order: the example above becomes ("1",20), ("3",50).
                bidItems.sortBy { it.bidDigit }
            }

            when {
                // An empty bid list with enough balance matches neither branch, so the tap does
                // nothing. Over balance, the error dialog's callback wipes every field through
                // resetInput.
                bidItems.isNotEmpty() && bidPoints <= walletBalance -> bidSubmitDialog()
                bidPoints > walletBalance ->
                    Alerts.showErrorDialog(requireContext(),R.drawable.errorimage,"Your wallet balance is not sufficient!") {
                        resetInput()
                    }
            }
        }
    }
    private fun todayDate() = try {
        // Formats as day/month/year with the English locale; any exception yields the literal
        // "Error", which the dialog then shows as the date.
        SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date())
    } catch (e: Exception) {
        "Error"
    }

    private fun bidSubmitDialog() {
        // Returns without a dialog when the fragment is no longer attached or the host returns no
        // current provider.
        val context = context ?: return
        if (!isAdded || isDetached) return
        val marketName = hostActivity.currentProviderOrShowError()
            ?: return

        when (from) {
            0 -> {
                Alerts.showBidSummaryDialog(
                    context,
                    bidItems,
                    marketName.name,
                    todayDate(),
                    binding.tvGameSession.text.toString(),
                    bids,
                    bidPoints,
                    walletBalance,
                    {
                        // Built inside the confirm callback, so the session label and bidItems are
                        // read when the user confirms, not when the dialog opens.
                        val mainMarketBidReq = MainBidSubmitReq(
                            appPreference.getString("userLoginId"),
                            marketName.id,
                            binding.tvGameSession.text.toString(),
                            bidItems
                        )
                        submitBidVm.submitMainMarketBid(mainMarketBidReq)})
            }

            1 -> {
                // In the argument slots that the main branch fills with market name, date and
                // session label, this branch passes "Starline <gameType>", the provider name and a
                // fixed "Open".
                Alerts.showBidSummaryDialog(
                    context,
                    bidItems,
                    "Starline $gameType",
                    marketName.name,
                    "Open",
                    bids,
                    bidPoints,
                    walletBalance,
                    {
                        // The starline request carries no session, only the user id, provider id
                        // and the bid list.
                        val starLineBidReq = BidSubmitReq(
                            appPreference.getString("userLoginId"),
                            marketName.id,
                            bidItems
                        )
                        submitBidVm.submitStarLineBid(starLineBidReq)
                    }
                )
            }
        }
    }

    private fun setTextChangeLister() {
        // All ten fields follow this same pattern. Example with a balance of 100: field one "60"
        // and the others empty gives checkBalance() 60 ≤ 100, so map[1] = "60". Typing "50" in
        // field two then gives 110 > 100, so map[2] = "0" and the error dialog appears.
        binding.oneEtPoint.onTextChanged { text ->
            val value = text.trim().replace(" ", "")

            when {
                // Also taken when resetInput clears the field, which puts a "0" entry back into
                // the map.
                value.isEmpty() -> map[1] = "0"

                // Any leading zero is rejected, so "0" and "05" both store "0". No callback is
                // passed here, so the typed text stays in the field.
                value.startsWith("0") -> {
                    map[1] = "0"
                    Alerts.showErrorDialog(requireContext(),
                        R.drawable.errorimage, "Please Enter Valid Points!")
                }

                // checkBalance() reads every field, including this one with the new text already
                // in it, so the test covers the total after this keystroke. Over balance, the entry
                // is set to "0", however the dialog is closed, and its OK callback clears the
                // field.
                checkBalance() <= walletBalance -> map[1] = (value.toDoubleOrNull()?.toInt() ?: 0).toString()

                else -> {
                    map[1] = "0"
                    Alerts.showErrorDialog(requireContext(),R.drawable.errorimage,
                        "Your wallet balance is not sufficient!") { binding.oneEtPoint.text?.clear() }
                }
            }
        }

        binding.twoEtPoint.onTextChanged { text ->
            val value = text.trim().replace(" ", "")

            when {
                value.isEmpty() -> map[2] = "0"

                value.startsWith("0") -> {
                    map[2] = "0"
                    Alerts.showErrorDialog(requireContext(),
                        R.drawable.errorimage, "Please Enter Valid Points!")
                }

                checkBalance() <= walletBalance -> map[2] = (value.toDoubleOrNull()?.toInt() ?: 0).toString()

                else -> {
                    map[2] = "0"
                    Alerts.showErrorDialog(requireContext(),R.drawable.errorimage,
                        "Your wallet balance is not sufficient!") { binding.twoEtPoint.text?.clear() }
                }
            }
        }

        binding.threeEtPoint.onTextChanged { text ->
            val value = text.trim().replace(" ", "")

            when {
                value.isEmpty() -> map[3] = "0"

                value.startsWith("0") -> {
                    map[3] = "0"
                    Alerts.showErrorDialog(requireContext(),
                        R.drawable.errorimage, "Please Enter Valid Points!")
                }

                checkBalance() <= walletBalance -> map[3] = (value.toDoubleOrNull()?.toInt() ?: 0).toString()

                else -> {
                    map[3] = "0"
                    Alerts.showErrorDialog(requireContext(),R.drawable.errorimage,
                        "Your wallet balance is not sufficient!") { binding.threeEtPoint.text?.clear() }
                }
            }
        }

        binding.fourEtPoint.onTextChanged { text ->
            val value = text.trim().replace(" ", "")

            when {
                value.isEmpty() -> map[4] = "0"

                value.startsWith("0") -> {
                    map[4] = "0"
                    Alerts.showErrorDialog(requireContext(),
                        R.drawable.errorimage, "Please Enter Valid Points!")
                }

                checkBalance() <= walletBalance -> map[4] = (value.toDoubleOrNull()?.toInt() ?: 0).toString()

                else -> {
                    map[4] = "0"
                    Alerts.showErrorDialog(requireContext(),R.drawable.errorimage,
                        "Your wallet balance is not sufficient!") { binding.fourEtPoint.text?.clear() }
                }
            }
        }

        binding.fiveEtPoint.onTextChanged { text ->
            val value = text.trim().replace(" ", "")

            when {
                value.isEmpty() -> map[5] = "0"

                value.startsWith("0") -> {
                    map[5] = "0"
                    Alerts.showErrorDialog(requireContext(),
                        R.drawable.errorimage, "Please Enter Valid Points!")
                }

                checkBalance() <= walletBalance -> map[5] = (value.toDoubleOrNull()?.toInt() ?: 0).toString()

                else -> {
                    map[5] = "0"
                    Alerts.showErrorDialog(requireContext(),R.drawable.errorimage,
                        "Your wallet balance is not sufficient!") { binding.fiveEtPoint.text?.clear() }
                }
            }
        }

        binding.sixEtPoint.onTextChanged { text ->
            val value = text.trim().replace(" ", "")

            when {
                value.isEmpty() -> map[6] = "0"

                value.startsWith("0") -> {
                    map[6] = "0"
                    Alerts.showErrorDialog(requireContext(),
                        R.drawable.errorimage, "Please Enter Valid Points!")
                }

                checkBalance() <= walletBalance -> map[6] = (value.toDoubleOrNull()?.toInt() ?: 0).toString()

                else -> {
                    map[6] = "0"
                    Alerts.showErrorDialog(requireContext(),R.drawable.errorimage,
                        "Your wallet balance is not sufficient!") { binding.sixEtPoint.text?.clear() }
                }
            }
        }

        binding.sevenEtPoint.onTextChanged { text ->
            val value = text.trim().replace(" ", "")

            when {
                value.isEmpty() -> map[7] = "0"

                value.startsWith("0") -> {
                    map[7] = "0"
                    Alerts.showErrorDialog(requireContext(),
                        R.drawable.errorimage, "Please Enter Valid Points!")
                }

                checkBalance() <= walletBalance -> map[7] = (value.toDoubleOrNull()?.toInt() ?: 0).toString()

                else -> {
                    map[7] = "0"
                    Alerts.showErrorDialog(requireContext(),R.drawable.errorimage,
                        "Your wallet balance is not sufficient!") { binding.sevenEtPoint.text?.clear() }
                }
            }
        }

        binding.eightEtPoint.onTextChanged { text ->
            val value = text.trim().replace(" ", "")

            when {
                value.isEmpty() -> map[8] = "0"

                value.startsWith("0") -> {
                    map[8] = "0"
                    Alerts.showErrorDialog(requireContext(),
                        R.drawable.errorimage, "Please Enter Valid Points!")
                }

                checkBalance() <= walletBalance -> map[8] = (value.toDoubleOrNull()?.toInt() ?: 0).toString()

                else -> {
                    map[8] = "0"
                    Alerts.showErrorDialog(requireContext(),R.drawable.errorimage,
                        "Your wallet balance is not sufficient!") { binding.eightEtPoint.text?.clear() }
                }
            }
        }

        binding.nineEtPoint.onTextChanged { text ->
            val value = text.trim().replace(" ", "")

            when {
                value.isEmpty() -> map[9] = "0"

                value.startsWith("0") -> {
                    map[9] = "0"
                    Alerts.showErrorDialog(requireContext(),
                        R.drawable.errorimage, "Please Enter Valid Points!")
                }

                checkBalance() <= walletBalance -> map[9] = (value.toDoubleOrNull()?.toInt() ?: 0).toString()

                else -> {
                    map[9] = "0"
                    Alerts.showErrorDialog(requireContext(),R.drawable.errorimage,
                        "Your wallet balance is not sufficient!") { binding.nineEtPoint.text?.clear() }
                }
            }
        }

        // Stored under key 0, so the resulting BidDataBody has digit "0" and sorts ahead of the
        // other digits.
        binding.zeroEtPoint.onTextChanged { text ->
            val value = text.trim().replace(" ", "")

            when {
                value.isEmpty() -> map[0] = "0"

                value.startsWith("0") -> {
                    map[0] = "0"
                    Alerts.showErrorDialog(requireContext(),
                        R.drawable.errorimage, "Please Enter Valid Points!")
                }

                checkBalance() <= walletBalance -> map[0] = (value.toDoubleOrNull()?.toInt() ?: 0).toString()

                else -> {
                    map[0] = "0"
                    Alerts.showErrorDialog(requireContext(),R.drawable.errorimage,
                        "Your wallet balance is not sufficient!") { binding.zeroEtPoint.text?.clear() }
                }
            }
        }
    }

    /**
     * Sums the raw text of all ten fields, not `map`, so a field's new text counts before its map
     * entry is updated. Spaces are removed and non-numeric text counts as 0. Decimals count in
     * full: "12.5" adds 12.5 here, while the map stores 12.
     */
    private fun checkBalance(): Double {

        val viewsToCheck = listOf(binding.oneEtPoint,
                                    binding.twoEtPoint,
                                    binding.threeEtPoint,
                                    binding.fourEtPoint,
                                    binding.fiveEtPoint,
                                    binding.sixEtPoint,
                                    binding.sevenEtPoint,
                                    binding.eightEtPoint,
                                    binding.nineEtPoint,
                                    binding.zeroEtPoint)

        var nonEmptySum = 0.0

        for (textView in viewsToCheck) {
            val text = textView.text?.toString()?.trim() ?: ""
            val value = text.replace(" ", "")
            if (value.isNotEmpty()){
                 nonEmptySum+= value.toDoubleOrNull()?:0.0
            }

        }
        return nonEmptySum
    }

    /**
     * Declared as a member so the watcher can reach updateBidSummary. Android calls onTextChanged
     * before afterTextChanged, so the field's listener updates `map` before the summary is
     * recounted from it.
     */
    fun AppCompatEditText.onTextChanged(listener: (String) -> Unit) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
                listener(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, including the clears done by resetInput and by the error
                // dialog callbacks.
                updateBidSummary()
            }
        })
    }

    /**
     * Counts entries above zero as bids and adds their points. Example: {1:"20", 3:"50", 5:"0"}
     * gives bids 2 and points 70.
     */
    private fun updateBidSummary() {
        var points = 0
        var bid = 0

        map.forEach { (_, value) ->
            val intValue = value.toDoubleOrNull()?.toInt() ?: 0
            if (intValue > 0) bid++
            points += intValue
        }

        bids = bid
        bidPoints = points

        binding.bid.tvbids.text = bids.toString()
        binding.bid.tvpoints.text = bidPoints.toString()
    }

    private fun initialSetup() {
        // The `!!` throws if a null value is delivered. The `when (from)` below sees whatever
        // `from` holds once these calls return.
        shareVm.mainProviderLiveData.observeCurrent(viewLifecycleOwner) {

            from = it!!.from
            homeMarketData = it.providerData
            gameType = it.gameType
        }
        shareVm.starlineProviderLiveData.observeCurrent(viewLifecycleOwner) {

            from = it!!.from
            starlinMarketData = it.providerData
            gameType = it.gameType
        }

        binding.oneEtPoint.requestFocus()
        Utils.showKeyBoard(requireContext(), binding.oneEtPoint)

        when (from) {
            0 -> {
                hostActivity.binding.title.text = "${homeMarketData?.providerName} - $gameType"
                // A null session compares unequal, so the label reads "Close".
                isOpen = homeMarketData?.session.equals("Open", true)
                binding.tvGameSession.text = if (isOpen) "Open" else "Close"
            }

            1 -> {
                // Starline has no open/close choice, so the session row and its divider are
                // hidden.
                binding.llGameType.visibility = View.GONE
                binding.hrLine.visibility = View.GONE
                hostActivity.binding.title.text =
                    "Starline ${starlinMarketData?.providerName} - $gameType"
            }
        }

        setClickListener()
    }

    private fun setClickListener() {
        binding.clSelectGameType.setOnClickListener {

            if (!isAdded) return@setOnClickListener

            val ctx = context ?: return@setOnClickListener
            val marketItem = hostActivity.currentProviderOrShowError()
                ?: return@setOnClickListener

            // The two callbacks only rewrite the session label, which the main-market request
            // reads at confirmation time.
            Alerts.showBidSelectTypeDialog(
                ctx,
                isOpen,
                marketItem.name,
                { binding.tvGameSession.text = "Open" },
                { binding.tvGameSession.text = "Close" }
            )
        }
    }


    /**
     * Clearing a non-empty field fires its watcher, which writes "0" back into `map` and recounts.
     * The explicit zeroing below leaves the summary at 0 either way.
     */
    fun resetInput() {
        bidItems.clear()
        map.clear()

        // Clear all point inputs
        listOf(
            binding.oneEtPoint, binding.twoEtPoint, binding.threeEtPoint,
            binding.fourEtPoint, binding.fiveEtPoint, binding.sixEtPoint,
            binding.sevenEtPoint, binding.eightEtPoint, binding.nineEtPoint,
            binding.zeroEtPoint
        ).forEach { it.text?.clear() }

        // Reset summary
        binding.bid.tvbids.text = "0"
        binding.bid.tvpoints.text = "0"

        // Reset so that a later final-submit click compares 0 with the balance until new points
        // are typed.
        bids = 0
        bidPoints = 0
    }

    /**
     * Handles both submit streams. The progress state is shown on LOADING and hidden on SUCCESS
     * and ERROR.
     */
    private fun handleSubmitBidRes(response: DataState<JsonObject>) {
        when (response.status) {
            Status.SUCCESS -> {
                hostActivity.hide()
                val gson = Gson()
                // The `!!` throws if a SUCCESS state carries no data. The JsonObject is turned
                // into a string and parsed into BidSubmitRes.
                val jsonObject = gson.fromJson(response.data!!.toString(), BidSubmitRes::class.java)
                // Status 1 is treated as an accepted bid; any other status shows the server
                // message as an error and clears the form.
                if (jsonObject.status == 1) {
                    // Stores the returned balance locally; the apiCall() that follows asks for the
                    // balance again through mainVm.
                    appPreference.saveDouble(
                        "userWalletBalanceFloat", jsonObject.updatedWalletBal
                    ) // Save new wallet balance
                    apiCall()

                    Alerts.showSuccessDialog(
                        requireContext(),
                        R.drawable.success_new, jsonObject.message, false,
                        {
                            resetInput()
                            // After clearing the form, simulates a tap on the host's back button
                            // to leave this screen.
                            hostActivity.binding.ivBacks.performClick()
                        })
                } else {
                    Alerts.showErrorDialog(
                        requireContext(),
                        R.drawable.errorimage, jsonObject.message
                    ) {
                        resetInput()
                    }
                }
            }

            Status.LOADING -> {
                hostActivity.show()
            }

            Status.ERROR -> {
                hostActivity.hide()
                // Both `!!` throw if an ERROR state lacks an image or a message.
                Alerts.showErrorDialog(requireContext(),response.errorImg!!, response.message!!)
            }

            else -> {}
        }
    }
}
