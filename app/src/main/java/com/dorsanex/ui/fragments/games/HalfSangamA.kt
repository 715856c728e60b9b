/*
 * Collects a list of bids and submits them in one request. The user enters an open pana checked
 * against a fixed list, a close digit checked against a second list, and points. Each accepted
 * entry is added into `map` under a "pana-digit" key. `updateBidSummary` recomputes the count and
 * total from `map`, and `setAdapter` rebuilds `bidItems` and the list view from it. The final
 * submit checks the total against `walletBalance`, which is fed by the main view model. It then
 * opens a summary dialog whose confirm button sends the request through `submitBidVm`, and the
 * observed result is handled in `handleSubmitBidRes`.
 */
package com.dorsanex.ui.fragments.games

import androidx.fragment.app.Fragment
import android.annotation.SuppressLint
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
import com.dorsanex.databinding.FragmentHalfSangamABinding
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

@AndroidEntryPoint(Fragment::class)
class HalfSangamA : Hilt_HalfSangamA() {
    /**
     * Assigned in onCreateView; because it is lateinit, any access before that throws.
     */
    lateinit var binding: FragmentHalfSangamABinding
    private lateinit var hostActivity: GameNavigationActivity
    private lateinit var mainVm: MainViewModel
    private lateinit var appPreference: AppPreference
    /**
     * Stays 0.0 until the balance LiveData emits, so until then every positive bid fails the
     * balance checks.
     */
    var walletBalance = 0.0
    private val shareVm: SharedViewModel by activityViewModels()
    private val submitBidVm: SubmitBidViewModel by viewModels()
    /**
     * Number of map entries with non-zero points, recomputed by updateBidSummary.
     */
    private var bids = 0
    private var gameType = ""
    /**
     * Sum of all points in map; checked against walletBalance both when adding and when
     * submitting.
     */
    var bidPoints = 0
    /**
     * Starts from the host activity and may be overwritten by the shared provider data; only the
     * value 0 sets the title and opens the submit dialog.
     */
    private var from = 0
    private var homeMarketData: HomeMarketData? = null
    /**
     * Points are stored as strings and parsed back to Int wherever they are summed.
     */
    val map = mutableMapOf<String, String>()
    /**
     * Snapshot of map as request items, rebuilt before display and before submit; the summary
     * dialog and the request both receive this same list.
     */
    val bidItems = arrayListOf<BidDataBody>()
    private val halfPanaArray = GameDigitList.HALFPANALIST
    private val validDigitArray = GameDigitList.SANGAMDIGITLIST

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast throws if the fragment is hosted by any activity other than
        // GameNavigationActivity.
        hostActivity = requireActivity() as GameNavigationActivity
        mainVm = hostActivity.mainVm
        appPreference = hostActivity.appPreference
        from = hostActivity.from
        binding = FragmentHalfSangamABinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initialSetup runs first because it reads `from`, which the provider observer may overwrite;
     * observers are registered before apiCall requests the balance.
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
            // The non-null assertion throws if the balance LiveData ever emits null.
            walletBalance = it!!
        }
        submitBidVm.submitMainMarketBidLiveData.observe(viewLifecycleOwner) {
            it?.let { handleSubmitBidRes(it) }
        }
    }

    /**
     * Forwards every text change as a String; the before and after callbacks are left empty.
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
            // The map is read on a background dispatcher, while bidItems is only changed back on
            // the main thread.
            lifecycleScope.launch(Dispatchers.Default) {
                val list = arrayListOf<BidDataBody>()
                map.forEach { (key, value) ->
                    val number = value.toDoubleOrNull()?.toInt() ?: 0
                    if (number != 0) {
                        list.add(BidDataBody(key, number))
                    }
                }
                withContext(Dispatchers.Main) {
                    bidItems.clear()
                    bidItems.addAll(list)
                    // With no items and enough balance, nothing happens. When the total exceeds
                    // the balance, the OK button clears every bid through resetInput, not just the
                    // points field.
                    if (bidItems.isNotEmpty() && bidPoints <= walletBalance) {
                        bidSubmitDialog()
                    } else if (bidPoints > walletBalance) {
                        Alerts.showErrorDialog(requireContext(), R.drawable.errorimage, "Your wallet balance is not sufficient!",
                            onOkayClick = {
                                binding.etPoints.text?.clear()
                                resetInput()
                            })
                    }
                }
            }
        }
        // Each non-empty change attaches a fresh suggestion adapter; a three-character pana moves
        // focus to the close digit.
        binding.actOpenPana.onTextChanged {
            if (it.isNotEmpty()) {
                initAutoAdapter()
                if (it.length == 3) {
                    binding.actCloseDigits.requestFocus()
                }
            }
        }
        // A single character moves focus on to the points field.
        binding.actCloseDigits.onTextChanged {
            if (it.isNotEmpty() && it.length == 1) {
                binding.etPoints.requestFocus()
            }
        }
        binding.btnAddBid.setOnClickListener {
            val digit = binding.etPoints.text.toString().trim()
            val openPana = binding.actOpenPana.text.toString().trim()
            val closeDigit = binding.actCloseDigits.text.toString().trim()
            val points = digit.toDoubleOrNull()?.toInt() ?: 0
            // Checks run top to bottom and the first failure wins; only the else branch changes
            // map.
            when {
                openPana.isEmpty() -> {
                    binding.actOpenPana.error = "Please Enter Valid Pana!"
                    binding.actOpenPana.requestFocus()
                }
                openPana !in halfPanaArray -> {
                    Alerts.showErrorDialog(requireContext(), R.drawable.errorimage, "Please Enter Valid Pana!",
                        onOkayClick = {
                            binding.actOpenPana.text?.clear()
                            binding.etPoints.text?.clear()
                            binding.actOpenPana.requestFocus()
                            Utils.showKeyBoard(requireContext(), binding.actOpenPana)
                        })
                }

                closeDigit.isEmpty() -> {
                    binding.actCloseDigits.error = "Please Enter Valid digit!"
                    binding.actCloseDigits.requestFocus()
                }

                closeDigit !in validDigitArray -> {
                    binding.actCloseDigits.error = "Please Enter Valid digit!"
                    binding.actCloseDigits.requestFocus()
                }
                points <= 0 -> {
                    binding.etPoints.error = "Please Enter Valid Points!"
                    binding.etPoints.requestFocus()
                }
                // The new points are added to the running total. For example, with bidPoints 300,
                // points 250 and a balance of 500, 550 > 500 is rejected. The dialog clears only
                // the input fields and keeps the map.
                points + bidPoints > walletBalance -> {
                    Alerts.showErrorDialog(requireContext(), R.drawable.errorimage, "Your wallet balance is not sufficient!",
                        onOkayClick = {
                            binding.actOpenPana.text?.clear()
                            binding.actCloseDigits.text?.clear()
                            binding.etPoints.text?.clear()
                            binding.actOpenPana.requestFocus()
                        })
                }
                else -> {
                    // A repeated pair is added to its existing entry: "123-4" with 10 and then 15
                    // stores "25".
                    val fullKey = "$openPana-$closeDigit"
                    if (map.containsKey(fullKey)) {
                        val existing = map[fullKey]?.toDoubleOrNull()?.toInt() ?: 0
                        map[fullKey] = (existing + points).toString()
                    } else {
                        map[fullKey] = points.toString()
                    }
                    // updateBidSummary also clears the inputs and refocuses the pana field, ready
                    // for the next entry.
                    updateBidSummary()
                    setAdapter()
                }
            }
        }
        binding.etPoints.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Pressing Done runs the same validation as the add button; returning false lets
                // the keyboard's default handling continue.
                binding.btnAddBid.performClick()
            }
            false
        }
    }

    private fun initAutoAdapter() {
        val adapter = ArrayAdapter(requireContext(), R.layout.row_act_item, halfPanaArray)
        // A threshold of 1 shows suggestions after the first typed character.
        binding.actOpenPana.threshold = 1
        binding.actOpenPana.setAdapter(adapter)
        adapter.notifyDataSetChanged()
    }

    private fun apiCall() {
        mainVm.getWalletBalance()
    }

    @SuppressLint("SimpleDateFormat")
    private fun todayDate(): String {
        return try {
            val date = Date()
            // The "dd/MM/yyyy" pattern uses an English locale so the digits are formatted
            // consistently; any exception yields the text "Error" instead.
            val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            formatter.format(date)
        } catch (e: Exception) {
            "Error"
        }
    }

    fun bidSubmitDialog() {
        // Returns silently if the fragment is detached or no current provider is available, so the
        // dialog never appears in those cases.
        val context = context ?: return
        if (!isAdded || isDetached) return
        val currentData = hostActivity.currentProviderOrShowError() ?: return
        if (from == 0) {
            Alerts.showBidSummaryDialog(context, bidItems, currentData.name, todayDate(), "Close", bids, bidPoints, walletBalance,
                onSubmitClick = {
                    val submitReq = MainBidSubmitReq(appPreference.getString("userLoginId"), currentData.id, "Close", bidItems)
                    submitBidVm.submitMainMarketBid(submitReq)
                })
        }
    }

    private fun updateBidSummary() {
        // The totals are reset and then rebuilt from map, so they always match its current
        // contents.
        bids = 0
        bidPoints = 0
        var tempBidPoints = 0
        map.values.forEach {
            val value = it.toDoubleOrNull()?.toInt() ?: 0
            if (value != 0) {
                bids++
                tempBidPoints += value
            }
        }
        bidPoints = tempBidPoints
        binding.bid.tvbids.text = bids.toString()
        binding.bid.tvpoints.text = bidPoints.toString()
        binding.actOpenPana.text?.clear()
        binding.actCloseDigits.text?.clear()
        binding.etPoints.text?.clear()
        binding.actOpenPana.requestFocus()
    }

    private fun setAdapter() {
        // A new adapter is attached on every call. Its list is filled asynchronously, so it stays
        // empty until the coroutine reaches the main thread.
        val bidSummaryAdapter = BidSummaryAdapter()
        binding.rvBidList.adapter = bidSummaryAdapter
        lifecycleScope.launch(Dispatchers.Default) {
            val list = arrayListOf<BidDataBody>()
            map.forEach { (key, value) ->
                val bidAmount = value.toDoubleOrNull()?.toInt() ?: 0
                if (bidAmount != 0) {
                    list.add(BidDataBody(key, bidAmount))
                }
            }
            withContext(Dispatchers.Main) {
                bidItems.clear()
                bidItems.addAll(list)
                bidSummaryAdapter.updatedList(bidItems, "Close")
            }
        }

        // getOrNull ignores stale positions. The item is removed from map by its key and from
        // bidItems by its position, then the totals are recounted.
        bidSummaryAdapter.onDelete = onDelete@{ position ->
            val item = bidItems.getOrNull(position) ?: return@onDelete
            map.remove(item.bidDigit)
            bidItems.removeAt(position)
            bidSummaryAdapter.updatedList(bidItems, "Close")
            updateBidSummary()
        }
    }

    private fun initialSetup() {
        // The callback overwrites `from`, homeMarketData and gameType, which the title text below
        // reads.
        shareVm.mainProviderLiveData.observeCurrent(viewLifecycleOwner) { item ->
            from = item.from
            homeMarketData = item.providerData
            gameType = item.gameType
        }
        binding.actOpenPana.requestFocus()
        Utils.showKeyBoard(requireContext(), binding.actOpenPana)
        if (from == 0) {
            hostActivity.binding.title.text = "${homeMarketData?.providerName} - $gameType"
        }
    }

    /**
     * Clears both the map and the snapshot, then calls setAdapter so the list shows as empty.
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
                // The non-null assertion on data throws if a success state carries no body. A
                // status of 1 means the bid was accepted.
                val mainBidSubmit = Gson().fromJson(response.data!!.toString(), BidSubmitRes::class.java)
                if (mainBidSubmit.status == 1) {
                    // The updated balance is stored and then fetched again through apiCall, so
                    // walletBalance follows the new value.
                    appPreference.saveDouble("userWalletBalanceFloat", mainBidSubmit.updatedWalletBal)
                    apiCall()
                    // Confirming clears all bids and then triggers the host's back button.
                    Alerts.showSuccessDialog(requireContext(), R.drawable.success_new, mainBidSubmit.message, false, onOkayClick = {
                        resetInput()
                        hostActivity.binding.ivBacks.performClick()
                    })
                } else {
                    Alerts.showErrorDialog(requireContext(), R.drawable.errorimage, mainBidSubmit.message, onOkayClick = {
                        resetInput()
                    })
                }
            }

            Status.LOADING -> {
                hostActivity.show()
            }

            Status.ERROR -> {
                hostActivity.hide()
                // Both errorImg and message are asserted non-null, so an error state that lacks
                // either one throws.
                Alerts.showErrorDialog(requireContext(), response.errorImg!!, response.message!!)
            }

            else -> {

            }
        }
    }
}
