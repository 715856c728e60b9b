/*
 * Builds a bulk bid list for a Starline provider: the user types a point amount, then taps one of
 * ten digit tiles, and each tap adds that amount to every number in the tile's fixed group of nine
 * three-digit numbers. bidItems holds the list, while bidCount and pointCount mirror it in the
 * footer, and updateAdapter pushes each change to the list adapter. The fragment is passed to the
 * adapter as its click listener, so row delete taps come back through onClick. The final submit
 * button opens a confirmation dialog, which sends the list through BidApiCall and clears
 * everything on success.
 */
package com.dorsanex.ui.fragment.startline_game_fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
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
import java.util.ArrayList
import java.util.regex.Pattern

class DoublePannaBulkFragment_Starline : Fragment(), View.OnClickListener {

    /**
     * Binding set in onCreateView before init runs; any access before inflation throws because it
     * is lateinit.
     */
    lateinit var x: com.dorsanex.databinding.FragmentSinglePanaBulkBinding
    val myList = ArrayList<String>()
    private var mContext: Context? = null
    private var retrofitApiClient: RetrofitApiClient? = null
    private var from = ""
    private var providerResultData: StarLineList? = null
    private var strGameSession = "Open"
    private lateinit var bidSubmitAdapter: BidSubmitAdapter
    /**
     * Ordered bid rows; addBid merges repeats, so each bid digit appears at most once.
     */
    private var bidItems = ArrayList<BidDataBody>()
    private var gameTypeId = ""
    /**
     * bidCount and pointCount are kept equal to the row count and the point sum of bidItems, and
     * shown in the footer.
     */
    private var bidCount = 0
    private var pointCount = 0
    /**
     * Each tile array holds nine numbers, so one tap adds or tops up nine bids.
     */
    private var zeroArray = arrayOf(118, 226, 244, 299, 334, 488, 550, 668, 677)
    private var oneArray = arrayOf(100, 119, 155, 227, 335, 344, 399, 588, 669)
    private var twoArray = arrayOf(110, 200, 228, 255, 336, 499, 660, 688, 778)
    private var threeArray = arrayOf(166, 229, 300, 337, 355, 445, 599, 779, 788)
    private var fourArray = arrayOf(112, 220, 266, 338, 400, 446, 455, 699, 770)
    private var fiveArray = arrayOf(113, 122, 177, 339, 366, 447, 500, 799, 889)
    private var sixArray = arrayOf(600, 114, 277, 330, 448, 466, 556, 880, 899)
    private var sevenArray = arrayOf(115, 133, 188, 223, 377, 449, 557, 566, 700)
    private var eightArray = arrayOf(116, 224, 233, 288, 440, 477, 558, 800, 990)
    private var nightArray = arrayOf(117, 144, 199, 225, 388, 559, 577, 667, 900)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        x = FragmentSinglePanaBulkBinding.inflate(inflater, container, false)
        init()
        return x.root
    }

    /**
     * Order matters: the context and client are set first, and the arguments are read before the
     * adapter and listeners are wired.
     */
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
        // Both arguments must be supplied; a missing "FROM" throws here through the non-null
        // assertion.
        from = requireArguments().getString("FROM")!!
        providerResultData =
            requireArguments().getSerializable("PROVIDER") as StarLineList?
    }

    fun setBidAdapter() {
        bidSubmitAdapter = BidSubmitAdapter(mContext, this)
        x.rvBidList.adapter = bidSubmitAdapter
    }

    /**
     * Called only from the submit success callback, so a failed submit leaves the list intact.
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

    /**
     * Set input validation to accept letters and digits only
     */
    fun setDigitValidation() {
        // Returning "" drops the whole inserted chunk if any one character fails the pattern;
        // returning null keeps the input as typed.
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            for (i in start until end) {
                if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*")
                        .matcher(
                            source[i].toString()
                        ).matches()
                ) return@InputFilter ""
            }
            null
        }
        //apply filters to input field
        x.etPoints.filters = arrayOf(filter, InputFilter.LengthFilter(5))
    }

    fun setClickEvent() {
        setDigitValidation()
        x.bid.btnFinalSubmit.setOnClickListener {
            bidSubmitDialog()
        }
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
    }

    fun setSelectBid(textView: TextView) {
        // Only sets the selected background on each tap; nothing here switches a tile back.
        textView.setBackgroundResource(R.drawable.shape_bulk_select)
    }

    /**
     * Every bid in the group gets the same point text; nothing is added when validation fails.
     */
    fun setCommonMethod(arrayInt: Array<Int>) {
        var stPoints = ""
        if (checkValidation()) {
            stPoints = x.etPoints.text.toString().trim()
            if (stPoints.contains(",") || stPoints.contains(".") || stPoints.contains("-")) {
                Toast.makeText(context, "Please Enter Valid Point!!!", Toast.LENGTH_SHORT).show()
            } else {
                arrayInt.forEach {
                    addBid(it.toString(), stPoints)
                }
            }
        }

    }

    /**
     * An existing digit is topped up rather than duplicated. For example, with 10 points, one tap
     * on the 0 tile adds nine rows at 10 (9 bids, 90 points); a second tap makes each row 20
     * (still 9 bids, 180 points).
     */
    fun addBid(it: String, stPoints: String) {
        if (isUpdateModel(it.toInt()) >= 0) {
            // Second scan for the same index found by the check above; the list is unchanged
            // between the two calls.
            val exitPosition = isUpdateModel(it.toInt())
            val exitPositionPoint = bidItems[exitPosition].biddingPoints
            val exitPositionPointUpdate = stPoints.toInt() + exitPositionPoint
            bidItems[exitPosition] =
                BidDataBody(it.toString(), exitPositionPointUpdate.toInt())
        } else {
            bidItems.add(BidDataBody(it.toString(), stPoints.toInt()))
        }
        updateBidCount(stPoints.toInt(), true)
    }

    /**
     * The bid count is recomputed from the list size, but points are adjusted by the delta rather
     * than re-summed.
     */
    private fun updateBidCount(point: Int, isPlus: Boolean) {
        bidCount = bidItems.size
        if (isPlus)
            pointCount += point
        else
            pointCount -= point
        x.bid.tvpoints.text = pointCount.toString()
        x.bid.tvbids.text = bidCount.toString()
        updateAdapter()
    }

    /**
     * Linear scan comparing numerically, returning the first match or -1 when absent.
     */
    private fun isUpdateModel(stDigits: Int): Int {
        bidItems.forEachIndexed { index, b ->
            if (b.bidDigit.toInt() == stDigits) {
                return index //Already Contain model return position
            }
        }
        return -1
    }

    /**
     * Checks run in order and stop at the first failure, so only one message shows.
     */
    fun checkValidation(): Boolean {
        var isValid = true
        val stPoints = x.etPoints.text.toString().trim()
        if (stPoints.isEmpty()) {
            x.etPoints.error = "Please Enter Point!!!"
            x.etPoints.requestFocus()
            isValid = false
            return false
        } else if (stPoints.startsWith("0")) {
            Alerts.AlertDialogWarning(context, "Please Enter Valid Point!!!")
            isValid = false
            return false
        } else if (stPoints.toInt() < 1) {
            Alerts.AlertDialogWarning(context, "Note : Bid Point can't be less than \n₹1 !!!")
            isValid = false
            return false
        } else if (stPoints.toInt() > 1000) {
            Alerts.AlertDialogWarning(context, "Note : Bid Point can't be more than \n₹1000 !!!")
            isValid = false
            return false
        } else if (strGameSession.isEmpty()) {
            BidOpenCloseDialog().spotLightEffect(requireActivity(), requireContext(), x.tvGameSession)
            isValid = false
            return false
        }
        return isValid
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnDelete -> {
                // The row position comes from the view tag, which must be an Int set by the
                // adapter.
                val pos = v.tag as Int
                bidItems.removeAt(pos)
                bidSubmitAdapter.updateBid(bidItems, strGameSession)

                // Totals are recomputed from the remaining rows, unlike the delta update in
                // updateBidCount. For example, rows at 20 and 10 leave 2 bids and 30 points.
                if (bidItems.size > 0) {
                    val bCnt = bidItems.size.toString()
                    bidCount = bidItems.size
                    val bPnt = bidItems.sumOf { it.biddingPoints }.toString()
                    pointCount = bPnt.toInt()
                    x.bid.tvbids.text = bCnt.toString()
                    x.bid.tvpoints.text = bPnt.toString()
                } else {
                    bidCount = 0
                    pointCount = 0
                    x.bid.tvbids.text = bidCount.toString()
                    x.bid.tvpoints.text = pointCount.toString()
                }
            }
        }
    }

    /**
     * Asks BidApiCall for the provider's status, stores the returned id in gameTypeId, then shows
     * the keyboard.
     */
    private fun getProviderId(providerId: String) {
        BidApiCall.getStarLineProviderId(requireActivity(), mContext!!, retrofitApiClient!!,
            providerId, object : BidProviderOpenCloseStatus {
                override fun getStatus(
                    isOpenStatus: Boolean,
                    isCloseStatus: Boolean,
                    gameDate: String,
                    providerId: String
                ) {
                    gameTypeId = providerId
                    Constant.showkeyboard(requireActivity())
                }

            })
    }

    private fun bidSubmitDialog() {
        // Needs providerResultData from the arguments; the dialog title joins the FROM text and
        // the provider name.
        BidOpenCloseDialog().startLineSubmitBidDialog(mContext!!,
            "$from - ${providerResultData!!.providerName}",
            bidCount,
            pointCount,
            strGameSession,
            bidItems,
            object : BidFinalDialogOpenInterface {
                override fun onSubmitData() {
                    submitBidRequest()
                }
            }
        )
    }

    fun submitBidRequest() {
        // Sends the stored login id, provider id, session and current rows; the list is cleared
        // only in the success callback.
        val bidSubmitBody = BidSubmitBody(
            AppPreference.getStringPreference(mContext, "userLoginId"),
            providerResultData!!.providerId,
            strGameSession,
            bidItems
        )
        BidApiCall.submitStarLineFinalBids(
            bidSubmitBody, mContext!!, requireActivity(),
            retrofitApiClient!!,
            object : BidSubmitResponseSuccessfully {
                override fun onSubmit() {
                    afterSubmitBidClearData()
                }
            })
    }

    /**
     * Hides the footer whenever the visible frame shrinks by more than 15% of the root height,
     * treating that as the soft keyboard being open.
     */
    private fun keyboardIssueFix() {
        val rootView: View = requireActivity().window.decorView.rootView
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight: Int = rootView.getRootView().getHeight()

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight: Int = screenHeight - r.bottom
            // For example, with a 2000 px root and r.bottom at 1200, keypadHeight is 800, which is
            // above 300, so the footer is hidden.
            if (keypadHeight > screenHeight * 0.15) {
                // keyboard is opened
                x.bid.llMainView.visibility = View.GONE
            } else {
                x.bid.llMainView.visibility = View.VISIBLE
            }
        })
    }

}
