/*
 * Shows a jodi jackpot betting screen: after a short progress dialog it builds one row per
 * two-digit number, 00 to 99, each with zero points, and lets the user enter points per row. On
 * submit, rows with usable points are copied into a final list and totalled. The total is checked
 * against the wallet, and a confirmation dialog then posts the bids through BidApiCall.
 * tempBidItems is the same list the adapter receives along with this fragment, so values edited
 * there are what finalBidSubmit reads. A global layout listener hides the bottom summary while the
 * soft keyboard is open and is detached in onDestroyView.
 */
package com.dorsanex.ui.fragment.jackpot_fragments

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dorsanex.adapter.jackpot_adapter.JodiJackpotBidAdapter
import com.dorsanex.constant.Constant
import com.dorsanex.constant.DigitInputFilter
import com.dorsanex.databinding.FragmentJodiJackpotBinding
import com.dorsanex.interface_class.BidFinalDialogOpenInterface
import com.dorsanex.interface_class.BidSubmitResponseSuccessfully
import com.dorsanex.modal.JackpotResult
import com.dorsanex.modal.game_bid_data.BidDataBody
import com.dorsanex.modal.game_bid_data.BidSubmitBody
import com.dorsanex.retrofit_provider.AuthHeaderRetrofitService
import com.dorsanex.retrofit_provider.RetrofitApiClient
import com.dorsanex.ui.fragment.BidApiCall
import com.dorsanex.ui.fragment.BidOpenCloseDialog
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.AppProgressDialog
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JodiJackpotFragment_Jackpot : Fragment() {

    private var mContext: Context? = null
    private lateinit var bidSubmitAdapter: JodiJackpotBidAdapter
    private lateinit var binding: FragmentJodiJackpotBinding
    private var bidCount = 0
    private var pointCount = 0
    /**
     * The session is fixed at "Open" in this class and is sent both to the confirmation dialog and
     * in the submit body.
     */
    private var strGameSession = "Open"
    private var retrofitApiClient: RetrofitApiClient? = null
    private var providerResultData: JackpotResult? = null
    /**
     * The listener is kept so onDestroyView can remove this exact instance from the decor view it
     * was added to.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private val tempBidItems: ArrayList<BidDataBody> = ArrayList()
    /**
     * This list is rebuilt on every submit and holds only rows that passed the points filter.
     */
    private val finalBidItem: ArrayList<BidDataBody> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentJodiJackpotBinding.inflate(inflater, container, false)
        // Setup is deferred until this dialog has been hidden, so init never runs straight from
        // onCreateView.
        showProgressDialog()

        return binding.root;
    }

    override fun onDestroyView() {
        layoutListener?.let {
            activity?.window?.decorView?.rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        layoutListener = null
        super.onDestroyView()
    }

    private fun showProgressDialog() {
        val dialog = Dialog(requireContext())
        AppProgressDialog.show(dialog, requireContext())
        val timer = Timer()
        // TimerTask runs on a background thread after 100 ms, so the hide and init are posted to
        // the UI thread. If the activity is already gone, neither happens.
        timer.schedule(object : TimerTask() {
            override fun run() {
                activity?.runOnUiThread {
                    AppProgressDialog.hide(dialog)
                    init()
                }
            }
        }, 100)
    }

    private fun init() {
        mContext = activity
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit()
        initData()
        setClickEvent()
        keyboardIssueFix()
    }

    private fun initData() {
        // A missing or differently typed argument yields null here, so no rows are built. The list
        // stays empty, totals stay zero and the submit dialog is never reached.
        providerResultData = requireArguments().getSerializable("PROVIDER") as? JackpotResult
        if(providerResultData!=null)
            addListBids()
    }

    fun setBidAdapter() {
        bidSubmitAdapter = JodiJackpotBidAdapter(
            mContext,
            binding.bid.tvbids,
            binding.bid.tvpoints,
            tempBidItems,
            DigitInputFilter(),
            this@JodiJackpotFragment_Jackpot
        )
        binding.rvBidList.adapter = bidSubmitAdapter
    }

    private fun setClickEvent() {
        binding.bid.btnFinalSubmit.setOnClickListener { finalBidSubmit() }
    }

    private fun finalBidSubmit() {
        finalBidItem.clear()
        finalBidItem.clear()
        var totalPoints = 0
        var totalbids = 0

        // Blank values and any value starting with "0" are skipped, so "0" and "05" drop out while
        // "25" is kept. With "25" and "40" in two rows, bidCount becomes 2 and pointCount 65.
        tempBidItems.filter {
            it.biddingPoints.toString().run { isNotEmpty() && !startsWith("0") }
        }.forEach {

            totalPoints += it.biddingPoints.toString().toInt()
            totalbids++

            finalBidItem.add(
                BidDataBody(it.bidDigit, it.biddingPoints)
            )
        }

        bidCount = totalbids
        pointCount = totalPoints

        // A zero total ends here silently, with no dialog and no message.
        if (totalPoints > 0) {
            val walletAmount = Constant.getWalletDouble(mContext)
            if (walletAmount >= totalPoints) {
                bidSubmitDialog()
            } else {
                Alerts.AlertDialogWarning(context, "Insufficient balance. Please add balance")
            }
        }
    }

    private fun addListBids() {
        // The hundred rows are built off the main thread, but they are added and the adapter is
        // attached back on Main, where the list and views are touched.
        lifecycleScope.launch(Dispatchers.IO) {
            val tempList = mutableListOf<BidDataBody>().apply {

                for (x in 0..99) {
                    // padStart turns 0..9 into "00".."09", so every row key has two characters.
                    add(BidDataBody(x.toString().padStart(2, '0'), 0))
                }
            }
            withContext(Dispatchers.Main) {
                tempBidItems.addAll(tempList)
                setBidAdapter()
            }
        }
    }

    private fun bidSubmitDialog() {
        BidOpenCloseDialog().jackPotSubmitBidDialog(
            mContext!!,
            providerResultData!!.providerName + " - " + providerResultData!!.modifiedAt,
            bidCount,
            pointCount,
            strGameSession,
            finalBidItem,
            object : BidFinalDialogOpenInterface{
                // The request is sent only after the user confirms in the dialog.
                override fun onSubmitData() {
                    submitBidRequest()
                }
            })
    }

    private fun submitBidRequest() {
        BidApiCall.submitJackpotFinalBids(
            BidSubmitBody(
                AppPreference.getStringPreference(mContext, "userLoginId"),
                providerResultData!!.providerId,
                strGameSession,
                finalBidItem
            ),
            mContext!!,
            requireActivity(),
            retrofitApiClient!!,
            object : BidSubmitResponseSuccessfully {
                // The success callback is empty, so entries and totals are left as they were after
                // a submit.
                override fun onSubmit() {
              }
            }
        )
    }

    fun updateBidAndPoint(bid: String, point: String) {

        binding.bid.apply {
            tvbids.text = bid
            tvpoints.text = point
        }
    }

    fun adapterEditTextValues(editText: EditText) {
        // This replaces any filters already on the field with a five-character limit.
        editText.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(5))
    }

    private fun keyboardIssueFix() {
        val decorView =
            requireActivity().window.decorView.rootView

        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)
            val screenHeight =
                decorView.rootView.height

            // rect.bottom is the position above soft keypad or device button.
            // if keypad is shown, the rect.bottom is smaller than that before.
            val keypadHeight = screenHeight - rect.bottom

            // Worked case: with a root height of 2000 and rect.bottom of 1200, the gap is 800,
            // which is above 300 (15%), so the summary hides. A 100-pixel navigation bar alone
            // stays under the threshold and keeps it visible.
            if (keypadHeight > screenHeight * 0.15) {
                binding.bid.llMainView.visibility = View.GONE
            } else {
                binding.bid.llMainView.visibility = View.VISIBLE
            }
        }
        layoutListener = listener
        decorView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }
}
