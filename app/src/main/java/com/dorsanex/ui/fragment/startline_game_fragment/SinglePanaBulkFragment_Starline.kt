/*
 * Lets the user type a point amount once and tap a digit tile, which adds that tile's twelve
 * three-digit numbers as bids, each at that amount. Bids build up in bidItems, and a repeated
 * number has its points merged into the existing entry. The totals are shown in the bottom bar and
 * the list is pushed to BidSubmitAdapter. The delete buttons in the adapter call back into onClick
 * with a position tag. Submitting opens a confirm dialog and then posts the bids for the provider
 * passed in the arguments, clearing all state on success.
 */
package com.dorsanex.ui.fragment.startline_game_fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.dorsanex.R
import com.dorsanex.adapter.bid_list_submit.BidSubmitAdapter
import com.dorsanex.constant.Constant
import com.dorsanex.databinding.FragmentSinglePanaBulkBinding
import com.dorsanex.interface_class.BidFinalDialogOpenInterface
import com.dorsanex.interface_class.BidProviderOpenCloseStatus
import com.dorsanex.interface_class.BidSubmitResponseSuccessfully
import com.dorsanex.modal.game_bid_data.BidDataBody
import com.dorsanex.modal.game_bid_data.BidSubmitBody
import com.dorsanex.retrofit_provider.AuthHeaderRetrofitService
import com.dorsanex.retrofit_provider.RetrofitApiClient
import com.dorsanex.ui.fragment.BidApiCall
import com.dorsanex.ui.fragment.BidOpenCloseDialog
import com.dorsanex.ui.fragment.startline_game_fragment.modal.StarLineList
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference

import java.util.regex.Pattern

class SinglePanaBulkFragment_Starline : Fragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView before init runs, so every helper that touches the views depends on
     * that order.
     */
    lateinit var x: FragmentSinglePanaBulkBinding

    private var mContext: Context? = null
    private var retrofitApiClient: RetrofitApiClient? = null
    val myList = java.util.ArrayList<String>()

    private lateinit var bidSubmitAdapter: BidSubmitAdapter

    /**
     * After each change bidCount is set to bidItems.size, while pointCount is a running total of
     * every point added, so merged duplicates raise pointCount but not bidCount.
     */
    private var bidCount = 0
    private var pointCount = 0

    private var from = ""
    /**
     * Passed to the adapter and sent as sessionType, and checkValidation stops a bid when it is
     * empty.
     */
    private var strGameSession = "Open"
    private var bidItems: ArrayList<BidDataBody> = arrayListOf()
    private var gameTypeId = ""

    /**
     * Read from the "PROVIDER" argument and dereferenced with !! when the dialog opens and when
     * the bid is submitted.
     */
    private var providerResultData: StarLineList? = null

    // Single pana numbers grouped by the last digit of their digit sum
    private var zeroArray =
        arrayOf(127, 136, 145, 190, 235, 280, 370, 389, 460, 479, 569, 578) // zero
    private var oneArray =
        arrayOf(128, 137, 146, 236, 245, 290, 380, 470, 489, 560, 579, 678) //one
    private var twoArray =
        arrayOf(129, 138, 147, 156, 237, 246, 345, 390, 480, 570, 589, 679) //two
    private var threeArray =
        arrayOf(120, 139, 148, 157, 238, 247, 256, 346, 490, 580, 670, 689) //three
    private var fourArray =
        arrayOf(130, 149, 158, 167, 239, 248, 257, 347, 356, 590, 680, 789) //four
    private var fiveArray =
        arrayOf(140, 159, 168, 230, 249, 258, 267, 348, 357, 456, 690, 780) //five
    private var sixArray =
        arrayOf(123, 150, 169, 178, 240, 259, 268, 349, 358, 367, 457, 790) //six
    private var sevenArray =
        arrayOf(124, 160, 179, 250, 269, 278, 340, 359, 368, 458, 467, 890) //seven
    private var eightArray =
        arrayOf(125, 134, 170, 189, 260, 279, 350, 369, 378, 459, 468, 567) //eight
    private var nightArray =
        arrayOf(126, 135, 180, 234, 270, 289, 360, 379, 450, 469, 478, 568) //nine

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding must exist before init, because init reads and wires its views.
        x = FragmentSinglePanaBulkBinding.inflate(inflater, container, false)
        init()
        return x.root
    }

    fun init() {
        mContext = activity
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit()
        x.etPoints.requestFocus()
        keyboardIssueFix()
        getData()
        setBidAdapter()
        setClickEvent()
    }

    fun getData() {
        x.llSpinnerView.visibility = View.GONE
        // The "FROM" argument is required, because !! throws if it is absent; it becomes the
        // prefix of the dialog title.
        from = requireArguments().getString("FROM")!!
        providerResultData = requireArguments().getSerializable("PROVIDER") as StarLineList?
    }

    fun setBidAdapter() {
        // Passing this as the listener is what routes the adapter's delete clicks to onClick.
        bidSubmitAdapter = BidSubmitAdapter(mContext, this)
        x.rvBidList.adapter = bidSubmitAdapter
    }

    /**
     * Runs only from the successful-submit callback and resets the list, both counters and their
     * labels together.
     */
    fun afterSubmitBidClearData() {
        bidItems.clear()
        bidCount = 0
        pointCount = 0
        x.bid.tvpoints.text = pointCount.toString()
        x.bid.tvbids.text = bidCount.toString()
        updateAdapter()
    }

    private fun updateAdapter() {
        bidSubmitAdapter.updateBid(bidItems, strGameSession)
    }

    fun setClickEvent() {
        setDigitValidation()
        x.tv0.setOnClickListener { setSelectBid(x.tv0); setCommonMethod(zeroArray) }
        x.tv1.setOnClickListener { setSelectBid(x.tv1); setCommonMethod(oneArray) }
        x.tv2.setOnClickListener { setSelectBid(x.tv2); setCommonMethod(twoArray) }
        x.tv3.setOnClickListener { setSelectBid(x.tv3); setCommonMethod(threeArray) }
        x.tv4.setOnClickListener { setSelectBid(x.tv4); setCommonMethod(fourArray) }
        x.tv5.setOnClickListener { setSelectBid(x.tv5); setCommonMethod(fiveArray) }
        x.tv6.setOnClickListener { setSelectBid(x.tv6); setCommonMethod(sixArray) }
        x.tv7.setOnClickListener { setSelectBid(x.tv7); setCommonMethod(sevenArray) }
        x.tv8.setOnClickListener { setSelectBid(x.tv8); setCommonMethod(eightArray) }
        x.tv9.setOnClickListener { setSelectBid(x.tv9); setCommonMethod(nightArray) }

        x.bid.btnFinalSubmit.setOnClickListener { bidSubmitDialog() }
    }

    fun setDigitValidation() {
        // Each inserted character is checked against the letter-or-digit pattern, and one bad
        // character rejects the whole inserted chunk. For example, pasting "12.5" inserts nothing.
        // Returning null keeps the input as typed, and the length filter caps it at 5 characters.
        x.etPoints.filters = arrayOf(
            InputFilter { source, start, end, dest, dstart, dend ->
                for (i in start until end) if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*")
                        .matcher(
                            source[i].toString()
                        ).matches()
                ) {
                    return@InputFilter ""
                }
                null
            }, InputFilter.LengthFilter(5)
        )
    }

    fun setSelectBid(textView: TextView) {
        textView.setBackgroundResource(R.drawable.shape_bulk_select)
    }

    /**
     * Every number in the group receives the same points. For example, 10 points on tile 0 adds 12
     * bids and 120 to pointCount.
     */
    fun setCommonMethod(list: Array<Int>) {
        if (!checkValidation()) return
        val stPoints = x.etPoints.text.toString().trim()
        if (stPoints.contains(",") || stPoints.contains(".") || stPoints.contains("-")) {
            Toast.makeText(context, "Please Enter Valid Point!!!", Toast.LENGTH_SHORT).show()
            return
        }
        // Each number goes through addBid separately, so the counters and the adapter are
        // refreshed once per number.
        list.forEach { addBid(it.toString(), stPoints) }
    }

    /**
     * For an existing number the entry is replaced with the summed points. If 127 holds 10 and the
     * same tile is tapped with 5, it becomes 15, bidCount stays unchanged and pointCount rises by
     * 5 for each of the twelve numbers.
     */
    fun addBid(it: String, stPoints: String) {
        val position = isUpdateModel(it.toInt())
        if (position >= 0) {
            val exitPositionPointUpdate = stPoints.toInt() + bidItems[position].biddingPoints
            bidItems[position] = BidDataBody(it, exitPositionPointUpdate)
        } else {
            bidItems.add(BidDataBody(it, stPoints.toInt()))
        }
        updateBidCount(stPoints.toInt(), true)
    }

    private fun updateBidCount(point: Int, isPlus: Boolean) {
        bidCount = bidItems.size
        if (isPlus) pointCount += point else pointCount -= point
        x.bid.tvpoints.text = pointCount.toString()
        x.bid.tvbids.text = bidCount.toString()
        updateAdapter()
    }

    /**
     * A linear scan that compares numbers as integers and returns the first matching index, or -1
     * when the number is not in the list.
     */
    private fun isUpdateModel(stDigits: Int): Int {
        bidItems.forEachIndexed { index, it ->
            if (it.bidDigit.toInt() == stDigits) {
                return index
            }
        }
        return -1
    }

    /**
     * The checks run in a fixed order, and the leading-zero test rejects both "0" and "05" before
     * toInt runs. A value of "1001" passes the earlier tests and is stopped by the 1000 cap. Only
     * the empty case shows an inline error on the field; the others open a warning dialog.
     */
    fun checkValidation(): Boolean {
        val stPoints = x.etPoints.text.toString().trim()
        if (stPoints.isEmpty()) {
            x.etPoints.error = "Please Enter Point!!!"
            x.etPoints.requestFocus()
            return false
        } else if (stPoints.startsWith("0")) {
            Alerts.AlertDialogWarning(context, "Please Enter Valid Point!!!")
            return false
        } else if (stPoints.toInt() < 1) {
            Alerts.AlertDialogWarning(context, "Note : Bid Point can't be less than \n₹1 !!!")
            return false
        } else if (stPoints.toInt() > 1000) {
            Alerts.AlertDialogWarning(context, "Note : Bid Point can't be more than \n₹1000 !!!")
            return false
        } else if (strGameSession.isEmpty()) {
            BidOpenCloseDialog().spotLightEffect(requireActivity(), requireContext(), x.tvGameSession)
            return false
        }
        return true
    }


    private fun dialogBoxMessage(string: String, s: String) {
        Alerts.AlertDialogWarning(mContext, string)
    }

    /**
     * The tag carries the row position to remove, and the totals are then recomputed from the
     * remaining items instead of being decremented. For example, removing a 15-point bid from 12
     * bids totalling 135 leaves 11 bids and 120 points.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            if (v.id == R.id.btnDelete) {
                val pos = v.tag as Int
                bidItems.removeAt(pos)
                bidSubmitAdapter.updateBid(bidItems, strGameSession)
                val bCnt = bidItems.size.toString()
                bidCount = bidItems.size
                val bdPnt = bidItems.map { it.biddingPoints }.sum()
                val bPnt = bdPnt.toString()
                pointCount = bdPnt
                x.bid.tvbids.text = bCnt
                x.bid.tvpoints.text = bPnt
            }
        }
    }

    private fun getProviderId(gameTypeNames: String) {
        BidApiCall.getStarLineProviderId(
            requireActivity(),
            mContext!!,
            retrofitApiClient!!,
            gameTypeNames,
            object : BidProviderOpenCloseStatus {
                // Only the id is kept. The open, close and date values are ignored, and the
                // keyboard is shown again once the id arrives.
                override fun getStatus(open: Boolean, close: Boolean, date: String, id: String) {
                    gameTypeId = id
                    Constant.showkeyboard(requireActivity())
                }
            })
    }

    private fun bidSubmitDialog() {
        // The dialog title joins the "FROM" text and the provider name, and it shows the current
        // counters. Confirming in the dialog is the only route to submitBidRequest.
        BidOpenCloseDialog().startLineSubmitBidDialog(
            mContext!!,
            "$from - ${providerResultData!!.providerName}",
            bidCount,
            pointCount,
            strGameSession,
            bidItems,
            object : BidFinalDialogOpenInterface {
                override fun onSubmitData() {
                    submitBidRequest()
                }
            })
    }

    fun submitBidRequest() {
        // The user id is read from the "userLoginId" preference, and the live bidItems list is
        // handed to the request body.
        val bidSubmitBody = BidSubmitBody(
            userId = AppPreference.getStringPreference(mContext, "userLoginId"),
            providerId = providerResultData!!.providerId,
            sessionType = strGameSession,
            bidData = bidItems
        )

        BidApiCall.submitStarLineFinalBids(
            bidSubmitBody,
            mContext!!,
            requireActivity(),
            retrofitApiClient!!,
            object : BidSubmitResponseSuccessfully {
                // The fragment state is cleared only once the call reports success, so a failed
                // submit leaves the bids in place.
                override fun onSubmit() {
                    afterSubmitBidClearData()
                }
            })
    }


    private fun keyboardIssueFix() {
        // The listener is attached to the activity's root view, so it fires on every layout pass
        // of the whole window.
        val rootView = requireActivity().window.decorView.rootView
        // Hide the bottom submit bar while the soft keyboard is shown
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = rootView.rootView.height
            val keypadHeight = screenHeight - r.bottom
            // The keyboard counts as open when it covers more than 15% of the screen. On a 2000 px
            // screen with a visible bottom at 1200, keypadHeight is 800, which exceeds 300, so the
            // bar is hidden.
            if (keypadHeight > screenHeight * 0.15) {
                x.bid.llMainView.visibility = View.GONE
            } else {
                x.bid.llMainView.visibility = View.VISIBLE
            }

        }
    }

}
