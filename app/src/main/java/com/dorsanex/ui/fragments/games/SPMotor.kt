/*
 * Collects motor bids for a main-market or starline game and submits them. The user enters a
 * string of 4 to 10 distinct digits plus a point value. Every entry in `GameDigitList.SPMOTOR`
 * whose first three characters all appear in that string gets those points added in `map`. `map`
 * holds the bid state: `bidItems`, the totals and the list are rebuilt from it. The final button
 * checks the wallet and shows a summary dialog whose submit goes through `SubmitBidViewModel`, and
 * the response observer shows the result and resets the state.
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
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.adapter.BidSummaryAdapter
import com.dorsanex.databinding.FragmentSPMotorBinding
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
import java.util.Locale

@AndroidEntryPoint(Fragment::class)
class SPMotor : Hilt_SPMotor() {
    lateinit var binding: FragmentSPMotorBinding
    private lateinit var hostActivity: GameNavigationActivity
    private lateinit var mainVm: MainViewModel
    private lateinit var appPreference: AppPreference
    private val shareVm: SharedViewModel by activityViewModels()
    /**
     * 0 selects the main-market path and 1 the starline path. It starts from the host activity and
     * is overwritten by the shared view model observers in `initialSetup`.
     */
    private var from = 0
    private var homeMarketData: HomeMarketData? = null
    private var starlineMarketData: StarLineGameData? = null
    private var isOpen = false
    private val submitBidVm: SubmitBidViewModel by viewModels()
    private var isClose = true
    /**
     * Totals recomputed from `map` by `updateBidSummary` and zeroed by `resetInput`. `bidPoints`
     * is the running cost that the add and submit checks compare with the wallet.
     */
    private var bids = 0
    private var bidPoints = 0
    private var gameType = ""
    /**
     * Stays 0.0 until the wallet LiveData emits, so balance checks made before then compare
     * against zero.
     */
    private var walletBalance = 0.0
    /**
     * Maps a combination string to its accumulated points, stored as text. Repeated additions of
     * the same combination add to the existing value rather than replacing it.
     */
    private val map = mutableMapOf<String, String>()
    /**
     * Derived list rebuilt from `map` before display and submission. It is the same list handed to
     * the summary dialog and to the request body.
     */
    private val bidItems = arrayListOf<BidDataBody>()
    private val spMotors = GameDigitList.SPMOTOR

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // These fields must be assigned here, before `onViewCreated` runs `initialSetup`, which
        // reads `hostActivity` and `from`. The `as` cast throws if the fragment sits in another
        // activity.
        hostActivity = requireActivity() as GameNavigationActivity
        mainVm = hostActivity.mainVm
        appPreference = hostActivity.appPreference
        from = hostActivity.from
        binding = FragmentSPMotorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `initialSetup` runs first so that `from` and the provider data are set before the
        // observers, the balance request and the click handlers depend on them.
        initialSetup()
        observer()
        apiCall()
        setBtnClick()
    }

    private fun observer() {
        mainVm.currentWalletBalanceLiveData.observe(viewLifecycleOwner) {
            walletBalance = it
        }

        // Main-market and starline submissions share one response handler, so both paths behave
        // the same after submit.
        submitBidVm.submitMainMarketBidLiveData.observe(viewLifecycleOwner) {
            it?.let { handleSubmitBidRes(it) }
        }

        submitBidVm.submitStarLineBidLiveData.observe(viewLifecycleOwner) {
            it?.let { handleSubmitBidRes(it) }
        }
    }

    /**
     * Passes the whole current text to the listener on every edit, not just the changed part.
     */
    fun AppCompatAutoCompleteTextView.onTextChanged(listener: (String) -> Unit) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                listener(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setBtnClick() {
        binding.bid.btnFinalSubmit.setOnClickListener {
            if (!isAdded) return@setOnClickListener
            val context = context ?: return@setOnClickListener
            // Rebuilds `bidItems` from `map`, dropping zero-point entries. For example,
            // `{"123":"10","124":"0"}` yields only 123 with 10.
            bidItems.clear()
            map.forEach { (key, value) ->
                val points = value.toDoubleOrNull()?.toInt() ?: 0
                if (points != 0) bidItems.add(BidDataBody(key, points))
            }
            when {
                // With no items and enough balance, neither branch matches and the click does
                // nothing.
                bidItems.isNotEmpty() && bidPoints <= walletBalance -> bidSubmitDialog()

                // On a shortfall, confirming the dialog discards every collected bid through
                // `resetInput`, not only the points field.
                bidPoints > walletBalance -> {
                    Alerts.showErrorDialog(context,
                        errorImg = R.drawable.errorimage,
                        errorMsg = "Your wallet balance is not sufficient!",
                        onOkayClick = {
                            binding.etPoints.text?.clear()
                            resetInput()
                        }
                    )
                }
            }
        }

        binding.actDigits.onTextChanged {
            // Ten is the longest motor the add check accepts, so focus moves to points once the
            // input is full.
            if (it.isNotEmpty() && it.length == 10) binding.etPoints.requestFocus()
        }

        binding.btnAddBid.setOnClickListener {
            if (!isAdded) return@setOnClickListener
            val context = context ?: return@setOnClickListener
            val points = binding.etPoints.text.toString().trim()
            val stDigits = binding.actDigits.text.toString().trim()
            // Decimal input is truncated: "12.7" becomes 12. Non-numeric or empty input becomes 0
            // and falls through to the points error.
            val stPoints = points.toDoubleOrNull()?.toInt() ?: 0
            when {
                // Checks run in order, and only the first failing one sets its error: empty, then
                // length outside 4..10, then repeated characters, then points.
                stDigits.isEmpty() -> {
                    binding.actDigits.error = getString(R.string.validation_enter_motor)
                    binding.actDigits.requestFocus()
                }

                stDigits.length < 4 || stDigits.length > 10 -> {
                    binding.actDigits.error = getString(R.string.validation_invalid_motor)
                    binding.actDigits.requestFocus()
                }

                // "1231" has 3 distinct characters but length 4, so it is rejected.
                hasDuplicateDigits(stDigits) -> {
                    binding.actDigits.error = getString(R.string.validation_duplicate_digits)
                    binding.actDigits.requestFocus()
                }

                stPoints > 0 -> {
                    // Count the panas whose first three digits all appear in the entered motor
                    var totalPanas = 0
                    // The first pass only counts matches so that cost can be checked before `map`
                    // changes. A missing character becomes "", and `contains("")` is always true,
                    // so a combination shorter than three characters matches on the characters it
                    // has.
                    spMotors.forEach { combo ->
                        val (d1, d2, d3) = List(3) { i -> combo.getOrNull(i)?.toString() ?: "" }
                        // With input "1234", combination "123" matches and "125" does not, because
                        // '5' is absent.
                        if (stDigits.contains(d1) && stDigits.contains(d2) && stDigits.contains(d3)) {
                            totalPanas++
                        }
                    }

                    if (totalPanas == 0) {
                        binding.actDigits.error = getString(R.string.validation_no_panas_generated)
                        binding.actDigits.requestFocus()
                        return@setOnClickListener
                    }

                    // Cost is points times matches, plus bids already held. For example, 10 × 4 +
                    // 50 = 90 against a balance of 80 shows the error.
                    if ((stPoints * totalPanas) + bidPoints > walletBalance) {
                        Alerts.showErrorDialog(
                            context = context,
                            errorImg = R.drawable.errorimage,
                            errorMsg = "Your wallet balance is not sufficient!",
                            onOkayClick = {
                                binding.actDigits.text?.clear()
                                binding.etPoints.text?.clear()
                                binding.actDigits.requestFocus()
                            }
                        )
                        return@setOnClickListener
                    }

                    // Second pass repeating the same match test, this time adding points. Existing
                    // "10" plus 5 becomes "15".
                    spMotors.forEach { combo ->
                        val (d1, d2, d3) = List(3) { i -> combo.getOrNull(i)?.toString() ?: "" }
                        if (stDigits.contains(d1) && stDigits.contains(d2) && stDigits.contains(d3)) {
                            if (map.containsKey(combo)) {
                                val existingPoints = map[combo]?.toDoubleOrNull()?.toInt() ?: 0
                                map[combo] = (existingPoints + stPoints).toString()
                            } else {
                                map[combo] = stPoints.toString()
                            }
                        }
                    }

                    // `updateBidSummary` refreshes the totals and clears the inputs, then
                    // `setAdapter` rebuilds the displayed list from the updated `map`.
                    updateBidSummary()
                    setAdapter()
                }

                else -> {
                    binding.etPoints.error = getString(R.string.validation_enter_points)
                    binding.etPoints.requestFocus()
                }
            }
        }

        binding.etPoints.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.btnAddBid.performClick()
            }
            // Returning false lets the default editor-action handling still run after the add.
            false
        }
    }

    private fun hasDuplicateDigits(stDigits: String): Boolean {
        // Compares characters of any kind, so any repeated character counts as a duplicate.
        val uniqueDigits = stDigits.toSet()
        return uniqueDigits.size != stDigits.length
    }

    private fun apiCall() {
        mainVm.getWalletBalance()
    }

    private fun todayDate(): String {
        return try {
            // Formats today as day/month/year using the English locale, for the summary dialog
            // only.
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            sdf.format(Date())
        } catch (e: Exception) {
            "Error"
        }
    }

    private fun bidSubmitDialog() {
        val context = context ?: return
        if (!isAdded || isDetached) return
        // Stops with no dialog when the host activity yields no current provider.
        val provider = hostActivity.currentProviderOrShowError() ?: return
        when (from) {
            0 -> {
                val gameTitle = provider.name
                val date = todayDate()
                // The body is built inside `onSubmitClick`, so it reads the session label and
                // `bidItems` as they are when the user confirms.
                val session = binding.tvGameSession.text.toString()
                Alerts.showBidSummaryDialog(
                    context,
                    bidItems,
                    providerName = gameTitle,
                    providerDate = date,
                    gameSession = session,
                    bids,
                    bidPoints,
                    walletBalance,
                    onSubmitClick = {
                        val body = MainBidSubmitReq(
                            appPreference.getString("userLoginId"),
                            provider.id,
                            binding.tvGameSession.text.toString(),
                            bidItems
                        )
                        submitBidVm.submitMainMarketBid(body)
                    }
                )
            }

            1 -> {
                // On the starline path, the provider name is shown in the date slot, the session
                // is fixed as "Open" and no session is sent in the request. Values of `from` other
                // than 0 or 1 show nothing.
                val gameTitle = getString(R.string.starline_game_format, gameType)
                Alerts.showBidSummaryDialog(
                    context, bidItems, gameTitle,
                    providerDate = provider.name,
                    "Open",
                    bids, bidPoints, walletBalance,
                    onSubmitClick = {
                        val body = BidSubmitReq(
                            appPreference.getString("userLoginId"),
                            provider.id,
                            bidItems
                        )
                        submitBidVm.submitStarLineBid(body)
                    }
                )
            }
        }
    }

    private fun updateBidSummary() {
        var totalBids = 0
        var totalPoints = 0

        // Counts only non-zero entries, matching the filter used when `bidItems` is built.
        map.values.forEach { points ->
            val pointValue = points.toDoubleOrNull()?.toInt() ?: 0
            if (pointValue != 0) {
                totalBids++
                totalPoints += pointValue
            }
        }

        bids = totalBids
        bidPoints = totalPoints
        binding.bid.tvbids.text = totalBids.toString()
        binding.bid.tvpoints.text = totalPoints.toString()
        // Clears the inputs as a side effect, so a deletion from the list also wipes any
        // half-typed motor or points.
        binding.actDigits.text?.clear()
        binding.etPoints.text?.clear()
        binding.actDigits.requestFocus()
    }

    fun setAdapter() {
        bidItems.clear()
        map.forEach { (key, value) ->
            val pointValue = value.toDoubleOrNull()?.toInt() ?: 0
            if (pointValue != 0) bidItems.add(BidDataBody(key, pointValue))
        }
        // A new adapter is created on every call, and its delete callback captures the `session`
        // computed at that moment.
        val adapter = BidSummaryAdapter()
        binding.rvBidList.adapter = adapter
        val session = if (from == 0) binding.tvGameSession.text.toString() else "Open"
        adapter.updatedList(bidItems, session)
        // Deleting removes the entry from both `map` and `bidItems` so they stay consistent, then
        // recomputes the totals.
        adapter.onDelete = { index ->
            val item = bidItems.getOrNull(index)
            if (item != null) {
                map.remove(item.bidDigit)
                bidItems.removeAt(index)
                adapter.updatedList(bidItems, session)
                updateBidSummary()
            }
        }
    }

    private fun initialSetup() {
        // These observers overwrite `from`, the provider data and `gameType`. The `when` below
        // reads those fields right after registration.
        shareVm.mainProviderLiveData.observeCurrent(viewLifecycleOwner) {
            from = it.from
            homeMarketData = it.providerData
            gameType = it.gameType
        }
        shareVm.starlineProviderLiveData.observeCurrent(viewLifecycleOwner) {
            from = it.from
            starlineMarketData = it.providerData
            gameType = it.gameType
        }

        binding.actDigits.requestFocus()
        context?.let { Utils.showKeyBoard(it, binding.actDigits) }

        when (from) {
            0 -> {
                hostActivity.binding.title.text = "${homeMarketData?.providerName} - $gameType"
                // Safe-call `equals` on a null session yields false, so a missing session is
                // treated as Close.
                isOpen = homeMarketData?.session.equals("Open", ignoreCase = true)
                binding.tvGameSession.text = if (isOpen) "Open" else "Close"
            }

            1 -> {
                // Starline bids have no open/close choice, so the selector is hidden.
                binding.llGameType.visibility = View.GONE
                hostActivity.binding.title.text = getString(
                    R.string.starline_title_format,
                    starlineMarketData?.providerName ?: "", gameType
                )
            }
        }
        setClickListener()
    }

    private fun setClickListener() {
        binding.clSelectGameType.setOnClickListener {
            if (!isAdded) return@setOnClickListener
            val context = context ?: return@setOnClickListener
            val provider = hostActivity.currentProviderOrShowError() ?: return@setOnClickListener
            // Choosing a session updates the label and rebuilds the list, so the adapter rows show
            // the new session.
            Alerts.showBidSelectTypeDialog(
                context,
                isOpen,
                provider.name,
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
     * Clears `map`, the list and both totals. `setAdapter` then shows an empty list.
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
        if (!isAdded) return
        val context = context ?: return
        when (response.status) {
            // LOADING shows the host's progress indicator. Both other statuses hide it before
            // showing a dialog.
            Status.LOADING -> hostActivity.show()

            Status.ERROR -> {
                hostActivity.hide()
                // Falls back to a default image and message when the response carries none.
                Alerts.showErrorDialog(
                    context = context,
                    errorImg = response.errorImg ?: R.drawable.errorimage,
                    errorMsg = response.message ?: "An error occurred"
                )
            }

            Status.SUCCESS -> {
                hostActivity.hide()
                // Converts the raw `JsonObject` to `BidSubmitRes` by serialising it and parsing it
                // again with Gson.
                val data = Gson().fromJson(response.data!!.toString(), BidSubmitRes::class.java)
                // A status of 1 means success. Any other value shows the server message, and
                // confirming clears the bids.
                if (data.status == 1) {
                    appPreference.saveDouble("userWalletBalanceFloat", data.updatedWalletBal)
                    // Stores the returned balance locally and also requests a fresh balance, which
                    // updates `walletBalance` through the observer.
                    apiCall()

                    // Confirming resets the state and then triggers the host's back button to
                    // leave the screen.
                    Alerts.showSuccessDialog(
                        context,
                        R.drawable.success_new,
                        data.message,
                        false,
                        onOkayClick = {
                            resetInput()
                            hostActivity.binding.ivBacks.performClick()
                        }
                    )
                } else {
                    Alerts.showErrorDialog(
                        context = context,
                        errorImg = R.drawable.errorimage,
                        errorMsg = data.message,
                        onOkayClick = { resetInput() }
                    )
                }
            }
        }
    }
}
