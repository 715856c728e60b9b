package com.dorsanex.ui.fragment.dashboard_games_fragment.jodi_games

import android.app.Activity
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
import com.dorsanex.interface_class.BidSelectTypeDialogInterface
import com.dorsanex.interface_class.BidSubmitResponseSuccessfully
import com.dorsanex.modal.dashboard_gamelist.DashBoardResult
import com.dorsanex.modal.game_bid_data.BidDataBody
import com.dorsanex.modal.game_bid_data.BidSubmitBody
import com.dorsanex.retrofit_provider.AuthHeaderRetrofitService
import com.dorsanex.retrofit_provider.RetrofitApiClient
import com.dorsanex.ui.fragment.BidApiCall
import com.dorsanex.ui.fragment.BidOpenCloseDialog
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import java.util.regex.Pattern
import org.json.JSONException

class DoublePannaBulkFragmentDashBoard : Fragment(), View.OnClickListener {


    lateinit var x: FragmentSinglePanaBulkBinding
    private var mContext: Context? = null
    private lateinit var bidSubmitAdapter: BidSubmitAdapter
    val myList: ArrayList<String> = arrayListOf()
    private var retrofitApiClient: RetrofitApiClient? = null
    private var from: String = ""
    private var providerResultData: DashBoardResult? = null
    private var strGameSession: String = ""
    private var bidItems: ArrayList<BidDataBody> = arrayListOf()
    private var bidCount = 0
    private var pointCount = 0
    private var gameTypeId = ""
    private var providerDate = ""
    private var isClose: Boolean = false
    private var isOpen: Boolean = false
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Each array holds nine three-digit values submitted together by one digit button.
     */
    private var zeroArray: Array<Int>  = arrayOf(118,226,244,299,334,488,550,668,677)
    private var oneArray: Array<Int>   = arrayOf(100,119,155,227,335,344,399,588,669)
    private var twoArray: Array<Int>   = arrayOf(110,200,228,255,336,499,660,688,778)
    private var threeArray: Array<Int> = arrayOf(166,229,300,337,355,445,599,779,788)
    private var fourArray: Array<Int>  = arrayOf(112,220,266,338,400,446,455,699,770)
    private var fiveArray: Array<Int>  = arrayOf(113,122,177,339,366,447,500,799,889)
    private var sixArray: Array<Int>   = arrayOf(600,114,277,330,448,466,556,880,899)
    private var sevenArray: Array<Int> = arrayOf(115,133,188,223,377,449,557,566,700)
    private var eightArray: Array<Int> = arrayOf(116,224,233,288,440,477,558,800,990)
    private var nightArray: Array<Int> = arrayOf(117,144,199,225,388,559,577,667,900)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before init(), because every step there reads views through x.
        x = FragmentSinglePanaBulkBinding.inflate(inflater,container,false)
        init()
        return x.root
    }

    override fun onDestroyView() {
        layoutListener?.let {
            activity?.window?.decorView?.rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        layoutListener = null
        super.onDestroyView()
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
        // The "From" argument is required; the !! throws if it is absent. Provider data and flags
        // are read only for "KuberDashboard".
        from = requireArguments().getString("From")!!
        if (from == "KuberDashboard") {
            providerResultData = requireArguments().getSerializable("PROVIDER") as DashBoardResult?
            isOpen = requireArguments().getBoolean("isOpen")
            isClose = requireArguments().getBoolean("isClose")
            // Falls back to "Close" whenever isOpen is false, even if isClose is also false.
            strGameSession = if (isOpen) "Open" else "Close"
            x.tvGameSession.text = strGameSession
            getProviderId("Double Pana Bulk")
        }
    }

    fun setBidAdapter() {
        // The fragment is passed as the click listener, so row delete buttons reach onClick below.
        bidSubmitAdapter = BidSubmitAdapter(mContext, this)
        x.rvBidList.adapter = bidSubmitAdapter
    }

    /**
     * Linear search by numeric value, so a stored "100" matches 100. Returns the row index, or -1
     * when the digit is not yet in the list.
     */
    private fun isUpdateModel(stDigits: Int): Int {
        for (j in 0 until bidItems.size) {
            if (Integer.parseInt(bidItems[j].bidDigit) == stDigits) {
                return j
            }
        }
        return -1
    }

    private fun updateAdapter() {
        bidSubmitAdapter.updateBid(bidItems, strGameSession)
    }

    /**
     * Call this only after bidItems has changed. The bid count is re-read from the list size,
     * while pointCount is adjusted by the delta passed in.
     */
    private fun updateBidCount(point: Int, isPlus: Boolean) {
        bidCount = bidItems.size
        if (isPlus) {
            pointCount += point
        } else {
            pointCount -= point
        }
        x.bid.tvpoints.text = pointCount.toString()
        x.bid.tvbids.text = bidCount.toString()
        updateAdapter()
    }

    fun afterSubmitBidClearData() {
        bidItems.clear()
        bidCount = 0
        pointCount = 0
        x.bid.tvpoints.text = pointCount.toString()
        x.bid.tvbids.text = bidCount.toString()
        updateAdapter()
    }

    fun setDigitValidation(){
        // If any character in the inserted text is not an ASCII letter or digit, the whole
        // insertion is dropped.
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            for (i in start until end) {
                val cMatcher = Pattern.compile(
                    "[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" +
                            "1234567890]*"
                ).matcher(
                    source[i].toString()
                )
                // when any character enter
                //other than specified alphabets and aplhabet's case
                // return ""
                if (!cMatcher.matches()) return@InputFilter ""
            }
            // Returning null keeps the inserted text unchanged.
            null
        }
        // Caps the field at five characters on top of the character check.
        x.etPoints.filters = arrayOf(filter, InputFilter.LengthFilter(5))
    }

    private fun setClickEvent(){
        setDigitValidation()
        x.clSelectGameType.setOnClickListener { bidSelectTypeDialog() }
        x.bid.btnFinalSubmit.setOnClickListener { bidSubmitDialog() }
        x.tv0.setOnClickListener { setSelectBid(x.tv0); setCommonMethod(zeroArray) }
        x.tv1.setOnClickListener { setSelectBid(x.tv1); setCommonMethod(oneArray) }
        x.tv2.setOnClickListener { setSelectBid(x.tv2); setCommonMethod(twoArray) }
        x.tv3.setOnClickListener { setSelectBid(x.tv3); setCommonMethod(threeArray) }
        x.tv4.setOnClickListener { setSelectBid(x.tv4); setCommonMethod(fourArray) }
        x.tv5.setOnClickListener { setSelectBid(x.tv5); setCommonMethod(fiveArray) }
        x.tv6.setOnClickListener { setSelectBid(x.tv6); setCommonMethod(sixArray) }
        x.tv7.setOnClickListener { setSelectBid(x.tv7); setCommonMethod(sevenArray) }
        x.tv8.setOnClickListener { setSelectBid(x.tv8); setCommonMethod(eightArray) }
        x.tv9.setOnClickListener { setSelectBid(x.tv9); setCommonMethod(nightArray)  }
    }

    fun setSelectBid(textView: TextView){
        textView.setBackgroundResource(R.drawable.shape_bulk_select)
    }
    fun setCommonMethod(list:Array<Int>){
        if (checkValidation()) {
            val stPoints = x.etPoints.text.toString().trim()
            if (stPoints.contains(",") || stPoints.contains(".") || stPoints.contains("-")) {
                Toast.makeText(context, "Please Enter Valid Point!!!", Toast.LENGTH_SHORT).show()
                return
            }
            // Each tap adds every value in the array as a bid at the same points. With 10 points,
            // tapping tv1 once gives 9 bids and 90 points. Tapping it again keeps 9 bids, raises
            // each to 20, and makes the total 180.
            list.forEach {
               addBid(it.toString(),stPoints)
            }
        }
    }

    /**
     * Merges a repeated digit into its existing row by summing points, so the list never holds the
     * same digit twice. The running total grows by stPoints either way.
     */
    fun addBid(it:String , stPoints : String){
        val position = isUpdateModel(it.toInt())
        if (position >= 0) {
            val exitPositionPointUpdate = (stPoints.toInt() + bidItems[position].biddingPoints)
            bidItems[position] = BidDataBody(it, exitPositionPointUpdate)
        } else {
            bidItems.add(BidDataBody(it, stPoints.toInt()))
        }
        updateBidCount(stPoints.toInt(), true)
    }


    /**
     * Checks run in this order. Empty input is flagged on the field itself. A leading zero is
     * rejected before any parsing, so "0" and "05" fail here. Accepted points lie in 1..1000, and
     * a session must be chosen.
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
            Alerts.AlertDialogWarning(context, "Note : Bid Point can't be less than \n\u20b91 !!!")
            return false
        } else if (stPoints.toInt() > 1000) {
            Alerts.AlertDialogWarning(context, "Note : Bid Point can't be more than \n\u20b91000 !!!")
            return false
        } else if (strGameSession.isEmpty()) {
            BidOpenCloseDialog().spotLightEffect(
                requireActivity(),
                requireContext(),
                x.tvGameSession
            )
            return false
        }
        return true
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // The delete button's tag holds the row index. The row's points are read before
            // removeAt so the total can be reduced by that amount.
            R.id.btnDelete -> {
                val tag1 = v.tag as Int
                if (bidItems.isNotEmpty()) {
                    val temp =
                        (bidItems[tag1].biddingPoints)
                    bidItems.removeAt(tag1)
                    updateBidCount(temp, false)
                }
            }
        }
    }

    @Throws(JSONException::class)
    private fun getProviderId(gameTypeNames: String) {

        BidApiCall.getProviderOpenCloseStatus(
            requireActivity(),
            mContext!!,
            providerResultData!!.providerId.toString(),
            retrofitApiClient!!,
            gameTypeNames,
            object : BidProviderOpenCloseStatus {
                override fun getStatus(open: Boolean, close: Boolean, date: String, id: String) {
                    isOpen = open
                    isClose = close
                    providerDate = date
                    gameTypeId = id
                    // If neither flag is set, the current session is left as it was.
                    if (isOpen) {
                        strGameSession = "Open"
                        x.tvGameSession.text = strGameSession
                    } else if (isClose) {
                        strGameSession = "Close"
                        x.tvGameSession.text = strGameSession
                    }
                    Constant.showkeyboard(requireActivity() as Activity?)
                }

            })
    }

    private fun bidSelectTypeDialog() {
        BidOpenCloseDialog().openDialog(
            object : BidSelectTypeDialogInterface {
                override fun onSelectBidType(name: String) {
                    // Clears the error hint and passes the new session to the adapter so listed
                    // rows show it.
                    x.tvGameSession.error = null
                    strGameSession = name
                    x.tvGameSession.text = strGameSession
                    bidSubmitAdapter.updateBidType(strGameSession)
                }
            }, mContext!!, isOpen, isClose, providerResultData!!.providerName.toString()
        )
    }

    private fun bidSubmitDialog() {
        BidOpenCloseDialog().allBidListShowDialogOpen(
            mContext!!,
            providerResultData!!.providerName.toString(),
            providerDate,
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

    /**
     * The list and totals are cleared only from the success callback. On failure the bids stay for
     * another attempt.
     */
    fun submitBidRequest() {
        val bidSubmitBody = BidSubmitBody(
            AppPreference.getStringPreference(mContext, "userLoginId"),
            providerResultData!!.providerId,
            strGameSession,
            bidItems
        )
        BidApiCall.submitFinalBids(
            bidSubmitBody, mContext!!, requireActivity(), retrofitApiClient!!,
            object : BidSubmitResponseSuccessfully {
                override fun onSubmit() {
                    afterSubmitBidClearData()
                }
            })
    }

    private fun keyboardIssueFix() {
        val rootView: View = requireActivity().window.decorView.rootView
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = rootView.rootView.height
            val keypadHeight = screenHeight - r.bottom
            // A visible frame shorter than the screen by more than 15% is taken as the soft
            // keyboard being open. For example, with a 2000 px screen and r.bottom at 1200, the
            // 800 px gap exceeds 300, so the bottom bar is hidden.
            if (keypadHeight > screenHeight * 0.15) {
                x.bid.llMainView.visibility = View.GONE
            } else {
                x.bid.llMainView.visibility = View.VISIBLE
            }
        }
        layoutListener = listener
        rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }
}
