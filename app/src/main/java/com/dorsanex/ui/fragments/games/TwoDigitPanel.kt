/*
 * Turns a two-digit entry and a point amount into bids on every panna those digits can build,
 * keeps a running list, and submits it to a main market or a starline market. The add button
 * checks the input and checks the cost against walletBalance, then calls generateBids, which adds
 * points into map keyed by panna. setAdapter then rebuilds bidItems from map's non-zero entries,
 * and updateBidSummary recounts bids and bidPoints from map. The value of from picks the market
 * kind and the request that bidSubmitDialog builds. Submit results return through
 * SubmitBidViewModel LiveData into handleSubmitBidRes, which refreshes the balance or resets the
 * list.
 */
package com.dorsanex.ui.fragments.games

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.adapter.BidSummaryAdapter
import com.dorsanex.databinding.FragmentTwoDigitPanelBinding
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(Fragment::class)
class TwoDigitPanel : Hilt_TwoDigitPanel() {
    internal lateinit var binding: FragmentTwoDigitPanelBinding
    private lateinit var appPreference: AppPreference
    private lateinit var mainVm: MainViewModel
    private val shareVm: SharedViewModel by activityViewModels()
    private val submitBidVm: SubmitBidViewModel by viewModels()
    private lateinit var hostActivity: GameNavigationActivity
    private var isClose: Boolean = true
    /**
     * Latest balance pushed by mainVm. It stays 0.0 until the first value arrives.
     */
    var walletBalance = 0.0
    private var gameType: String = ""
    private var isOpen = false
    /**
     * Market kind: 0 builds main-market requests and 1 builds starline requests. Any other value
     * makes bidSubmitDialog and the title setup do nothing. The host sets it in onCreateView, and
     * the shared providers can replace it in initialSetup.
     */
    private var from = 0
    /**
     * Panna string to accumulated points, stored as text. This is the source the list and the
     * totals are rebuilt from, and any entry whose value parses to 0 is left out of both.
     */
    internal val map: MutableMap<String, String> = mutableMapOf()
    /**
     * Mirror of map's non-zero entries. setAdapter replaces its contents on the main thread, and
     * it is passed as-is to the summary dialog and to the submit requests.
     */
    internal val bidItems = arrayListOf<BidDataBody>()
    /**
     * generateBids credits a three-digit string only if it is a member of one of these lists.
     */
    private val twoDigitSP = GameDigitList.TWODIGITSINGLEPANALIST
    private val twoDigitDP = GameDigitList.TWODIGITDOUBLEPANALIST
    private val twoDigitTP = GameDigitList.TWODIGITTRIPLEPANALIST
    private var homeMarketData: HomeMarketData? = null
    private var starlineMarketData: StarLineGameData? = null
    /**
     * Sum of the points in map, set by updateBidSummary. The add check adds it to the new cost, so
     * the whole pending list must fit within walletBalance.
     */
    var bidPoints = 0

    /**
     * Count of map entries with non-zero points, shown in the summary dialog.
     */
    private var bids = 0

    /**
     * A single instance is created on first use, so setAdapter can compare by identity and attach
     * it and its delete callback only once.
     */
    internal val bidAdapter: BidSummaryAdapter by lazy {
        BidSummaryAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast needs a GameNavigationActivity host; any other activity throws here. Its title,
        // loader and back button are also used later.
        hostActivity = requireActivity() as GameNavigationActivity
        mainVm = hostActivity.mainVm
        appPreference = hostActivity.appPreference
        from = hostActivity.from
        binding = FragmentTwoDigitPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Provider data is read first so the title and the session label are set. The wallet
        // request in apiCall goes out after observer(), so the balance observer is already
        // attached when the answer comes back.
        initialSetup()
        observer()
        apiCall()
        setBtnClick()
    }

    private fun observer() {
        mainVm.currentWalletBalanceLiveData.observe(viewLifecycleOwner, Observer {
            walletBalance = it
        })

        // Main-market and starline results go to the same handler. Null values are ignored.
        submitBidVm.submitMainMarketBidLiveData.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            handleSubmitBidRes(it)
        })

        submitBidVm.submitStarLineBidLiveData.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            handleSubmitBidRes(it)
        })
    }

    /**
     * Passes each new text to listener, with null turned into an empty string. The before and
     * after callbacks do nothing.
     */
    fun AppCompatAutoCompleteTextView.onTextChanged(listener: (String) -> Unit) {
        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                listener(s?.toString().orEmpty())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setBtnClick() {
        binding.bid.btnFinalSubmit.setOnClickListener {
            val ctx = context ?: return@setOnClickListener

            lifecycleScope.launch(Dispatchers.Default) {
                submitBids(ctx)
            }
        }

        // Focus jumps to the points field only when the text is exactly two characters long.
        binding.actDigits.onTextChanged {
            if (it.isNotEmpty() && it.length == 2) {
                binding.etPoints.requestFocus()
            }
        }
        // Checks run in order: digits are present, digits are at least two long, points are
        // present, points are positive, the wallet covers the cost, then the digit-order rules.
        // The first failure sets an error and stops.
        binding.btnAddBid.setOnClickListener {
            val points = binding.etPoints.text.toString().trim()
            val digits = binding.actDigits.text.toString()
            digits.let {
                if (digits.isEmpty()) {
                    binding.actDigits.error = "Please Enter Valid Digit!"
                    binding.actDigits.requestFocus()
                }else if (digits.length < 2){
                    binding.actDigits.text?.clear()
                    binding.actDigits.error = "Please Enter Two Digits!!!"
                    binding.actDigits.requestFocus()
                } else if (points.isEmpty()) {
                    binding.etPoints.error = "Please Enter Valid Points!"
                    binding.etPoints.requestFocus()
                } else {
                    // Points are parsed as a double and truncated, so "12.7" counts as 12. Both
                    // "0.5" and unparsable text give 0, which the next check rejects.
                    val enteredPoint = points.toDoubleOrNull()?.toInt() ?: 0
                    if (enteredPoint > 0) {
                        // The points go on every panna the pair makes, so the cost is the points
                        // times their count plus the current total. walletBalance stays 0.0 until
                        // the first balance arrives, so every add fails this check until then.
                        val pannas = mutableMapOf<String, String>().also { generateBids(digits, enteredPoint.toString(), it) }.size
                        // pannas is counted by running generateBids on a throwaway map, so the
                        // real map is untouched. For example, 10 points on a pair that yields 8
                        // pannas, with bidPoints at 50, needs a balance of at least 130.
                        if (enteredPoint * pannas + bidPoints <= walletBalance) {
                            val chars = digits.toCharArray()
                            // A non-digit character becomes -1, so it fails the rules below
                            // without throwing.
                            val digitOne = chars.getOrNull(0)?.digitToIntOrNull() ?: -1
                            val digitTwo = chars.getOrNull(1)?.digitToIntOrNull() ?: -1
                            // Any pair whose second digit is 0, such as "50" or "00", is accepted
                            // before the order rules apply.
                            if (digitOne >= 0 && digitTwo == 0) {
                                try {
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        generateBids(digits, enteredPoint.toString())
                                        withContext(Dispatchers.Main) {
                                            setAdapter()
                                            updateBidSummary()
                                        }
                                    }
                                }catch (e: Exception){
                                    Log.e("TAG","error")
                                }
                            } else {
                                // Otherwise the first digit may not exceed the second, so "52" is
                                // rejected while "25" and "33" pass. A non-digit second character
                                // gives -1 and is also rejected here.
                                if (digitOne > digitTwo) {
                                    binding.actDigits.text?.clear()
                                    binding.actDigits.error = "Please Enter Valid Digits!"
                                    binding.actDigits.requestFocus()
                                } else if (digitOne == 0) {
                                    binding.actDigits.text?.clear()
                                    binding.actDigits.error = "Please Enter Valid Digits!"
                                    binding.actDigits.requestFocus()
                                } else {
                                    // generateBids fills map on the main thread. The list and the
                                    // totals are rebuilt on the main thread afterwards.
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        // A non-digit first character such as "a5" also reaches
                                        // this branch, because -1 is neither greater than 5 nor
                                        // equal to 0. generateBids then returns without adding
                                        // anything, but the refresh still runs and clears both
                                        // inputs.
                                        generateBids(digits, enteredPoint.toString())
                                        withContext(Dispatchers.Main) {
                                            setAdapter()
                                            updateBidSummary()
                                        }
                                    }
                                }
                            }
                        } else {
                            // Only the points field is cleared, so the user can retry the same
                            // digits with fewer points.
                            Alerts.showErrorDialog(
                                requireContext(), R.drawable.errorimage,
                                "Your wallet balance is not sufficient!"
                            ) {
                                binding.etPoints.text?.clear()
                            }
                        }


                    } else {
                        binding.etPoints.error = "Please Enter Valid Points!"
                        binding.etPoints.requestFocus()
                    }
                }
            }
        }

        // Done on the points keyboard acts like the add button. Returning false leaves the action
        // unconsumed.
        binding.etPoints.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.btnAddBid.performClick()
            }
            false
        }

    }

    private fun apiCall() {
        // The answer reaches walletBalance through currentWalletBalanceLiveData. It is called
        // again after a successful submit.
        mainVm.getWalletBalance()
    }

    private fun todayDate(): String {
        return try {
            // English locale keeps the digits and the day/month/year order fixed on any device. On
            // any exception the literal "Error" is shown instead.
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            sdf.format(Date())
        } catch (e: Exception) {
            "Error"
        }
    }

    internal fun bidSubmitDialog() {
        val ctx = context ?: return
        // Stops when the fragment is no longer attached, so the dialog never opens on a detached
        // fragment.
        if (!isAdded || isDetached) return

        // Nothing is shown when the host has no current provider.
        val currentProvider = hostActivity.currentProviderOrShowError() ?: return

        when (from) {
            // Main market: the summary shows the provider name, today's date and the chosen
            // session, and the request carries the session text along with bidItems.
            0 -> {
                Alerts.showBidSummaryDialog(
                    ctx,
                    bidItems,
                    currentProvider.name,
                    todayDate(),
                    binding.tvGameSession.text.toString(),
                    bids,
                    bidPoints,
                    walletBalance,
                    {
                        submitBidVm.submitMainMarketBid(
                            MainBidSubmitReq(
                                appPreference.getString("userLoginId"),
                                currentProvider.id,
                                binding.tvGameSession.text.toString(),
                                bidItems
                            )
                        )
                    }
                )
            }

            // Starline: the summary gets a "Starline" label and the provider name, the session is
            // always "Open", and the request has no session field.
            1 -> {
                Alerts.showBidSummaryDialog(
                    ctx,
                    bidItems,
                    "Starline $gameType",
                    currentProvider.name,
                    "Open",
                    bids,
                    bidPoints,
                    walletBalance,
                    {
                        submitBidVm.submitStarLineBid(
                            BidSubmitReq(
                                appPreference.getString("userLoginId"),
                                currentProvider.id,
                                bidItems
                            )
                        )
                    }
                )
            }
        }
    }

    /**
     * Counts from map rather than from bidItems, so the totals are right even while setAdapter's
     * background rebuild is still pending. For example, map {"123"→"10", "124"→"0", "125"→"20"}
     * gives 2 bids and 30 points. Both inputs are then cleared and focus returns to the digits.
     */
    internal fun updateBidSummary() {
        var count = 0
        var totalPoints = 0

        for ((_, value) in map) {
            val points = value.toIntOrNull() ?: 0
            if (points != 0) {
                count++
                totalPoints += points
            }
        }

        bids = count
        bidPoints = totalPoints

        binding.bid.tvbids.text = count.toString()
        binding.bid.tvpoints.text = totalPoints.toString()

        binding.actDigits.text?.clear()
        binding.etPoints.text?.clear()
        binding.actDigits.requestFocus()
    }

    internal fun setAdapter() {
        if (binding.rvBidList.adapter != bidAdapter) {
            binding.rvBidList.adapter = bidAdapter
            // A delete removes the panna from map as well as from bidItems, then recounts. Without
            // the map removal the next rebuild would bring the panna back. Positions outside the
            // list are ignored.
            bidAdapter.onDelete = { pos ->
                if (pos in bidItems.indices) {
                    val game = when (from) {
                        0 -> binding.tvGameSession.text.toString()
                        else -> "Open"
                    }

                    map.remove(bidItems[pos].bidDigit)
                    bidItems.removeAt(pos)
                    bidAdapter.updatedList(bidItems, game)
                    updateBidSummary()
                }
            }
        }

        val gameName = when (from) {
            0 -> binding.tvGameSession.text.toString()
            else -> "Open"
        }
        // map is copied here on the calling thread, so the background loop never reads a map that
        // a later add or delete is changing.
        val entries = map.toList()
        lifecycleScope.launch(Dispatchers.Default) {

            val bidList = ArrayList<BidDataBody>()

            for ((digit, point) in entries) {
                val value = point.toIntOrNull() ?: 0
                if (value != 0) {
                    bidList.add(BidDataBody(digit, value))
                }
            }
            // bidItems is swapped only on the main thread, which the adapter and the delete
            // callback also use.
            withContext(Dispatchers.Main) {
                bidItems.clear()
                bidItems.addAll(bidList)
                bidAdapter.updatedList(bidItems, gameName)
            }
        }
    }

    /**
     * The two shared observers can overwrite from, the provider data and gameType.
     */
    private fun initialSetup() {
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
        Utils.showKeyBoard(requireContext(), binding.actDigits)
        // This reads from and the provider data as they are at this moment. Values that observers
        // set later do not re-run it.
        when (from) {
            0 -> {
                hostActivity.binding.title.text = "${homeMarketData?.providerName} - $gameType"
                // A null or missing session compares as not equal, so it shows "Close".
                isOpen = homeMarketData?.session.equals("Open", true)
                binding.tvGameSession.text = if (isOpen) "Open" else "Close"

            }

            1 -> {
                // Starline hides the session picker, and its bids always use "Open".
                binding.llGameType.visibility = View.GONE
                hostActivity.binding.title.text = "Starline ${starlineMarketData?.providerName} - $gameType"
            }
        }
        setClickListener()
    }

    // Adds the points, once, to every single, double and triple panna that can be built from the two entered digits.
    internal fun generateBids(actDigits: String, etPoints: String, map: MutableMap<String, String> = this.map) {
        // credited makes sure each candidate string is handled once across the four loops. Passing
        // a different map lets the add check count pannas without changing this.map. Input that is
        // short, non-numeric or has non-positive points returns with nothing added.
        val credited = mutableSetOf<String>()
        val chars = actDigits.toCharArray()
        val firstChar = chars.getOrNull(0) ?: return
        val secondChar = chars.getOrNull(1) ?: return

        val firstDigit = firstChar.digitToIntOrNull() ?: return
        val secondDigit = secondChar.digitToIntOrNull() ?: return
        val point = etPoints.toDoubleOrNull()?.toInt() ?: 0
        if (point <= 0) return
        val baseDigit = "" + firstChar + secondChar

        // Appends a third digit that is 0 or not below the second digit. For "12", the candidates
        // are "120" and "122" through "129".
        for (i in 0 until 10) {
            if (i >= secondDigit || i == 0) {
                val digit = baseDigit + i
                if (!credited.add(digit)) continue
                if (digit in twoDigitSP) {
                    if (map.containsKey(digit)) {
                        val previousPoint = map[digit]?.toDoubleOrNull()?.toInt() ?: 0
                        map[digit] = (previousPoint + point).toString()
                    } else {
                        map[digit] = point.toString()
                    }
                }
                if (digit in twoDigitDP) {
                    if (map.containsKey(digit)) {
                        val previousPoint = map[digit]?.toDoubleOrNull()?.toInt() ?: 0
                        map[digit] = (previousPoint + point).toString()
                    } else {
                        map[digit] = point.toString()
                    }
                }
                if (digit in twoDigitTP) {
                    if (map.containsKey(digit)) {
                        val previousPoint = map[digit]?.toDoubleOrNull()?.toInt() ?: 0
                        map[digit] = (previousPoint + point).toString()
                    } else {
                        map[digit] = point.toString()
                    }
                }
            }
        }

        // Runs only for "00", trying "000" through "900".
        if (firstDigit == 0 && secondDigit == 0) {
            for (i in 0 until 10) {
                val digit = "$i$baseDigit"
                if (!credited.add(digit)) continue
                if (digit in twoDigitSP) {
                    if (map.containsKey(digit)) {
                        val previousPoint = map[digit]?.toDoubleOrNull()?.toInt() ?: 0
                        map[digit] = (previousPoint + point).toString()
                    } else {
                        map[digit] = point.toString()
                    }
                }
                if (digit in twoDigitDP) {
                    if (map.containsKey(digit)) {
                        val previousPoint = map[digit]?.toDoubleOrNull()?.toInt() ?: 0
                        map[digit] = (previousPoint + point).toString()
                    } else {
                        map[digit] = point.toString()
                    }
                }
                if (digit in twoDigitTP) {
                    if (map.containsKey(digit)) {
                        val previousPoint = map[digit]?.toDoubleOrNull()?.toInt() ?: 0
                        map[digit] = (previousPoint + point).toString()
                    } else {
                        map[digit] = point.toString()
                    }
                }
            }
        }

        // Prefixes 1 up to the first digit. For "12" that gives only "112", and for "0x" this loop
        // tries nothing.
        for (i in 1 until 10) {
            if (i <= firstDigit) {
                val digit = "$i$baseDigit"
                if (!credited.add(digit)) continue
                if (digit in twoDigitSP) {
                    if (map.containsKey(digit)) {
                        val previousPoint = map[digit]?.toDoubleOrNull()?.toInt() ?: 0
                        map[digit] = (previousPoint + point).toString()
                    } else {
                        map[digit] = point.toString()
                    }
                }
                if (digit in twoDigitDP) {
                    if (map.containsKey(digit)) {
                        val previousPoint = map[digit]?.toDoubleOrNull()?.toInt() ?: 0
                        map[digit] = (previousPoint + point).toString()
                    } else {
                        map[digit] = point.toString()
                    }
                }
                if (digit in twoDigitTP) {
                    if (map.containsKey(digit)) {
                        val previousPoint = map[digit]?.toDoubleOrNull()?.toInt() ?: 0
                        map[digit] = (previousPoint + point).toString()
                    } else {
                        map[digit] = point.toString()
                    }
                }
            }
        }

        // tensValue runs from firstDigit+1 to firstDigit+10, so the condition always holds. For
        // "12" the candidates are "122" through "192", then "1102" and "1112". "122" was already
        // credited in the first loop, so it is skipped.
        for (i in 0 until 10) {
            val tensValue = i + firstDigit + 1
            if (firstDigit <= tensValue) {
                val digit = "$firstDigit$tensValue$secondDigit"
                if (!credited.add(digit)) continue
                if (digit in twoDigitSP) {
                    if (map.containsKey(digit)) {
                        val previousPoint = map[digit]?.toDoubleOrNull()?.toInt() ?: 0
                        map[digit] = (previousPoint + point).toString()
                    } else {
                        map[digit] = point.toString()
                    }
                }
                if (digit in twoDigitDP) {
                    if (map.containsKey(digit)) {
                        val previousPoint = map[digit]?.toDoubleOrNull()?.toInt() ?: 0
                        map[digit] = (previousPoint + point).toString()
                    } else {
                        map[digit] = point.toString()
                    }
                }
                if (digit in twoDigitTP) {
                    if (map.containsKey(digit)) {
                        val previousPoint = map[digit]?.toDoubleOrNull()?.toInt() ?: 0
                        map[digit] = (previousPoint + point).toString()
                    } else {
                        map[digit] = point.toString()
                    }
                }
            }
        }
    }


    private fun setClickListener() {
        // Picking either session resets the list, so bids entered under one session never carry
        // over to the other.
        binding.clSelectGameType.setOnClickListener {
            val currentProvider = hostActivity.currentProviderOrShowError() ?: return@setOnClickListener
            Alerts.showBidSelectTypeDialog(
                requireContext(),
                isOpen,
                currentProvider.name,
                {
                    isOpen = true
                    // isClose is always written as the opposite of isOpen.
                    isClose = !isOpen
                    binding.tvGameSession.text = if (isOpen) "Open" else "Close"
                    resetInput()
                },
                {
                    isClose = true
                    isOpen = !isClose
                    binding.tvGameSession.text = if (isOpen) "Open" else "Close"
                    resetInput()
                }
            )
        }
    }

    /**
     * Clears the data and the totals, then setAdapter pushes the now-empty list to the adapter.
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
     * LOADING shows the host loader. SUCCESS and ERROR hide it before showing a dialog. Other
     * statuses are ignored.
     */
    private fun handleSubmitBidRes(response: DataState<JsonObject>) {
        when (response.status) {
            Status.SUCCESS -> {
                hostActivity.hide()
                val res = Gson().fromJson(response.data!!.toString(), BidSubmitRes::class.java)
                // Status 1 means the bid was accepted. The new balance is stored, then fetched
                // again through apiCall.
                if (res.status == 1) {
                    appPreference.saveDouble("userWalletBalanceFloat", res.updatedWalletBal)
                    apiCall()
                    Alerts.showSuccessDialog(
                        requireContext(), R.drawable.success_new,
                        res.message, false
                    ) {
                        // After the success dialog the list is cleared and the host's back button
                        // is clicked to leave this screen.
                        resetInput()
                        hostActivity.binding.ivBacks.performClick()
                    }
                } else {
                    Alerts.showErrorDialog(
                        requireContext(), R.drawable.errorimage,
                        res.message
                    ) {
                        // A rejected submit also clears the list, so the user must enter the bids
                        // again.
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
                    requireContext(), response.errorImg!!,
                    response.message!!
                )
            }

            else -> {}
        }
    }


}
