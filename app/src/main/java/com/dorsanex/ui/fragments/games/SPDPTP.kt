/*
 * Lets the user build a set of panna bids for one digit and submit them from a fragment hosted by
 * GameNavigationActivity. Each add expands the digit into every entry of the SP, DP and TP lists
 * for that digit that is ticked, and adds the points into a shared map keyed by entry. The bid
 * count, point total, list rows and submit payload are all derived from that map. `from` decides
 * the flow: 0 sends a MainBidSubmitReq with the chosen session, 1 sends a BidSubmitReq with a
 * fixed "Open" label. Submit responses from SubmitBidViewModel drive the progress, success and
 * error dialogs and a reset of the map.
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
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.adapter.BidSummaryAdapter
import com.dorsanex.databinding.FragmentSPDPTPBinding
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

/**
 * Hilt entry point, so the view models obtained by delegation below can be supplied through Hilt.
 */
@AndroidEntryPoint(Fragment::class)
class SPDPTP : Hilt_SPDPTP() {

    private lateinit var hostActivity: GameNavigationActivity

    /**
     * Selects the flow: 0 uses the session-based main flow and 1 the starline flow; other values
     * show no summary dialog and set no title.
     */
    private var from: Int = 0
    private var isOpen: Boolean = false
    /**
     * Not read anywhere in this class.
     */
    private var isClose: Boolean = true

    private lateinit var mainVm: MainViewModel
    private var homeMarketData: HomeMarketData? = null
    private var starlineMarketData: StarLineGameData? = null
    private val shareVm: SharedViewModel by activityViewModels()
    private val submitBidVm: SubmitBidViewModel by viewModels()
    /**
     * Last balance delivered by mainVm; every wallet check on add and submit compares against it.
     */
    var walletBalance: Double = 0.0
    private lateinit var appPreference: AppPreference

    lateinit var binding: FragmentSPDPTPBinding
    private var gameType: String = ""
    /**
     * Count of map entries with non-zero points, recomputed by updateBidSummary.
     */
    private var bids: Int = 0
    var bidPoints: Int = 0
    val map: MutableMap<String, String> = mutableMapOf()
    /**
     * Snapshot of map's non-zero entries, rebuilt before display and submit and handed to the
     * adapter and the request objects.
     */
    val bidItems = ArrayList<BidDataBody>()

    /**
     * Each of these lists is indexed by the entered digit through getOrNull, so an index outside
     * the list yields null and counts as zero entries.
     */
    val validSP = GameDigitList.SINGLEPANABULK
    val validDP = GameDigitList.DOUBLEPAPABULK
    val validTP = GameDigitList.TRIPPLEPANABULK

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        hostActivity = requireActivity() as GameNavigationActivity
        mainVm = hostActivity.mainVm
        appPreference=hostActivity.appPreference
        from = hostActivity.from
        binding = FragmentSPDPTPBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * observer() runs before apiCall() so the balance LiveData is already observed when the wallet
     * fetch delivers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialSetup()
        observer()
        apiCall()
        setBtnClick()
    }

    private fun observer() {
        mainVm.currentWalletBalanceLiveData.observe(viewLifecycleOwner) {
            walletBalance = it
        }

        submitBidVm.submitMainMarketBidLiveData.observe(viewLifecycleOwner){
            it?.let {
                handleSubmitBidRes(it)
            }
        }
        submitBidVm.submitStarLineBidLiveData.observe(viewLifecycleOwner){
            it?.let {
                handleSubmitBidRes(it)
            }
        }

    }

    /**
     * Member extension that forwards only onTextChanged to the listener, with the current text as
     * a String.
     */
    fun AppCompatAutoCompleteTextView.onTextChanged(listener: (String) -> Unit) {
        this.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                listener(s.toString())
            }
        })
    }

    private fun setBtnClick() {
        binding.bid.btnFinalSubmit.setOnClickListener {
            // bidItems is rebuilt from map each time, so deleted or merged entries never linger in
            // the submitted list.
            // Start a background task to prepare the bid data
            lifecycleScope.launch(Dispatchers.Default) {
                val list = arrayListOf<BidDataBody>()
                // Collect every entry with non-zero points as a bid item
                map.forEach { (key, value) ->
                    val pointsInt = value.toDoubleOrNull()?.toInt() ?: 0
                    if (pointsInt != 0) {
                        list.add(BidDataBody(key, pointsInt))
                    }
                }
                // Switch to Main thread for UI updates
                withContext(Dispatchers.Main) {
                    bidItems.clear()
                    bidItems.addAll(list)
                    // If bidItems is empty while the balance suffices, neither branch runs and no
                    // dialog appears.
                    if (bidItems.isNotEmpty() && bidPoints <= walletBalance) {
                        bidSubmitDialog()
                    } else if (bidPoints > walletBalance) {
                        Alerts.showErrorDialog(
                            requireContext(),
                            R.drawable.errorimage,
                            "Your wallet balance is not sufficient!"
                        ) {
                            // Points field is cleared here; resetInput then empties the map, both
                            // counters and the list.
                            binding.etPoints.text?.clear()
                            resetInput()
                        }
                    }

                }
            }
        }

        binding.actDigits.onTextChanged { text ->
            // Move to the points field once a single digit has been entered
            if (text.isNotEmpty() && text.length == 1) {
                binding.etPoints.requestFocus()
            }
        }

        binding.btnAddBid.setOnClickListener {
            val points = binding.etPoints.text.toString().trim()
            val digit = binding.actDigits.text.toString().trim()
            val isSpChecked = binding.cbSp.isChecked
            val isDpChecked = binding.cbDp.isChecked
            val isTpChecked = binding.cbTp.isChecked
            val isPATTICheckBoxesChecked = isSpChecked || isDpChecked || isTpChecked
            // Decimal input is truncated, e.g. "12.7" becomes 12; text that does not parse becomes
            // 0 and fails the check below.
            val pointsInt = points.toDoubleOrNull()?.toInt() ?: 0

            // Accepts only a single character that parses as an Int, e.g. "7"; "12" fails on
            // length and "-" or "a" fail on parsing.
            if (digit.isEmpty() || digit.toIntOrNull() == null || digit.length != 1) {
                binding.actDigits.error = "Please Enter Valid Digit (0-9)!"
                binding.actDigits.requestFocus()
            } else if (!isPATTICheckBoxesChecked) {
                Alerts.showErrorDialog(
                    requireContext(),
                    R.drawable.errorimage,
                    "Please Select SP, DP or TP"
                ) {
                    binding.actDigits.text?.clear()
                    binding.etPoints.text?.clear()
                    binding.actDigits.requestFocus()
                    Utils.showKeyBoard(requireContext(), binding.actDigits)
                }
            } else if (pointsInt <= 0) {
                binding.etPoints.error = "Please Enter Valid Points!"
                binding.etPoints.requestFocus()
            } else {
                val digitInt = digit.toIntOrNull() ?: 0
                val countSP = if (isSpChecked) validSP.getOrNull(digitInt)?.size ?: 0 else 0
                val countDP = if (isDpChecked) validDP.getOrNull(digitInt)?.size ?: 0 else 0
                val countTP = if (isTpChecked) validTP.getOrNull(digitInt)?.size ?: 0 else 0
                // Cost of this add: the number of entries expanded times the points, e.g. lists of
                // 3 and 2 entries at 10 points give (3 + 2) * 10 = 50.
                val val_= (countSP + countDP + countTP) * pointsInt
                // The current total bidPoints is added so the whole pending set, not just this
                // add, must fit in the balance.
                if (val_ + bidPoints <= walletBalance) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (isSpChecked) {
                            val listSP = validSP.getOrNull(digitInt)
                            listSP?.forEach { one ->
                                val keyStr = one.toString() // Convert Int to String
                                // Repeated entries accumulate rather than overwrite, e.g. an
                                // existing "10" plus 5 points becomes "15".
                                if (map.containsKey(keyStr)) {
                                    val oldVal = map[keyStr]?.toDoubleOrNull()?.toInt() ?: 0
                                    map[keyStr] = (oldVal + pointsInt).toString()
                                } else {
                                    map[keyStr] = pointsInt.toString()
                                }
                            }
                        }
                        if (isDpChecked) {
                            val listDP = validDP.getOrNull(digitInt)
                            listDP?.forEach { one ->
                                val keyStr = one.toString() // Convert Int to String
                                if (map.containsKey(keyStr)) {
                                    val oldVal = map[keyStr]?.toDoubleOrNull()?.toInt() ?: 0
                                    map[keyStr] = (oldVal + pointsInt).toString()
                                } else {
                                    map[keyStr] = pointsInt.toString()
                                }
                            }
                        }
                        if (isTpChecked) {
                            // Entries of this list are used as map keys as they are, without the
                            // toString conversion of the SP and DP loops.
                            val listTP = validTP.getOrNull(digitInt)
                            listTP?.forEach { one ->
                                if (map.containsKey(one)) {
                                    val oldVal = map[one]?.toDoubleOrNull()?.toInt() ?: 0
                                    map[one] = (oldVal + pointsInt).toString()
                                } else {
                                    map[one] = pointsInt.toString()
                                }
                            }
                        }
                        // Totals are recomputed first, then the list is rebuilt from the updated
                        // map.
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
                        binding.actDigits.text?.clear()
                        binding.etPoints.text?.clear()
                        binding.actDigits.requestFocus()
                    }
                }
            }
        }
        // Pressing Done on the keyboard acts as the add button; returning false leaves the action
        // unconsumed.
        binding.etPoints.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.btnAddBid.performClick()
            }
            false
        }
    }

    /**
     * Result arrives through currentWalletBalanceLiveData and updates walletBalance.
     */
    private fun apiCall() {
        // Fetch Wallet Amount
        mainVm.getWalletBalance()
    }

    /**
     * Formats the current date as day/month/four-digit year in the English locale, returning
     * "Error" if formatting throws.
     */
    private fun todayDate(): String {
        return try {
            val pattern = "dd/MM/yyyy"
            val simpleDateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
            simpleDateFormat.format(Date())
        } catch (e: Exception) {
            "Error"
        }
    }

    /**
     * Shown only after setBtnClick has refilled bidItems and confirmed bidPoints is within the
     * balance; the submit callback builds the request from that same bidItems.
     */
    fun bidSubmitDialog() {
        val ctx = context ?: return
        // Returns without a dialog if the fragment is no longer attached.
        if (!isAdded || isDetached) return
        // Returns when the host yields no provider.
        val providerData=hostActivity.currentProviderOrShowError()?:return
        if (from == 0) {
            Alerts.showBidSummaryDialog(
                context = ctx, bidItems, providerData.name, todayDate(),
                binding.tvGameSession.text.toString(), bids, bidPoints, walletBalance, {
                    // The session sent is the label currently shown in tvGameSession, so a change
                    // made through the session dialog is reflected here.
                    val apiCallObj=MainBidSubmitReq(appPreference.getString("userLoginId"),providerData.id,binding.tvGameSession.text.toString(),bidItems)
                    submitBidVm.submitMainMarketBid(apiCallObj)
                }
            )
        } else if (from == 1) {
            // The starline call passes the formatted game string and provider name in different
            // argument positions than the main call, and a fixed "Open" session.
            Alerts.showBidSummaryDialog(
                context = ctx, bidItems,
                getString(R.string.starline_game_format, gameType),
                providerData.name,
                "Open", bids, bidPoints, walletBalance, {
                    val apiCallObj=BidSubmitReq(appPreference.getString("userLoginId"),providerData.id,bidItems)
                    submitBidVm.submitStarLineBid(apiCallObj)
                }
            )
        }
    }

    fun updateBidSummary() {
        // Entries whose value parses to 0 are skipped, e.g. {"a":"10","b":"0"} gives bids = 1 and
        // bidPoints = 10.
        val nonZeroItems = map.filter { (_, value) -> (value.toDoubleOrNull()?.toInt() ?: 0) != 0 }
        bids = nonZeroItems.size

        // Calculate total of points
        val sum = nonZeroItems.values.sumOf { it.toDoubleOrNull()?.toInt() ?: 0 }

        // Update UI
        bidPoints = sum
        binding.bid.tvbids.text = bids.toString()
        binding.bid.tvpoints.text = bidPoints.toString()

        // Both inputs are cleared and focus returns to the digit field, ready for the next add.
        binding.actDigits.text?.clear()
        binding.etPoints.text?.clear()
        binding.actDigits.requestFocus()
    }

    /**
     * A new adapter is created each call, and bidItems is refilled from map on the main thread
     * before the list is shown.
     */
    fun setAdapter() {
        // The adapter is replaced on every call, so the delete callback below is bound to this
        // instance and this session label.
        val adapter = BidSummaryAdapter()
        binding.rvBidList.adapter = adapter
        // Starline rows are always labelled "Open"; the main flow uses the selected session.
        val session = if (from == 0) binding.tvGameSession.text.toString() else "Open"
        // Start a background task to prepare the bid data
        lifecycleScope.launch(Dispatchers.Default) {
            val list = arrayListOf<BidDataBody>()
            // Collect every entry with non-zero points as a bid item
            map.forEach { (key, value) ->
                val pointsInt = value.toDoubleOrNull()?.toInt() ?: 0
                if (pointsInt != 0) {
                    list.add(BidDataBody(key, pointsInt))
                }
            }
            // Switch to Main thread for UI updates
            withContext(Dispatchers.Main) {
                bidItems.clear()
                bidItems.addAll(list)
                adapter.updatedList(bidItems, session)
            }
        }

        // Remove the deleted bid from the map and the list, then refresh
        adapter.onDelete = { position ->
            val item = bidItems.getOrNull(position)
            item?.let {
                // Removing the key from map as well keeps the totals and any later rebuild
                // consistent with the deletion.
                map.remove(item.bidDigit)
                bidItems.removeAt(position)
                adapter.updatedList(bidItems, session)
                updateBidSummary()
            }
        }
    }

    private fun initialSetup() {
        // Both observers can overwrite from, along with the provider data and gameType read by the
        // when below.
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
        // Uses whatever from and provider data have been assigned by this point; otherwise from
        // keeps the value copied from the host activity.
        when (from) {
            0 -> {
                hostActivity.binding.title.setText(homeMarketData?.providerName + " - " + gameType)
                // A missing provider or any session other than "Open" (case ignored) gives false,
                // so the label shows "Close".
                isOpen = homeMarketData?.session.equals("Open", ignoreCase = true)
                binding.tvGameSession.text = if (isOpen) "Open" else "Close"
            }

            1 -> {
                // Starline has no session choice: the selector row is hidden and the margin above
                // the type row is removed.
                binding.llSelectType.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = 0
                    bottomMargin =
                        resources.getDimension(R.dimen._10sdp).toInt()
                }
                binding.llGameType.visibility = View.GONE
                hostActivity.binding.title.setText(
                    getString(
                        R.string.starline_title_format, starlineMarketData?.providerName
                            ?: "", gameType
                    )
                )
            }
        }

        setClickListener()
    }

    private fun setClickListener() {
        binding.clSelectGameType.setOnClickListener {
            if (!isAdded) return@setOnClickListener
            val ctx = context ?: return@setOnClickListener
            val providerData=hostActivity.currentProviderOrShowError()?:return@setOnClickListener
            // Choosing a session updates the label and rebuilds the list so each row shows the new
            // session.
            Alerts.showBidSelectTypeDialog(
                ctx,
                isOpen,
                providerData.name,
                {
                    binding.tvGameSession.text = "Open"
                    setAdapter()
                },
                {
                    binding.tvGameSession.text = "Close"
                    setAdapter()
                })
        }
    }

    /**
     * Clears every piece of bid state together so the map, lists, counters and labels cannot
     * disagree.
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
        when (response.status) {
            Status.SUCCESS -> {
                hostActivity.hide()
                // The JsonObject is turned back into text and parsed again as BidSubmitRes.
                val res = Gson().fromJson(
                    response.data!!.toString(),
                    BidSubmitRes::class.java
                )
                // Only status 1 counts as accepted; any other status shows the server message and
                // clears the pending bids.
                if (res.status == 1) {
                    // The returned balance is stored in preferences and a fresh fetch updates
                    // walletBalance for later checks.
                    appPreference.saveDouble("userWalletBalanceFloat", res.updatedWalletBal)
                    apiCall()
                    Alerts.showSuccessDialog(
                        requireContext(),
                        R.drawable.success_new,
                        res.message,
                        false
                    ) {
                        resetInput()
                        // After a successful submit the host's back button is triggered once the
                        // dialog is dismissed.
                        hostActivity.binding.ivBacks.performClick()
                    }
                } else {
                    Alerts.showErrorDialog(
                        requireContext(),
                        R.drawable.errorimage,
                        res.message
                    ) {
                        resetInput()
                    }
                }
            }

            Status.LOADING -> {
                // Host progress indicator stays visible until a SUCCESS or ERROR response hides
                // it.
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
