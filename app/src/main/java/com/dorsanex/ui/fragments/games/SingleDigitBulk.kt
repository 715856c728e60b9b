/*
 * A screen where the user types one points amount and taps digits 0–9, then submits the picks as a
 * main-market or starline bid. Each tap raises that digit's tap count, and the digit's total is
 * recomputed as the current amount times the count. The map of digit to points string is the
 * shared state: updateBidSummary derives the bid and point totals from it, the final submit turns
 * it into a digit-sorted bid list, and resetInput wipes it together with the UI. Setup order
 * matters: observers are registered, provider data is read, wallet balance is requested, and only
 * then are the click listeners attached.
 */
package com.dorsanex.ui.fragments.games

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.databinding.FragmentSingleDigitBulkBinding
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

@AndroidEntryPoint(Fragment::class)
class SingleDigitBulk : Hilt_SingleDigitBulk() {

    private val shareVm: SharedViewModel by activityViewModels()
    private var homeMarketData: HomeMarketData? = null
    private var starlinMarketData: StarLineGameData? = null
    private lateinit var hostActivity: GameNavigationActivity
    lateinit var binding: FragmentSingleDigitBulkBinding
    private val submitBidVm: SubmitBidViewModel by viewModels()
    private lateinit var mainVm: MainViewModel
    /**
     * Starts with the host activity's value and is then overwritten by the shared provider
     * observers; 0 selects the main-market path and 1 the starline path.
     */
    private var from = 0
    private lateinit var appPreference: AppPreference
    /**
     * Stays 0.0 until the balance observer delivers a value, so until then any positive bid fails
     * the wallet checks.
     */
    private var walletBalance = 0.0
    private var isClose  = true
    private var gameType = ""
    /**
     * bids and bidPoints are only derived by updateBidSummary and zeroed by resetInput; they are
     * passed straight into the summary dialog.
     */
    private var bids = 0
    private var bidPoints = 0
    /**
     * Keyed by digit 0–9, with each digit's accumulated points stored as a string; digits never
     * tapped have no entry.
     */
    private val map: MutableMap<Int, String> = mutableMapOf()
    /**
     * Rebuilt from map on every final submit and handed to both the dialog and the request body.
     */
    private val bidItems = arrayListOf<BidDataBody>()
    private var isOpen: Boolean = false
    /**
     * Set while resetInput runs, so that clearing the points field does not re-trigger a reset
     * through the text watcher.
     */
    private var isResetting = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        hostActivity = requireActivity() as GameNavigationActivity
        mainVm = (hostActivity).mainVm
        appPreference = (hostActivity).appPreference
        from = (hostActivity).from
        binding = FragmentSingleDigitBulkBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observer()
        initialSetup()
        apiCall()
        setBtnClick()
        setDigitClick()
    }


    private fun initialSetup() {
        shareVm.mainProviderLiveData.observeCurrent(viewLifecycleOwner) { data ->
            this.from = data.from
            this.homeMarketData = data.providerData
            this.gameType = data.gameType
        }

        shareVm.starlineProviderLiveData.observeCurrent(viewLifecycleOwner) { data ->
            this.from = data.from
            this.starlinMarketData = data.providerData
            this.gameType = data.gameType
        }
        binding.etPointsBulk.requestFocus()
        Utils.showKeyBoard(requireContext(), binding.etPointsBulk)
        //from 0 = Main Market
        if (from == 0) {
            hostActivity.binding.title.text = "${homeMarketData?.providerName} - $gameType"
            // True only for a case-insensitive "Open" session; a null market or any other session
            // shows "Close".
            isOpen =
                homeMarketData?.session.equals("Open", ignoreCase = true)
            binding.tvGameSession.text = if (isOpen) "Open" else "Close"
        }
        //from 1 = StarLine Market
        else if (from == 1) {
            // Starline hides the session picker; its submit path always sends "Open".
            binding.llGameType.visibility = View.GONE
            hostActivity.binding.title.text =
                getString(
                    R.string.starline_title_format,
                    starlinMarketData?.providerName.orEmpty(),
                    gameType
                )
        }
        setClickListener()

    }

    private fun setDigitClick() {
        binding.digit.rl0.setOnClickListener {
            if (isValidPoints()) createBulkBid(0, binding.digit.rl0, binding.digit.tv0)
        }

        binding.digit.rl1.setOnClickListener {
            if (isValidPoints()) createBulkBid(1, binding.digit.rl1, binding.digit.tv1)
        }

        binding.digit.rl2.setOnClickListener {
            if (isValidPoints()) createBulkBid(2, binding.digit.rl2, binding.digit.tv2)
        }

        binding.digit.rl3.setOnClickListener {
            if (isValidPoints()) createBulkBid(3, binding.digit.rl3, binding.digit.tv3)
        }

        binding.digit.rl4.setOnClickListener {
            if (isValidPoints()) createBulkBid(4, binding.digit.rl4, binding.digit.tv4)
        }

        binding.digit.rl5.setOnClickListener {
            if (isValidPoints()) createBulkBid(5, binding.digit.rl5, binding.digit.tv5)
        }

        binding.digit.rl6.setOnClickListener {
            if (isValidPoints()) createBulkBid(6, binding.digit.rl6, binding.digit.tv6)
        }

        binding.digit.rl7.setOnClickListener {
            if (isValidPoints()) createBulkBid(7, binding.digit.rl7, binding.digit.tv7)
        }

        binding.digit.rl8.setOnClickListener {
            if (isValidPoints()) createBulkBid(8, binding.digit.rl8, binding.digit.tv8)
        }

        binding.digit.rl9.setOnClickListener {
            if (isValidPoints()) createBulkBid(9, binding.digit.rl9, binding.digit.tv9)
        }
    }

    private fun isValidPoints(): Boolean {
        // Spaces are stripped and decimals truncated. For example, "1 0" gives 10, "12.7" gives
        // 12, "0.5" gives 0 and is rejected, and "05" passes the number check but fails the
        // leading-zero check below.
        val pointsText = binding.etPointsBulk.text?.toString().orEmpty().trim().replace(" ", "")
        val points = pointsText.toDoubleOrNull()?.toInt()
        return when {
            pointsText.isEmpty() || points == null || points <= 0 -> {
                binding.etPointsBulk.error = "Please Enter valid points"
                binding.etPointsBulk.requestFocus()
                false
            }

            pointsText.startsWith("0") -> {
                binding.etPointsBulk.error = "Please Enter valid points"
                binding.etPointsBulk.requestFocus()
                false
            }

            else -> true
        }

    }

    /**
     * Example: entered 10, and digit 3 already has count 2 (map[3]="20", bidPoints 20). Tapping 3
     * gives newCount 3 and updatedDigitPoints 30, so the total is 20-20+30=30. The tap is accepted
     * if 30 ≤ walletBalance. Changing the amount to 50 before the tap would give 150 instead,
     * because all earlier taps are re-priced.
     */
    private fun createBulkBid(digit: Int, digitContainer: View, countTextView: AppCompatTextView) {
        val enteredPoints =
            binding.etPointsBulk.text?.toString().orEmpty().trim().replace(" ", "")
                .toDoubleOrNull()?.toInt() ?: return
        // The digit's count lives only in its text view, so a blank or non-numeric label counts as
        // 0.
        val currentCount = if (countTextView.text.isNullOrEmpty()) 0 else
            countTextView.text.toString().trim().replace(" ", "").toDoubleOrNull()?.toInt() ?: 0
        val newCount = currentCount + 1
        val updatedDigitPoints = enteredPoints * newCount
        val existingPoints = map[digit]?.toDoubleOrNull()?.toInt() ?: 0
        val updatedTotalPoints = bidPoints - existingPoints + updatedDigitPoints
        if (updatedTotalPoints <= walletBalance) {
            digitContainer.setBackgroundResource(R.drawable.shape_bulk_select)
            countTextView.text = newCount.toString()
            map[digit] = updatedDigitPoints.toString()
        } else {
            // Rejected taps leave map untouched, and closing the dialog clears every selection and
            // the points field.
            Alerts.showErrorDialog(
                requireContext(),
                R.drawable.errorimage,
                "Your wallet balance is not sufficient!"
            ) {
                resetInput()
            }
        }
        updateBidSummary()
    }

    /**
     * Only onTextChanged is forwarded, with the full current text on every edit.
     */
    fun AppCompatEditText.onTextChanged(listener: (String) -> Unit) {
        this.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                listener(s.toString())
            }

        })
    }

    private fun observer(){
        mainVm.currentWalletBalanceLiveData.observe(viewLifecycleOwner) { balance ->
            walletBalance  = balance!!
        }
        // Main-market and starline submissions share one response handler.
        submitBidVm.submitMainMarketBidLiveData.observe(viewLifecycleOwner) { state ->
            state?.let { handleSubmitBidRes(it) }
        }

        submitBidVm.submitStarLineBidLiveData.observe(viewLifecycleOwner) { state ->
            state?.let { handleSubmitBidRes(it) }
        }
    }

    private fun apiCall(){
        mainVm.getWalletBalance()
    }


    private fun setBtnClick() {
        binding.bid.btnFinalSubmit.setOnClickListener {
            bidItems.clear()
            // Entries whose points parse to zero or less are dropped from the request.
            for ((digit, points) in map) {
                val pointFinal = points.toDoubleOrNull()?.toInt() ?: 0
                if (pointFinal > 0) bidItems.add(BidDataBody(digit.toString(), pointFinal))
            }
            if (bidItems.size > 1) {
                // Sorting by the digit string matches numeric order because each key is a single
                // digit.
                bidItems.sortBy { it.bidDigit }
            }
            // With an empty list and a sufficient balance, the tap does nothing.
            if (bidItems.size > 0 && bidPoints <= walletBalance) {
                bidSubmitDialog()
            } else if (bidPoints > walletBalance) {
                Alerts.showErrorDialog(
                    requireContext(),
                    R.drawable.errorimage,
                    "Your wallet balance is not sufficient!"
                ) {
                    resetInput()
                }
            }
        }
    }


    private fun todayDate(): String {
        return try {
            // A fixed English locale keeps the digits and the day/month/year layout independent of
            // the device locale.
            val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            formatter.format(Date())
        } catch (e: Exception) {
            "Error"
        }
    }


    private fun updateBidSummary() {
        var totalBids = 0
        var totalPoints = 0

        // bids counts digits with positive points, not taps: three taps on one digit count as one
        // bid.
        for ((_, value) in map) {
            val points = value.toDoubleOrNull()?.toInt() ?: 0
            if (points > 0) {
                totalBids++
                totalPoints += points
            }
        }

        bids = totalBids
        bidPoints = totalPoints

        binding.bid.tvbids.text = totalBids.toString()
        binding.bid.tvpoints.text = totalPoints.toString()
    }


    private fun bidSubmitDialog() {
        // Bails out if the fragment is detached or the host reports no current provider.
        val ctx = context ?: return
        if (!isAdded || isDetached) return
        val provider = hostActivity.currentProviderOrShowError() ?: return
        // Uses the label the session picker last set, falling back to isOpen if the label is
        // blank.
        val gameSession = binding.tvGameSession.text?.toString()?.takeIf { it.isNotBlank() }
            ?: (if (isOpen) "Open" else "Close")
        // Any from value other than 0 or 1 shows no dialog.
        when (from) {
            0 -> {
                Alerts.showBidSummaryDialog(
                    ctx,
                    bidItems,
                    provider.name,
                    todayDate(),
                    gameSession,
                    bids,
                    bidPoints,
                    walletBalance,{
                        // The request is built only when the dialog's confirm callback fires, so
                        // it carries bidItems as they are at that moment.
                        val userLoginId = appPreference.getString("userLoginId")
                        submitBidVm.submitMainMarketBid(
                            MainBidSubmitReq(
                                userId = userLoginId,
                                providerId = provider.id,
                                gameSession = gameSession,
                                bidData = bidItems
                            )
                        )
                    }
                )
            }
            1->{
                // The starline request carries no game session, and the dialog receives a
                // formatted game title plus a fixed "Open".
                Alerts.showBidSummaryDialog(
                    ctx,
                    bidItems,
                    getString(R.string.starline_game_format, gameType),
                    provider.name ,
                    "Open",
                    bids, bidPoints, walletBalance, {
                        val userLoginId = appPreference.getString("userLoginId")
                        submitBidVm.submitStarLineBid(
                            BidSubmitReq(
                                userId = userLoginId,
                                providerId = provider.id,
                                bidData = bidItems
                            )
                        )
                    }
                )
            }
        }

    }

    private fun setClickListener(){
        // Emptying the points field discards all digit selections, so tap counts never outlive the
        // amount they were priced with.
        binding.etPointsBulk.onTextChanged { pointsText ->
            if (!isResetting && pointsText.isEmpty()) {
                resetInput()
            }
        }
        binding.clSelectGameType.setOnClickListener {
            val ctx = context ?: return@setOnClickListener
            val provider = hostActivity.currentProviderOrShowError() ?: return@setOnClickListener
            // Only the label text changes here; bidSubmitDialog reads it back as the session to
            // submit.
            Alerts.showBidSelectTypeDialog(
                context = ctx,
                session = isOpen,
                providerName = provider.name,
                onOpenClick =  {
                    binding.tvGameSession.text = "Open"
                },
                onCloseClick = {
                    binding.tvGameSession.text = "Close"
                }

                )
        }
    }


    fun resetInput() {
        // Returns early if the fragment is not added or a reset is already in progress, so the
        // watcher fired by clearing the field cannot recurse.
        if (!isAdded || isResetting) return
        isResetting = true
        try {
            bidItems.clear()
            map.clear()
            val digitContainers = arrayListOf(
                binding.digit.rl0, binding.digit.rl1, binding.digit.rl2,
                binding.digit.rl3, binding.digit.rl4, binding.digit.rl5,
                binding.digit.rl6, binding.digit.rl7, binding.digit.rl8,
                binding.digit.rl9
            )
            // Listed in a different order from the containers, but both lists cover all ten
            // digits.
            val countTextViews =
                arrayListOf(
                    binding.digit.tv1, binding.digit.tv2, binding.digit.tv3,
                    binding.digit.tv4, binding.digit.tv5, binding.digit.tv6,
                    binding.digit.tv7, binding.digit.tv8, binding.digit.tv9,
                    binding.digit.tv0
                )
            for (container in digitContainers) {
                container.setBackgroundResource(R.drawable.shape_bulk_digit)
            }
            for (textView in countTextViews) {
                textView.text = ""
            }
            binding.bid.tvbids.text = "0"
            binding.bid.tvpoints.text = "0"
            bids = 0
            bidPoints = 0
            val currentText = binding.etPointsBulk.text
            // Clearing the Editable fires the text watcher while isResetting is still true, so
            // resetInput is not re-entered.
            if (!currentText.isNullOrEmpty()) currentText.clear()
        } finally {
            // The flag is cleared even if a view access throws, so later resets are not blocked.
            isResetting = false
        }

    }


    /**
     * LOADING shows the host's indicator, and both SUCCESS and ERROR hide it first.
     */
    private fun handleSubmitBidRes(response : DataState<JsonObject>){
        when(response.status){
            Status.SUCCESS->{
                hostActivity.hide()
                // The JSON object is re-serialized and parsed into BidSubmitRes; the !! throws if
                // a success state carries no data.
                val jsonString = response.data!!.toString()
                val res = Gson().fromJson(jsonString, BidSubmitRes::class.java)
                // On status 1 the returned balance is stored and re-fetched. Dismissing the
                // success dialog then resets the screen and triggers the host's back button.
                if(res.status == 1){
                    appPreference.saveDouble("userWalletBalanceFloat",res.updatedWalletBal)
                    apiCall()
                    Alerts.showSuccessDialog(requireContext(), R.drawable.success_new,res.message , false) {
                        resetInput()
                        hostActivity.binding.ivBacks.performClick()
                    }
                }else{
                    Alerts.showErrorDialog(requireContext(), R.drawable.errorimage,res.message){
                        resetInput()
                    }
                }
            }
            Status.ERROR->{
                hostActivity.hide()
                // Both !! operators throw if an error state lacks an image or a message.
                Alerts.showErrorDialog(requireContext(),response.errorImg!!,response.message!!)
            }
            Status.LOADING->{
                hostActivity.show()
            }
        }
    }
}
