/*
 * A fragment where the user builds a list of double-pana bids, each a pana from
 * GameDigitList.DOUBLEPAPA with a points amount, checks the total against the wallet balance, and
 * submits it to either a main market or a starline market. Accepted amounts collect in an
 * insertion-ordered map keyed by pana. The bid list, the bid count and the point total are rebuilt
 * from that map. The `from` value picks which request type and view-model call the final submit
 * uses. The submit LiveData results drive the loading state and the success and error dialogs.
 * onViewCreated runs setup, observers, the wallet fetch and the click wiring in that order.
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
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.adapter.BidSummaryAdapter
import com.dorsanex.databinding.FragmentDoublePanaBinding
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
class DoublePana : Hilt_DoublePana() {

    /**
     * Set by casting the host in onCreateView, so this fragment can only be hosted by
     * GameNavigationActivity; any other host throws ClassCastException.
     */
    private lateinit var hostActivity: GameNavigationActivity

    lateinit var binding: FragmentDoublePanaBinding

    private lateinit var appPreference: AppPreference

    /**
     * Taken from the host activity rather than created here, so the wallet balance LiveData is the
     * activity's.
     */
    private lateinit var mainVm: MainViewModel

    /**
     * Activity-scoped, so it carries the provider chosen before this fragment opened.
     */
    private val shareVm by activityViewModels<SharedViewModel>()

    private val submitBidVm by viewModels<SubmitBidViewModel>()


    /**
     * 0 selects the main-market flow and 1 the starline flow in every when below; any other value
     * makes bidSubmitDialog show nothing.
     */
    private var from = 0
    private var isClose = true
    private var isOpen = false

    private var gameType = ""

    // pana -> accumulated points, kept in insertion order
    private val map = LinkedHashMap<String, String>()

    /**
     * Rebuilt from map in setAdapter and in the final submit, keeping only entries whose points
     * parse to a non-zero int. The same list object is handed to the summary dialog and the
     * request.
     */
    private val bidItems = ArrayList<BidDataBody>()

    /**
     * Serves both as the validity check for typed panas and as the autocomplete suggestion source.
     */
    private val validDoublePana = GameDigitList.DOUBLEPAPA


    private var homeMarketData: HomeMarketData? = null

    private var starlineMarketData: StarLineGameData? = null

    /**
     * Cached totals recomputed by updateBidSummary. bidPoints is what the balance checks compare
     * against walletBalance.
     */
    private var bids = 0
    private var bidPoints = 0
    /**
     * Stays 0.0 until the balance LiveData delivers. Until then, adding 10 points gives 10 + 0 <=
     * 0.0, which is false, so every add takes the insufficient-balance branch.
     */
    private var walletBalance = 0.0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        hostActivity = requireActivity() as GameNavigationActivity
        mainVm = hostActivity.mainVm
        appPreference = hostActivity.appPreference
        // Initial value from the host. The provider observers in initialSetup may overwrite it.
        from = hostActivity.from

        binding = FragmentDoublePanaBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialSetup()
        observer()
        apiCall()
        setBtnClick()
    }

    private fun observer() {
        // Keeps the local balance in step with every value the wallet LiveData emits.
        mainVm.currentWalletBalanceLiveData.observe(viewLifecycleOwner) { balance ->
            walletBalance = balance
        }
        // Both submit streams go to the same handler, and null emissions are skipped.
        submitBidVm.submitMainMarketBidLiveData.observe(viewLifecycleOwner) { res ->
            res?.let {
                handleSubmitBidRes(it)
            }
        }
        submitBidVm.submitStarLineBidLiveData.observe(viewLifecycleOwner) { res ->
            res?.let {
                handleSubmitBidRes(it)
            }
        }
    }

    /**
     * Forwards only onTextChanged, passing the full current text rather than the changed slice.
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
        // Final submit rebuilds bidItems from map before the checks. The when has no else, so with
        // an empty list and enough balance the tap does nothing.
        binding.bid.btnFinalSubmit.setOnClickListener {
            if (!isAdded) return@setOnClickListener
            val safeContext = context ?: return@setOnClickListener
            bidItems.clear()
            for ((k, v) in map) {
                val vInt = v.toDoubleOrNull()?.toInt() ?: 0
                if (vInt != 0) {
                    bidItems.add(BidDataBody(k, vInt))
                }
            }
            when {
                bidItems.size > 0 && bidPoints <= walletBalance -> {
                    bidSubmitDialog()
                }

                // Over balance, the dialog's dismiss action wipes every queued bid through
                // resetInput, not just the points field.
                bidPoints > walletBalance -> {
                    Alerts.showErrorDialog(
                        safeContext,
                        R.drawable.errorimage,
                        "Your wallet balance is not sufficient!"
                    ) {
                        binding.etPoints.text?.clear()
                        resetInput()
                    }
                }
            }
        }

        // Runs on every non-empty change. Validation happens only at exactly three characters: an
        // unlisted pana is cleared with an error, and a listed one moves focus to the points
        // field.
        binding.actDigits.onTextChanged {
            if (it.isNotEmpty()) {
                initAutoAdapter()
                when (it.length) {
                    3 -> {
                        if (!validDoublePana.contains(it)) {
                            binding.actDigits.text?.clear()
                            binding.actDigits.setError("Please Enter Valid Pana!")
                            binding.actDigits.requestFocus()
                        } else {
                            binding.etPoints.requestFocus()
                        }
                    }
                }
            }
        }

        binding.btnAddBid.setOnClickListener {
            if (!isAdded) return@setOnClickListener
            val safeContext = context ?: return@setOnClickListener

            val digit = binding.etPoints.text.toString().trim()
            val pana = binding.actDigits.text.toString().trim()
            val points = digit.toDoubleOrNull()?.toInt() ?: 0
            // Checks run in order: empty pana, unlisted pana, non-positive points, then the wallet
            // check on the running total plus the new amount.
            when {
                pana.isEmpty() -> {
                    binding.actDigits.setError("Please Enter Valid Pana!")
                    binding.actDigits.requestFocus()
                }

                !validDoublePana.contains(pana) -> {
                    Alerts.showErrorDialog(
                        safeContext,
                        R.drawable.errorimage,
                        "Please Enter Valid Pana!"
                    ) {
                        binding.actDigits.text?.clear()
                        binding.etPoints.text?.clear()
                        binding.actDigits.requestFocus()
                        Utils.showKeyBoard(safeContext, binding.actDigits)
                    }
                }

                points <= 0 -> {
                    binding.etPoints.setError("Please Enter Valid Points!")
                    binding.etPoints.requestFocus()
                }

                // With bidPoints 50 and walletBalance 100, adding 40 gives 90 <= 100 and is
                // accepted, while adding 60 gives 110 and is rejected. A repeated pana is summed,
                // so "20" plus 30 is stored as "50".
                points + bidPoints <= walletBalance -> {
                    if (map.containsKey(pana)) {
                        val current = map[pana]?.toDoubleOrNull()?.toInt() ?: 0
                        map[pana] = (current + points).toString()
                    } else {
                        map[pana] = points.toString()
                    }
                    // Totals are recomputed and the inputs cleared first, then the list is rebuilt
                    // from the updated map.
                    updateBidSummary()
                    setAdapter()
                }

                else -> {
                    Alerts.showErrorDialog(
                        safeContext,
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

        // The keyboard Done action triggers the same path as the Add button. Returning false
        // leaves the default editor handling in place.
        binding.etPoints.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.btnAddBid.performClick()
            }
            false
        }
    }

    private fun initAutoAdapter() {
        val safeContext = context ?: return
        // A new adapter is built on every keystroke. Threshold 1 shows suggestions after the first
        // character.
        val adapter = ArrayAdapter(safeContext, R.layout.row_act_item, validDoublePana)
        binding.actDigits.threshold = 1
        binding.actDigits.setAdapter(adapter)
        adapter.notifyDataSetChanged()
    }

    private fun apiCall() {
        mainVm.getWalletBalance()
    }


    /**
     * Gives today's date as dd/MM/yyyy for the main-market summary, or the text "Error" if
     * formatting throws.
     */
    private fun todayDate(): String {
        return try {
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            val date = Date()
            sdf.format(date)
        } catch (e: Exception) {
            "Error"
        }
    }

    private fun bidSubmitDialog() {
        val safeContext = context ?: return
        if (!isAdded || isDetached) return
        // Aborts silently when the host reports no current provider.
        val provider = hostActivity.currentProviderOrShowError() ?: return
        when (from) {
            // The main market shows the session from tvGameSession and sends it in
            // MainBidSubmitReq.
            0 -> {
                val marketName = provider.name
                val gameDate = todayDate()
                Alerts.showBidSummaryDialog(
                    safeContext,
                    bidItems,
                    marketName,
                    gameDate,
                    binding.tvGameSession.text.toString(),
                    bids,
                    bidPoints,
                    walletBalance,
                    {
                        // The request is built inside the confirm callback, so it is only sent
                        // after the user confirms the summary dialog.
                        val req = MainBidSubmitReq(
                            appPreference.getString("userLoginId"),
                            provider.id,
                            binding.tvGameSession.text.toString(),
                            bidItems
                        )
                        submitBidVm.submitMainMarketBid(req)
                    }
                )
            }

            // Starline always labels the session "Open" and sends BidSubmitReq, which has no
            // session field.
            1 -> {
                Alerts.showBidSummaryDialog(
                    safeContext,
                    bidItems,
                    "Starline $gameType",
                    provider.name,
                    "Open",
                    bids,
                    bidPoints,
                    walletBalance,
                    {
                        val req = BidSubmitReq(
                            appPreference.getString("userLoginId"),
                            provider.id,
                            bidItems
                        )
                        submitBidVm.submitStarLineBid(req)
                    }
                )
            }
        }
    }

    /**
     * Counts only map entries whose points parse to a non-zero int, stores the totals in bids and
     * bidPoints, and shows them.
     */
    private fun updateBidSummary() {
        var totBids = 0
        var totPoints = 0
        for ((_, v) in map) {
            val digit = v.toDoubleOrNull()?.toInt() ?: 0
            if (digit != 0) {
                totBids++
                totPoints += digit
            }
        }
        bids = totBids
        bidPoints = totPoints
        binding.bid.tvbids.setText(totBids.toString())
        binding.bid.tvpoints.setText(totPoints.toString())
        // Clears both inputs and returns focus to the pana field, ready for the next entry.
        binding.actDigits.text?.clear()
        binding.etPoints.text?.clear()
        binding.actDigits.requestFocus()
    }

    /**
     * Replaces the RecyclerView adapter on each call. The list is labelled with the current
     * session for the main market, or "Open" for starline.
     */
    internal fun setAdapter() {
        bidItems.clear()
        for ((k, v) in map) {
            val digit = v.toDoubleOrNull()?.toInt() ?: 0
            if (digit != 0) {
                bidItems.add(BidDataBody(k, digit))
            }
        }
        val adp = BidSummaryAdapter()
        binding.rvBidList.adapter = adp
        val s =
            if (from == 0) binding.tvGameSession.text.toString() else "Open"
        adp.updatedList(bidItems, s)

        // The delete callback captures the label s and bidItems from this call. It removes the
        // pana from map and the row from the list, then recomputes the totals. The bounds check
        // ignores stale positions.
        adp.onDelete = onDelete@{ position ->
            if (position >= 0 && position < bidItems.size) {
                val digit = bidItems.getOrNull(position) ?: return@onDelete
                map.remove(digit.bidDigit)
                bidItems.removeAt(position)
                adp.updatedList(bidItems, s)
                updateBidSummary()
            }
        }

    }

    private fun initialSetup() {
        // The when below reads from, homeMarketData and gameType right after these registrations,
        // so the title and session reflect whatever the callbacks have stored by then.
        shareVm.mainProviderLiveData.observeCurrent(viewLifecycleOwner) { item ->
            from = item.from
            homeMarketData = item.providerData
            gameType = item.gameType
        }
        shareVm.starlineProviderLiveData.observeCurrent(viewLifecycleOwner) { item ->
            from = item.from
            starlineMarketData = item.providerData
            gameType = item.gameType
        }
        binding.actDigits.requestFocus()
        context?.let { Utils.showKeyBoard(it, binding.actDigits) }
        when (from) {
            0 -> {
                hostActivity.binding.title.text =
                    homeMarketData?.providerName + " - " + gameType
                // isOpen is true only for a session equal to "Open", ignoring case. A null market
                // or session gives false, which shows "Close".
                isOpen = homeMarketData?.session.equals("Open", ignoreCase = true)
                binding.tvGameSession.text = if (isOpen) "Open" else "Close"
            }

            1 -> {
                // Starline hides the session selector, so its bids always carry the "Open" label.
                binding.llGameType.visibility = View.GONE
                hostActivity.binding.title.text =
                    "Starline " + starlineMarketData?.providerName + " - " + gameType
            }
        }
        setClickListener()
    }

    private fun setClickListener() {
        // Lets the user switch the main-market session. Either choice relabels the list by
        // rebuilding it through setAdapter.
        binding.clSelectGameType.setOnClickListener {
            if (!isAdded) return@setOnClickListener
            val safeContext = context ?: return@setOnClickListener
            val provider = hostActivity.currentProviderOrShowError() ?: return@setOnClickListener
            Alerts.showBidSelectTypeDialog(safeContext, isOpen, provider.name, {
                binding.tvGameSession.text = "Open"
                setAdapter()
            }, {
                binding.tvGameSession.text = "Close"
                setAdapter()
            })
        }
    }

    /**
     * Wipes the map, the list and the totals. The closing setAdapter then installs an empty list.
     */
    internal fun resetInput() {
        bidItems.clear()
        map.clear()
        binding.bid.tvbids.setText("0")
        binding.bid.tvpoints.setText("0")
        bids = 0
        bidPoints = 0
        setAdapter()
    }

    private fun handleSubmitBidRes(response: DataState<JsonObject>) {
        if (!isAdded) return
        val safeContext = context ?: return

        when (response.status) {
            Status.SUCCESS -> {
                hostActivity.hide()
                val gson = Gson()
                // A response status of 1 is treated as success. Any other value shows the server
                // message as an error.
                val responseItem = gson.fromJson(
                    response.data!!.toString(),
                    BidSubmitRes::class.java
                )
                if (responseItem.status == 1) {
                    // Saves the updated balance in preferences, and apiCall refetches it so
                    // walletBalance is refreshed.
                    appPreference.saveDouble(
                        "userWalletBalanceFloat",
                        responseItem.updatedWalletBal
                    )
                    apiCall()
                    Alerts.showSuccessDialog(
                        safeContext,
                        R.drawable.success_new,
                        responseItem.message,
                        false
                    ) {
                        resetInput()
                        // After success, the host's back icon is tapped to leave the game screen.
                        hostActivity.binding.ivBacks.performClick()
                    }
                } else {
                    Alerts.showErrorDialog(
                        safeContext,
                        R.drawable.errorimage,
                        responseItem.message
                    ) {
                        // A rejected submit clears all queued bids once the error dialog is
                        // dismissed.
                        resetInput()
                    }
                }
            }

            // A transport-level error keeps the queued bids so the user can retry.
            Status.ERROR -> {
                hostActivity.hide()
                Alerts.showErrorDialog(
                    safeContext,
                    response.errorImg ?: R.drawable.errorimage,
                    response.message ?: "An error occurred"
                )
            }

            // The host's show is called while loading, and hide runs on both success and error.
            Status.LOADING -> {
                hostActivity.show()
            }
        }
    }

}
