/*
 * Lets the user stage bets on three-digit panels and submit them. Entering a pana adds the points
 * to every panel in its group from GameDigitList.PANELGROUP, kept in the shared map. Each change
 * to the map recomputes the totals and rebuilds the summary list. The final submit goes to
 * SubmitBidViewModel, and its LiveData response updates the saved wallet balance and resets the
 * input. The wallet balance comes from MainViewModel and gates both adding and submitting bids.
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
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.adapter.BidSummaryAdapter
import com.dorsanex.databinding.FragmentPanelGroupBinding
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt-injected fragment that keeps bid state in memory until it is submitted or reset.
 */
@AndroidEntryPoint(Fragment::class)
class PanelGroup : Hilt_PanelGroup() {

    /**
     * Set in onCreateView, so it must not be read before the view is created.
     */
    lateinit var binding: FragmentPanelGroupBinding
    private lateinit var hostActivity: GameNavigationActivity
    private val shareVm by activityViewModels<SharedViewModel>()
    private val submitBidVm by viewModels<SubmitBidViewModel>()
    private var isClose = true
    private var from = 0
    private var gameType = ""
    private var homeMarketData: HomeMarketData? = null
    /**
     * Count of map entries with nonzero points, recomputed by updateBidSummary.
     */
    private var bids = 0

    /**
     * Sum of staged points across all panels, compared against walletBalance before adding or
     * submitting.
     */
    var bidPoints = 0

    /**
     * Starts at 0 until the wallet balance LiveData emits, so any add with positive points fails
     * the balance check before then.
     */
    var walletBalance = 0.0
    private lateinit var mainVm: MainViewModel
    private lateinit var appPreference: AppPreference
    private var isOpen = false
    /**
     * Panel string mapped to its staged points, stored as text; this is the source from which
     * bidItems and the totals are rebuilt.
     */
    val map: MutableMap<String, String> = mutableMapOf()
    /**
     * Derived list of nonzero map entries, passed to the summary dialog and the submit request.
     */
    val bidItems: ArrayList<BidDataBody> = arrayListOf()
    val validPanelGroup = GameDigitList.PANELGROUP
    /**
     * Flattened copy of every panel in every group, used to validate input and to feed the
     * autocomplete.
     */
    private val validPanelsList = ArrayList<String>()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The cast throws if the host is not GameNavigationActivity, and the view models,
        // preferences and mode below all come from it.
        hostActivity = requireActivity() as GameNavigationActivity
        mainVm = hostActivity.mainVm
        appPreference = hostActivity.appPreference
        from = hostActivity.from
        binding = FragmentPanelGroupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialSetup runs first so that from and the session label are set before the listeners
        // and observers use them.
        initialSetup()
        observer()
        apiCall()
        setBtnClick()
    }

    private fun observer() {
        mainVm.currentWalletBalanceLiveData.observe(viewLifecycleOwner) {
            walletBalance = it
        }
        submitBidVm.submitMainMarketBidLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                handleSubmitBidRes(it)
            }
        }
    }





    /**
     * Wraps TextWatcher so callers only get the new text from onTextChanged; the other two
     * callbacks do nothing.
     */
    fun AppCompatAutoCompleteTextView.onTextChanged(listener: (String) -> Unit) = this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            listener(s.toString())
        }
    })

    private fun setBtnClick() {
        // Flattens the panel groups off the main thread; a group of 3 panels plus a group of 2
        // gives a list of 5 strings.
        lifecycleScope.launch(Dispatchers.Default) {
            validPanelsList.clear()
            val listOfPanels = validPanelGroup.flatten()
            validPanelsList.addAll(listOfPanels)
        }
        binding.bid.btnFinalSubmit.setOnClickListener {
            // The map is copied before the background work, so its iteration does not see edits
            // made later on the main thread.
            val staged = map.toMap()
            lifecycleScope.launch(Dispatchers.Default) {
                val list = arrayListOf<BidDataBody>()
                staged.forEach {
                    // A value is parsed as a double and then truncated, so "12.7" becomes 12;
                    // unparseable text becomes 0 and is skipped.
                    val bidPoint = it.value.toDoubleOrNull()?.toInt() ?: 0
                    if (bidPoint != 0) {
                        list.add(BidDataBody(it.key, bidPoint))
                    }
                }
                withContext(Dispatchers.Main) {
                    bidItems.clear()
                    bidItems.addAll(list)
                    // An empty list within balance does nothing, and an over-balance total shows
                    // an error and then clears all staged bids.
                    if (bidItems.isNotEmpty() && bidPoints <= walletBalance) {
                        bidSubmitDialog()
                    } else {
                        if (bidPoints > walletBalance) {
                            Alerts.showErrorDialog(requireContext(), R.drawable.errorimage, "Your wallet balance is not sufficient!") {
                                binding.etPoints.text?.clear()
                                resetInput()
                            }
                        }
                    }
                }
            }
        }
        binding.actDigits.onTextChanged {
            if (it.isNotEmpty()) {
                initAutoAdapter()
                // A three-character pana is treated as complete, and focus moves to the points
                // field.
                if (it.length == 3) {
                    binding.etPoints.requestFocus()
                }
            }
        }
        binding.btnAddBid.setOnClickListener {
            val points = binding.etPoints.text.toString().trim()
            val digit = binding.actDigits.text.toString().trim()
            val enterPoint = points.toDoubleOrNull()?.toInt() ?: 0
            if (digit.isNullOrEmpty()) {
                binding.actDigits.error = "Please Enter Valid Pana!"
                binding.actDigits.requestFocus()

            } else {
                if (validPanelsList.contains(digit)) {
                    if (enterPoint > 0) {
                        // The points are placed on every panel of the group that contains the entered pana
                        val list = validPanelGroup.find { it.contains(digit) }
                        // Worked case: a group of 4 panels, 10 points and 50 already staged gives
                        // 4*10+50 = 90, which must not exceed walletBalance; if no group matches,
                        // the size falls back to 1.
                        val pts = (list?.size ?: 1) * enterPoint + this.bidPoints
                        if (pts <= walletBalance){
                            lifecycleScope.launch(Dispatchers.Main) {
                                // Every group that contains the digit gets the points, and panels
                                // already in the map are increased rather than replaced.
                                validPanelGroup.forEach {
                                    if (it.contains(digit)) {
                                        it.forEach { panel ->
                                            if (map.containsKey(panel)) {
                                                val points = map[panel]?.toDoubleOrNull()?.toInt() ?: 0
                                                map[panel] = (points + enterPoint).toString()
                                            } else {
                                                map[panel] = enterPoint.toString()
                                            }
                                        }
                                    }
                                }
                                withContext(Dispatchers.Main) {
                                    // The totals are recomputed before the list is rebuilt, and
                                    // updateBidSummary also clears both inputs.
                                    updateBidSummary()
                                    setAdapter()
                                }
                            }
                        }else{
                            Alerts.showErrorDialog(requireContext(), R.drawable.errorimage, "Your wallet balance is not sufficient!") {
                                binding.actDigits.text?.clear()
                                binding.etPoints.text?.clear()
                                binding.actDigits.requestFocus()
                            }
                        }
                    } else {
                        binding.etPoints.error = "Please Enter Valid Points!"
                        binding.etPoints.requestFocus()
                    }
                }else{
                    Alerts.showErrorDialog(requireContext(), R.drawable.errorimage, "Please Enter Valid Pana!") {
                        binding.actDigits.text?.clear()
                        binding.etPoints.text?.clear()
                        binding.actDigits.requestFocus()
                        Utils.showKeyBoard(requireContext(), binding.actDigits)
                    }
                }

            }
        }
        // IME "done" on the points field acts like pressing Add. Returning false leaves the event
        // unconsumed, so the default handling still runs.
        binding.etPoints.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.btnAddBid.performClick()
            }
            return@setOnEditorActionListener false
        }
    }





    /**
     * A new adapter is built on each non-empty keystroke, and threshold 1 shows suggestions after
     * the first character.
     */
    private fun initAutoAdapter() {

        val adapter = ArrayAdapter<String>(requireContext(), R.layout.row_act_item, validPanelsList)
        binding.actDigits.threshold = 1
        binding.actDigits.setAdapter(adapter)
        adapter.notifyDataSetChanged()
    }

    private fun apiCall() {
        mainVm.getWalletBalance()
    }

    private fun todayDate(): String {
        return try {
            // Formats as day/month/year with the English locale and returns "Error" if formatting
            // throws.
            val format = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            format.format(Date())
        } catch (e: Exception) {
            "Error"
        }
    }

    fun bidSubmitDialog() {
        // Returns quietly if the fragment has no context or no current provider, and shows the
        // summary only when from is 0.
        val context = context ?: return
        if (isAdded && !isDetached) {
            val currentProvider = hostActivity.currentProviderOrShowError() ?: return
            if (from == 0) {
                Alerts.showBidSummaryDialog(
                    context = context,
                    providerName = currentProvider.name,
                    providerDate = todayDate(),
                    gameSession = binding.tvGameSession.text.toString(),
                    bidItems = bidItems,
                    bidCount = bids,
                    walletBalance = walletBalance,
                    bidPoints = bidPoints,
                    onSubmitClick = {
                    val bidReq = MainBidSubmitReq(
                        userId = appPreference.getString("userLoginId"),
                        providerId = currentProvider.id,
                        gameSession = binding.tvGameSession.text.toString(),
                        bidData = bidItems
                    )
                    submitBidVm.submitMainMarketBid(bidReq)
                })
            }
        }
    }

    /**
     * Counts only entries whose points are nonzero, so {"a":"10","b":"0"} gives 1 bid and 10
     * points; the input is then cleared for the next pana.
     */
    fun updateBidSummary() {
        var bids = 0
        var points = 0
        map.forEach {
            val bidPoint = it.value.toDoubleOrNull()?.toInt() ?: 0
            if (bidPoint != 0) {
                bids += 1
                points += bidPoint
            }
        }
        this.bids = bids
        bidPoints = points
        binding.bid.tvbids.text = bids.toString()
        binding.bid.tvpoints.text = points.toString()
        binding.actDigits.text?.clear()
        binding.etPoints.text?.clear()
        binding.actDigits.requestFocus()

    }

    fun setAdapter() {
        val adapter = BidSummaryAdapter()
        binding.rvBidList.adapter = adapter
        // The row label is the session text when from is 0, and "Open" otherwise; this local name
        // hides the field.
        val from = if (from == 0) binding.tvGameSession.text.toString() else "Open"
        val staged = map.toMap()
        // The list is rebuilt from a map snapshot off the main thread and then handed to the
        // adapter on the main thread.
        lifecycleScope.launch(Dispatchers.Default) {
            val list = arrayListOf<BidDataBody>()
            staged.forEach {
                val bidPoint = it.value.toDoubleOrNull()?.toInt() ?: 0
                if (bidPoint != 0) {
                    list.add(BidDataBody(it.key, bidPoint))
                }
            }
            withContext(Dispatchers.Main) {
                bidItems.clear()
                bidItems.addAll(list)
                adapter.updatedList(bidItems, from)
            }
        }
        // A delete uses the row position in bidItems, drops that panel's key from the map and then
        // recomputes the totals.
        adapter.onDelete = {
            val item = bidItems.getOrNull(it)
            if (item != null) {
                map.remove(item.bidDigit)
                bidItems.removeAt(it)
                adapter.updatedList(bidItems, from)
                updateBidSummary()
            }
        }

    }

    private fun initialSetup() {
        // The values read here decide the title and session label set below, so they hold whatever
        // these fields contain when this line runs.
        shareVm.mainProviderLiveData.observeCurrent(viewLifecycleOwner) {
            from = it.from
            homeMarketData = it.providerData
            gameType = it.gameType
        }
        binding.actDigits.requestFocus()
        Utils.showKeyBoard(requireContext(), binding.actDigits)
        if (from == 0) {
            hostActivity.binding.title.text = "${homeMarketData?.providerName} - $gameType"
            // A null session compares as not equal, so the label shows "Close".
            isOpen = homeMarketData?.session.equals(other = "Open", ignoreCase = true)
            binding.tvGameSession.text = if (isOpen) "Open" else "Close"
        }
        setClickListener()
    }

    private fun setClickListener() {
        binding.clSelectGameType.setOnClickListener {
            val currentProvider = hostActivity.currentProviderOrShowError() ?: return@setOnClickListener
            // Each session choice resets the label and rebuilds the list so that the rows show the
            // new session.
            Alerts.showBidSelectTypeDialog(
                requireContext(),
                isOpen,
                currentProvider.name,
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
     * Clears the staged bids and totals and rebuilds an empty list; this runs after an
     * over-balance submit and after each submit response.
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
            Status.LOADING -> hostActivity.show()
            Status.SUCCESS -> {
                hostActivity.hide()
                // Re-parses the JSON payload into BidSubmitRes, and the non-null assertion throws
                // if SUCCESS arrives without data.
                val res = Gson().fromJson(response.data!!.toString(), BidSubmitRes::class.java)
                // Status 1 means the bid was accepted: the returned balance is saved, the balance
                // is fetched again, and dismissing the dialog resets the input and presses back on
                // the host.
                if (res.status == 1) {
                    appPreference.saveDouble("userWalletBalanceFloat", res.updatedWalletBal)
                    apiCall()
                    Alerts.showSuccessDialog(requireContext(), R.drawable.success_new, res.message, false) {
                        resetInput()
                        hostActivity.binding.ivBacks.performClick()
                    }

                } else {
                    Alerts.showErrorDialog(requireContext(), R.drawable.errorimage, res.message) {
                        resetInput()
                    }
                }
            }
            Status.ERROR -> {
                hostActivity.hide()
                // Both the error image and the message are asserted non-null here.
                Alerts.showErrorDialog(requireContext(), response.errorImg!!, response.message!!)
            }
            else -> {}
        }
    }


}
