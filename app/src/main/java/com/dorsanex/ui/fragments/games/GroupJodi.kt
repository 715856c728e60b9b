/*
 * Lets the user build a group jodi bid from one two-digit entry and submit it for either the main
 * market or the jackpot. Each added entry is expanded into four or eight jodis that share its
 * points. Their points are merged into a map keyed by jodi, and that map is the single source for
 * the totals, the summary list and the submit payload. The host activity supplies the view models,
 * preferences and mode, and the shared view model can replace the mode and provider. The wallet
 * balance fetched on start gates both adding and submitting. The two submit responses are handled
 * by one shared method.
 */
package com.dorsanex.ui.fragments.games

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
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.adapter.BidSummaryAdapter
import com.dorsanex.databinding.FragmentGroupJodiBinding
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
class GroupJodi : Hilt_GroupJodi() {
    lateinit var binding: FragmentGroupJodiBinding

    private lateinit var hostActivity: GameNavigationActivity
    private lateinit var mainVm: MainViewModel
    private lateinit var appPreference: AppPreference

    /**
     * Mode flag. 0 means main market, where bids use the "Close" session, and 2 means jackpot. Any
     * other value makes the submit dialog show nothing.
     */
    private var from = 0
    /**
     * Starts at 0.0, so until the first balance arrives every add fails the balance check, since
     * the smallest charge is 4 points.
     */
    private var walletBalance = 0.0

    private val shareVm: SharedViewModel by activityViewModels()
    private val submitBidVm: SubmitBidViewModel by viewModels()

    private var homeMarketData: HomeMarketData? = null
    private var jackpotMarketData: JackpotGameData? = null
    private var gameType = ""
    /**
     * Maps each jodi string to its total points, stored as text. Adding a jodi that is already
     * present adds to its value rather than making a second entry.
     */
    private val map = mutableMapOf<String, String>()
    /**
     * Rebuilt from the map before each list refresh and each submit, so it is never edited on its
     * own except by the delete callback.
     */
    private val bidItems = ArrayList<BidDataBody>()
    private var bids = 0
    /**
     * These are cached totals from the last updateBidSummary call. The add check and the submit
     * check compare bidPoints against the wallet balance.
     */
    private var bidPoints = 0
    private val onesArray = GameDigitList.ONESLIST
    private val twosArray = GameDigitList.TWOSLIST
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast fails if this fragment is hosted by any other activity.
        hostActivity = requireActivity() as GameNavigationActivity
        mainVm = hostActivity.mainVm
        appPreference = hostActivity.appPreference
        from = hostActivity.from

        // Inflate the layout for this fragment
        binding = FragmentGroupJodiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first so that the mode, provider and title are in place before the balance request
        // and the click handlers.
        initialSetup()
        observer()
        apiCall()
        setBtnClick()
        setClickListener()
    }

    private fun observer() {
        // Caches the latest balance. The add and submit checks read this cached value and never
        // request a new one.
        mainVm.currentWalletBalanceLiveData.observe(viewLifecycleOwner) {
            walletBalance = it
        }

        // Main market and jackpot responses go through the same handler, and the null check skips
        // any null value the LiveData holds.
        submitBidVm.submitMainMarketBidLiveData.observe(viewLifecycleOwner) {
            it?.let {
                handleSubmitBidRes(it)
            }
        }

        submitBidVm.submitJackpotBidLiveData.observe(viewLifecycleOwner) {
            it?.let {
                handleSubmitBidRes(it)
            }
        }
    }

    private fun setClickListener() {
        // Moves focus to the points field once exactly two characters are present, so the user can
        // type a jodi and its points without tapping.
        binding.actDigits.onTextChanged { digits ->
            if (digits.isNotEmpty() && digits.length == 2) {
                binding.etPoints.requestFocus()
            }
        }

        binding.btnAddBid.setOnClickListener {
            val points = binding.etPoints.text.toString().trim()
            // Only the first two characters are used below. The check that follows rejects only
            // input shorter than two characters.
            val digit = binding.actDigits.text.toString()
            if (digit.isEmpty()) {
                binding.actDigits.error = "Please Enter Valid Jodi Digit!"
                binding.actDigits.requestFocus()
            } else if (digit.length < 2) {
                binding.actDigits.text?.clear()
                binding.actDigits.error = "2 Digits Required!"
                binding.actDigits.requestFocus()
            } else if (points.isEmpty()) {
                binding.etPoints.error = "Please Enter Valid Points!"
                binding.etPoints.requestFocus()
            } else {
                // Accepts decimal input by truncating it, so "10.9" becomes 10. Any text that does
                // not parse becomes 0 and is rejected.
                val inputPoint = points.toDoubleOrNull()?.toInt() ?: 0
                if (inputPoint <= 0) {
                    binding.etPoints.error = "Please Enter Valid Points!"
                    binding.etPoints.requestFocus()
                    return@setOnClickListener
                }

                // The multiplier equals the number of jodis generated below: 4 when both digits
                // match or are family digits (five apart, as in "16") and 8 otherwise. For "12"
                // with 10 points the charge is 80; for "33" or "16" with 10 points it is 40.
                val oneFamily = (digit[0] - digit[1]) % 5 == 0
                val multiplication = if (oneFamily) 4 else 8

                val totalPoints = (inputPoint * multiplication).toDouble()
                // The check counts points already queued in the map. Example: with 80 queued and a
                // balance of 150, adding "12" at 10 gives 160, which is rejected.
                val grandTotal = bidPoints + totalPoints


                if (grandTotal <= walletBalance) {
                    val forJodi = ArrayList<String>()

                    val firstDigit = digit[0].toString()
                    val secondDigit = digit[1].toString()
                    var firstFamilyDigit = ""
                    var secondFamilyDigit = ""
                    // For a double like "33", or a family pair like "16", the four jodis pair the
                    // first digit and its family digit in every combination.
                    if (oneFamily) {
                        // The family digit is the entry at the same index in the other digit list.
                        // If the digit is in neither list it stays empty.
                        if (onesArray.contains(firstDigit)) {
                            secondFamilyDigit = twosArray[onesArray.indexOf(firstDigit)]
                        } else if (twosArray.contains(firstDigit)) {
                            secondFamilyDigit = onesArray[twosArray.indexOf(firstDigit)]
                        }
                        forJodi.add("$firstDigit$firstDigit")
                        forJodi.add("$firstDigit$secondFamilyDigit")
                        forJodi.add("$secondFamilyDigit$firstDigit")
                        forJodi.add("$secondFamilyDigit$secondFamilyDigit")
                    } else {
                        if (onesArray.contains(firstDigit)) {
                            firstFamilyDigit = twosArray[onesArray.indexOf(firstDigit)]
                        } else if (twosArray.contains(firstDigit)) {
                            firstFamilyDigit = onesArray[twosArray.indexOf(firstDigit)]
                        }

                        if (onesArray.contains(secondDigit)) {
                            secondFamilyDigit = twosArray[onesArray.indexOf(secondDigit)]
                        } else if (twosArray.contains(secondDigit)) {
                            secondFamilyDigit = onesArray[twosArray.indexOf(secondDigit)]
                        }
                        // Lists all eight orderings of the two digits and their family digits.
                        // Example: with first digit a, second b and family digits A and B, the
                        // pairs are ba, bA, ab, aB, Ba, BA, Ab and AB.
                        forJodi.add("$secondDigit$firstDigit")
                        forJodi.add("$secondDigit$firstFamilyDigit")
                        forJodi.add("$firstDigit$secondDigit")
                        forJodi.add("$firstDigit$secondFamilyDigit")
                        forJodi.add("$secondFamilyDigit$firstDigit")
                        forJodi.add("$secondFamilyDigit$firstFamilyDigit")
                        forJodi.add("$firstFamilyDigit$secondDigit")
                        forJodi.add("$firstFamilyDigit$secondFamilyDigit")
                    }

                    // Each generated jodi gets the full input points, so a jodi already in the
                    // map, for example from an earlier entry, grows by inputPoint, as in "10"
                    // becoming "20".
                    for (digitItem in forJodi) {
                        if (map.containsKey(digitItem)) {
                            val existingValue =
                                map[digitItem]?.toDoubleOrNull()?.toInt() ?: 0
                            map[digitItem] = (existingValue + inputPoint).toString()
                        } else {
                            map[digitItem] = inputPoint.toString()
                        }
                    }
                    updateBidSummary()
                    setAdapter()
                } else {
                    // If the fragment is no longer attached there is no context, and the error
                    // dialog is skipped.
                    val context = context ?: return@setOnClickListener
                    Alerts.showErrorDialog(
                        context = context,
                        errorImg = R.drawable.errorimage,
                        errorMsg = "Your wallet balance is not sufficient!",
                        onOkayClick = {
                            binding.actDigits.text?.clear()
                            binding.etPoints.text?.clear()
                            binding.actDigits.requestFocus()
                        },
                    )
                }
            }
        }

        binding.etPoints.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Pressing Done on the keyboard runs the same validation as the Add button.
                // Returning false leaves the default editor action handling in place.
                binding.btnAddBid.performClick()
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * Recounts from the map rather than adding to the old totals, so it gives the right result
     * after both adds and deletes. Entries whose points parse to 0 are not counted. It also clears
     * both inputs for the next entry.
     */
    private fun updateBidSummary() {
        var totalBids = 0
        var totalPoints = 0
        for ((_, value) in map) {
            val points = value.toDoubleOrNull()?.toInt() ?: 0
            if (points != 0) {
                totalBids++
                totalPoints += points
            }
        }

        bids = totalBids
        bidPoints = totalPoints
        binding.bid.tvbids.text = totalBids.toString()
        binding.bid.tvpoints.text = totalPoints.toString()

        binding.actDigits.text?.clear()
        binding.etPoints.text?.clear()
        binding.actDigits.requestFocus()
    }

    private fun setAdapter() {
        bidItems.clear()
        for ((key, value) in map) {
            val points = value.toDoubleOrNull()?.toInt() ?: 0
            if (points != 0) {
                bidItems.add(BidDataBody(key, points))
            }
        }
        // A new adapter is created on every call, and its delete callback works on the bidItems
        // that setAdapter just rebuilt.
        val adapter = BidSummaryAdapter()
        binding.rvBidList.adapter = adapter

        val session = if (from == 0) "Close" else "Open"
        adapter.updatedList(bidItems, session)
        adapter.onDelete = {
            val getSelectedKey = bidItems.getOrNull(it)
            if (getSelectedKey != null) {
                map.remove(getSelectedKey.bidDigit)
                bidItems.removeAt(it)
                adapter.updatedList(bidItems, session)
                updateBidSummary()
            }
        }
    }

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
            // Rebuilds the payload from the map so the submitted list matches the current totals.
            bidItems.clear()
            for ((key, value) in map) {
                val points = value.toDoubleOrNull()?.toInt() ?: 0
                if (points != 0) {
                    bidItems.add(BidDataBody(key, points))
                }
            }

            // An empty list within the balance does nothing. Going over the balance shows an
            // error, and pressing OK clears every queued bid.
            if (bidItems.isNotEmpty() && bidPoints <= walletBalance) {
                bidSubmitDialog()
            } else if (bidPoints > walletBalance) {
                val context = context ?: return@setOnClickListener
                Alerts.showErrorDialog(
                    context = context,
                    errorImg = R.drawable.errorimage,
                    errorMsg = "Your wallet balance is not sufficient!",
                    onOkayClick = {
                        binding.etPoints.text?.clear()
                        resetInput()
                    },
                )
            }
        }
    }

    private fun apiCall() {
        // The result arrives through currentWalletBalanceLiveData, which observer() has already
        // subscribed to.
        mainVm.getWalletBalance()
    }

    /**
     * Returns the current date in day/month/year form, for example 05/03/2024. It returns "Error"
     * if formatting throws.
     */
    private fun todayDate(): String {
        return try {
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            val date = Date()
            sdf.format(date) as String
        } catch (e: Exception) {
            "Error"
        }
    }

    private fun bidSubmitDialog() {
        val context = context ?: return
        // Skips the dialog when the fragment is not attached, since the dialog and the request
        // need a live host.
        if (isAdded && !isDetached) {
            val marketId: String
            val marketName: String
            // If the host has no current provider, it returns without showing anything. The null
            // case is handled by currentProviderOrShowError.
            val data = hostActivity.currentProviderOrShowError() ?: return
            if (from == 0) {
                marketId = data.id
                marketName = data.name
                // Main market mode shows today's date and the "Close" session. On confirm it sends
                // MainBidSubmitReq with the stored user login id.
                Alerts.showBidSummaryDialog(
                    context = context,
                    bidItems = bidItems,
                    providerName = marketName,
                    providerDate = todayDate(),
                    gameSession = "Close",
                    bidCount = bids,
                    bidPoints = bidPoints,
                    walletBalance = walletBalance,
                    onSubmitClick = {
                        val bidReq = MainBidSubmitReq(
                            appPreference.getString("userLoginId"),
                            marketId,
                            "Close",
                            bidItems
                        )
                        submitBidVm.submitMainMarketBid(bidReq)
                    },
                )
            } else if (from == 2) {
                marketId = data.id
                // In jackpot mode the title combines the game type with a string resource, and the
                // provider name goes in the date slot. The request is BidSubmitReq, which has no
                // session field.
                marketName = getString(R.string.jackpot_game_format, gameType)
                val marketGame = data.name
                Alerts.showBidSummaryDialog(
                    context = context,
                    bidItems = bidItems,
                    providerName = marketName,
                    providerDate = marketGame,
                    gameSession = "Open",
                    bidCount = bids,
                    bidPoints = bidPoints,
                    walletBalance = walletBalance,
                    onSubmitClick = {
                        val bidReq = BidSubmitReq(
                            appPreference.getString("userLoginId"),
                            marketId,
                            bidItems
                        )
                        submitBidVm.submitJackpotBid(bidReq)
                    },
                )
            }
        }
    }

    private fun initialSetup() {
        // Both observers overwrite from and gameType, so whichever provider LiveData delivers last
        // decides the mode.
        shareVm.mainProviderLiveData.observeCurrent(viewLifecycleOwner) {
            this.from = it.from
            this.homeMarketData = it.providerData
            this.gameType = it.gameType
        }

        shareVm.jackpotProviderLiveData.observeCurrent(viewLifecycleOwner) {
            this.from = it.from
            this.jackpotMarketData = it.providerData
            this.gameType = it.gameType
        }

        binding.actDigits.requestFocus()
        val context = context ?: return
        Utils.showKeyBoard(context, binding.actDigits)

        // The title uses whatever from, homeMarketData and jackpotMarketData hold at this point.
        // Modes other than 0 and 2 leave the title unchanged.
        if (from == 0) {
            hostActivity.binding.title.text =
                homeMarketData?.providerName + " - " + gameType
        } else if (from == 2) {
            hostActivity.binding.title.text = getString(
                R.string.jackpot_title_format,
                jackpotMarketData?.providerName ?: "",
                gameType
            )
        }
    }

    /**
     * Clears the map, the list, both counters and their labels. It then calls setAdapter to bind
     * an empty list. The dialogs call it after a submit or a balance error.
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
            Status.SUCCESS -> {
                // hostActivity.show() is called while loading and hide() on success or error, so
                // each final state undoes the loading call.
                hostActivity.hide()
                val gSon = Gson()
                // Converts the JsonObject to text and parses it again into BidSubmitRes. A SUCCESS
                // state with null data throws here.
                val data = gSon.fromJson(response.data!!.toString(), BidSubmitRes::class.java)
                // Status 1 means the bid was accepted. The new balance is saved to preferences and
                // requested again, and pressing OK on the success dialog clears the bids and goes
                // back through the host's back view.
                if (data.status == 1) {
                    appPreference.saveDouble(
                        "userWalletBalanceFloat",
                        data.updatedWalletBal
                    )
                    apiCall()
                    Alerts.showSuccessDialog(
                        context,
                        R.drawable.success_new,
                        data.message,
                        false,
                        {
                            resetInput()
                            hostActivity.binding.ivBacks.performClick()
                        }
                    )
                } else {
                    // A rejected bid still clears every queued entry once OK is pressed, so the
                    // user has to enter the bids again.
                    Alerts.showErrorDialog(
                        context,
                        R.drawable.errorimage,
                        errorMsg = data.message,
                        onOkayClick = {
                            resetInput()
                        },
                    )
                }

            }

            Status.LOADING -> {
                hostActivity.show()
            }

            Status.ERROR -> {
                hostActivity.hide()
                // The error image and message are force-unwrapped, so an ERROR state without them
                // throws.
                Alerts.showErrorDialog(
                    context,
                    response.errorImg!!,
                    response.message!!,
                )
            }

            else -> {

            }
        }
    }
}
