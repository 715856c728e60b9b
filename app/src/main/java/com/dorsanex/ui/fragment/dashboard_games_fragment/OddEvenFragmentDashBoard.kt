package com.dorsanex.ui.fragment.dashboard_games_fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dorsanex.R
import com.dorsanex.adapter.bid_list_submit.BidSubmitAdapter
import com.dorsanex.constant.Constant
import com.dorsanex.databinding.FragmentOddEvenBinding
import com.dorsanex.interface_class.BidFinalDialogOpenInterface
import com.dorsanex.interface_class.BidProviderOpenCloseStatus
import com.dorsanex.interface_class.BidSelectTypeDialogInterface
import com.dorsanex.interface_class.BidSubmitResponseSuccessfully
import com.dorsanex.modal.dashboard_gamelist.DashBoardResult
import com.dorsanex.modal.game_bid_data.BidDataBody
import com.dorsanex.modal.game_bid_data.BidSubmitBody
import com.dorsanex.retrofit_provider.AuthHeaderRetrofitService
import com.dorsanex.retrofit_provider.RetrofitApiClient
import com.dorsanex.ui.fragment.BalanceCheck
import com.dorsanex.ui.fragment.BidApiCall
import com.dorsanex.ui.fragment.BidOpenCloseDialog
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import java.util.ArrayList
import java.util.regex.Pattern
import org.json.JSONException

/**
 * Builds odd/even bids for one provider. Each bid uses one digit of either the even or the odd
 * set, and every digit carries the same entered points.
 */
class OddEvenFragmentDashBoard : Fragment(), View.OnClickListener {
    lateinit var x: FragmentOddEvenBinding
    private var mContext: Context? = null
    private var retrofitApiClient: RetrofitApiClient? = null
    private var strGameSession = ""
    private var isOpen = false
    private var isClose = false
    private var bidCount = 0
    private var pointCount = 0
    private var bidItems = ArrayList<BidDataBody>()
    private var gameTypeId = ""
    private var providerDate = ""
    private var providerResultData: DashBoardResult? = null
    private lateinit var bidSubmitAdapter: BidSubmitAdapter
    private var evenDigitArray = arrayOf("0", "2", "4", "6", "8")
    private var oddDigitArray = arrayOf("1", "3", "5", "7", "9")
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before init(), because every step of init() reads or wires views
        // through x.
        x = FragmentOddEvenBinding.inflate(inflater, container, false)
        init()
        return x.root
    }

    fun init() {
        mContext = activity
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit()
        keyboardIssueFix()
        getData()
        setBidAdapter()
        setClickEvent()
    }

    fun getData() {
        providerResultData = requireArguments().getSerializable("PROVIDER") as DashBoardResult?
        isOpen = requireArguments().getBoolean("isOpen")
        isClose = requireArguments().getBoolean("isClose")
        // Any session that is not open is labelled "Close", even when isClose is false.
        strGameSession = if (isOpen) {
            "Open"
        } else {
            "Close"
        }
        x.tvGameSession.text = strGameSession
        getProviderId("Odd Even")
    }

    fun setBidAdapter() {
        bidSubmitAdapter = BidSubmitAdapter(mContext, this)
        x.rvBidList.adapter = bidSubmitAdapter
    }

    /**
     * Runs only from the submit success callback, so a failed submit leaves the list and totals as
     * they were.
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
        // Every adapter refresh through here also empties the points field.
        x.etPoints.setText("")
        bidSubmitAdapter.updateBid(bidItems,strGameSession)
    }

    fun setDigitValidation() {
        val filter =
            InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->
                for (i in start until end) {
                    // Each inserted character must be an ASCII letter or digit. If any one is not,
                    // the whole insertion is dropped, not just that character.
                    if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*")
                            .matcher(source[i].toString()).matches()
                    ) {
                        return@InputFilter ""
                    }
                }
                null
            }
        // Together with the character filter, the field is capped at 5 characters.
        val fArray = arrayOfNulls<InputFilter>(2)
        fArray[0] = filter
        fArray[1] = InputFilter.LengthFilter(5)
        x.etPoints.filters = fArray
    }

    fun setClickEvent() {
        setDigitValidation()

        x.bid.btnFinalSubmit.setOnClickListener(View.OnClickListener {
            bidSubmitDialog()
        })

        x.clSelectGameType.setOnClickListener(View.OnClickListener {
            bidSelectTypeDialog()
        })

        x.btnAddBid.setOnClickListener(View.OnClickListener {
            createBid()
        })

        x.etPoints.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                createBid()
            }
            // Returning false leaves the action unconsumed, so the editor's default Done handling
            // still runs after the bid is added.
            false
        }

        // Ticking one box unticks the other. That fires the other listener with isChecked false,
        // which does nothing, so the two listeners never loop.
        x.cbEvenDigits.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                x.cbOddDigits.isChecked = false
            }
        }

        x.cbOddDigits.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                x.cbEvenDigits.isChecked = false
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnDelete -> {
                // The view tag is read as the row's Int index into bidItems. A tag of another type
                // throws here.
                val pos = v!!.tag as Int
                bidItems.removeAt(pos)
                bidSubmitAdapter.updateBid(bidItems,strGameSession)
                if (bidItems.size >= 0) {
                    val bCnt = bidItems.size.toString()
                    // Totals are recomputed from the remaining items, not decremented, so they
                    // cannot drift from the list.
                    bidCount = bidItems.size
                    var bdPnt = 0
                    for (bidDataBody in bidItems) {
                        bdPnt += bidDataBody.biddingPoints
                    }
                    val bPnt = bdPnt.toString()
                    pointCount = bdPnt
                    x.bid.tvbids.text = bCnt
                    x.bid.tvpoints.text = bPnt
                }
            }
        }
    }

    /**
     * Replaces the list rather than appending to it. For example, 50 points with Even ticked gives
     * 5 bids (0, 2, 4, 6, 8) and 250 total points.
     */
    private fun generateSpMotor(stPoints: String) {
        bidItems.clear()
        bidSubmitAdapter.updateBid(bidItems,strGameSession)
        if (x.cbEvenDigits.isChecked){
            for (i in evenDigitArray.indices){
                // Safe to parse, because createBid only calls this after the text has passed the
                // 1..1000 checks.
                val bidDataBody = BidDataBody(evenDigitArray[i], stPoints.toInt())
                bidItems.add(bidDataBody)
            }
        }else if (x.cbOddDigits.isChecked){
            for (i in oddDigitArray.indices){
                val bidDataBody = BidDataBody(oddDigitArray[i], stPoints.toInt())
                bidItems.add(bidDataBody)
            }
        }else{
            // With neither box ticked the list stays empty, so the totals below are reset to
            // zero.
            Alerts.AlertDialogWarning(mContext, "Please select ODD or EVEN CheckBox")
        }
        bidSubmitAdapter.updateBid(bidItems,strGameSession)

        x.etPoints.setText("")
        if (bidItems.size == 0) {
            x.etPoints.setText("")
        }
        if (bidItems.size >= 0) {
            val bCnt = bidItems.size.toString()
            bidCount = bidItems.size
            var bdPnt = 0
            for (bidDataBody in bidItems) {
                bdPnt += bidDataBody.biddingPoints
            }
            val bPnt = bdPnt.toString()
            pointCount = bdPnt
            x.bid.tvbids.text = bCnt
            x.bid.tvpoints.text = bPnt
        }
    }

    private fun dialogBoxMessage(message: String,note:String) {
        Alerts.AlertDialogWarning(mContext, message)
    }

    @Throws(JSONException::class)
    private fun getProviderId(gameTypeNames: String) {

        BidApiCall.getProviderOpenCloseStatus(
            requireActivity(), mContext!!,
            providerResultData!!.providerId.toString(),
            retrofitApiClient!!,
            gameTypeNames,
            object : BidProviderOpenCloseStatus {
                override fun getStatus(
                    openStatus: Boolean,
                    closeStatus: Boolean,
                    date: String,
                    gameTypeId: String
                ) {
                    isOpen = openStatus
                    isClose = closeStatus
                    providerDate = date
                    this@OddEvenFragmentDashBoard.gameTypeId = gameTypeId
                    // When the provider is neither open nor closed, the earlier session label is
                    // kept.
                    if (isOpen) {
                        strGameSession = "Open"
                        x.tvGameSession.text = strGameSession
                    } else if (isClose) {
                        strGameSession = "Close"
                        x.tvGameSession.text = strGameSession
                    }
                    Constant.showkeyboard(requireActivity())
                }
            })
    }

    private fun createBid() {
        x.etPoints.requestFocus()
        // Trims every character at or below a space, not only whitespace.
        val stPoints = x.etPoints.text.toString().trim { it <= ' ' }
        if (stPoints.isEmpty()) {
            x.etPoints.error = "Please Enter Point!!!"
            x.etPoints.requestFocus()
        } else {
            // A leading zero is rejected, so values such as "0" and "05" never reach toInt().
            if (stPoints.startsWith("0")) {
                dialogBoxMessage("Please enter valid point", "")
            } else if (stPoints.contains(",") || stPoints.contains(".") || stPoints.contains("-")) {
                Toast.makeText(context, "Please Enter Valid Point!!!", Toast.LENGTH_SHORT).show()
            } else {
                if (stPoints.toInt() < 1) {
                    dialogBoxMessage("Note : Bid Point can't be less than \n" + "\u20B9" + "1 !!!","")
                } else if (stPoints.toInt() > 1000) {
                    dialogBoxMessage("Note : Bid Point can't be more than \n" + "\u20B9" + "1000 !!!","")
                } else {
                    // With no session chosen, the session picker is highlighted instead of adding
                    // bids.
                    if (strGameSession.isEmpty()) {
                        val dialog = BidOpenCloseDialog()
                        dialog.spotLightEffect(requireActivity(), requireContext(), x.tvGameSession)
                    } else {
                        // Passes the current total view and the per-digit points. Bids are
                        // generated only when the check returns true.
                        if (BalanceCheck.checkBalance(x.bid.tvpoints, stPoints.toInt(), requireContext())) {
                            generateSpMotor(stPoints)
                        }
                    }
                }
            }
        }
    }

    private fun bidSelectTypeDialog() {
        val dialog = BidOpenCloseDialog()
        dialog.openDialog(
            object : BidSelectTypeDialogInterface {
                override fun onSelectBidType(name: String) {
                    x.tvGameSession.error = null
                    strGameSession = name
                    x.tvGameSession.text = strGameSession
                    // The adapter is told about the new session so existing rows show it.
                    bidSubmitAdapter.updateBidType(strGameSession)
                }
            },
            mContext!!, isOpen, isClose, providerResultData!!.providerName.toString()
        )
    }

    private fun bidSubmitDialog() {
        val dialog = BidOpenCloseDialog()
        dialog.allBidListShowDialogOpen(
            mContext!!, providerResultData!!.providerName.toString(), providerDate, bidCount,
            pointCount, strGameSession, bidItems,
            object : BidFinalDialogOpenInterface {
                override fun onSubmitData() {
                    submitBidRequest()
                }
            }
        )
    }

    /**
     * Sends the whole current list under the current session and the stored login id.
     */
    fun submitBidRequest() {
        val stringPreference =
            AppPreference.getStringPreference(mContext, "userLoginId")
        val bidSubmitBody = BidSubmitBody(
            stringPreference,
            providerResultData!!.providerId,
            strGameSession, bidItems
        )
        BidApiCall.submitFinalBids(bidSubmitBody,
            mContext!!,
            requireActivity(),
            retrofitApiClient!!,
            object : BidSubmitResponseSuccessfully {
                override fun onSubmit() {
                    afterSubmitBidClearData()
                }
            })
    }

    private fun keyboardIssueFix() {
        val rootView = requireActivity().window.decorView.rootView
        // The listener is attached to the activity's whole window and runs on every layout pass.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = rootView.rootView.height

            // r.bottom is the bottom of the visible area, just above the keypad
            val keypadHeight = screenHeight - r.bottom

            // The keypad counts as shown when it covers more than 15% of the screen. For example,
            // with a 2000px screen and a visible bottom of 1200, the keypad is 800 > 300, so the
            // bid bar is hidden.
            if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                x.bid.llMainView.visibility = View.GONE
            } else {
                x.bid.llMainView.visibility = View.VISIBLE
            }
        }
        keyboardLayoutListener = listener
        rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)

    }

    override fun onDestroyView() {
        keyboardLayoutListener?.let {
            requireActivity().window.decorView.rootView.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        keyboardLayoutListener = null
        super.onDestroyView()
    }
}
