package com.dorsanex.ui.fragment.dashboard_games_fragment

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter

import androidx.fragment.app.Fragment

import com.dorsanex.R
import com.dorsanex.adapter.bid_list_submit.BidSubmitAdapter
import com.dorsanex.constant.Constant
import com.dorsanex.databinding.FragmentSinglePanaBinding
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

import java.util.regex.Pattern

import org.json.JSONException

class TriplePannaFragmentDashBoard : Fragment(), View.OnClickListener {
    private var mContext: Context? = null
    lateinit var x: FragmentSinglePanaBinding
    private var strGameSession: String = ""
    private var isOpen = false
    private var isClose = false
    private var providerResultData: DashBoardResult? = null
    private var retrofitApiClient: RetrofitApiClient? = null
    lateinit var bidSubmitAdapter: BidSubmitAdapter
    private var bidItems = ArrayList<BidDataBody>()
    private var bidCount = 0
    private var pointCount = 0
    private var gameTypeId = ""
    private var providerDate = ""
    /**
     * Autocomplete suggestions for this game: the ten three-digit values whose digits are all the
     * same.
     */
    private val myList: ArrayList<String> = arrayListOf("000","111","222","333" ,"444" ,"555","666","777","888","999")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        x = FragmentSinglePanaBinding.inflate(inflater, container, false)
        // Must run after the binding is inflated, because every step in init reads x.
        init()
        return x.root
    }

    fun init() {
        mContext = activity
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit()
        x.tvTitleDigits.text = getString(R.string.enter_triple_pana)
        keyboardIssueFix()
        getData()
        setBidAdapter()
        setClickEvent()
    }

    fun getData() {
        providerResultData = requireArguments().getSerializable("PROVIDER") as DashBoardResult?
        isOpen = requireArguments().getBoolean("isOpen")
        isClose = requireArguments().getBoolean("isClose")
        // Any state other than isOpen shows "Close", even when isClose is false too, so the
        // session text is never empty after this.
        strGameSession = if (isOpen) "Open" else "Close"
        x.tvGameSession.text = strGameSession
        getProviderId("Triple Pana")
    }

    fun setBidAdapter() {
        bidSubmitAdapter = BidSubmitAdapter(mContext, this)
        x.rvBidList.adapter = bidSubmitAdapter
    }

    //  inserted digits duplicate then return position
    private fun isUpdateModel(stDigits:Int): Int {
        for ((pos, value) in bidItems.withIndex()) {
            if (value.bidDigit.toInt() == stDigits) {
                return pos
            }
        }
        return -1
    }

    private fun updateAdapter() {
        x.actDigits.setText("")
        x.etPoints.setText("")
        x.actDigits.requestFocus()
        bidSubmitAdapter.updateBid(bidItems, strGameSession)
    }

    /**
     * bidCount is re-read from the list size, but pointCount changes only by the given amount.
     * Callers must pass exactly the points that were added or removed.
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

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnDelete -> {
                // The view tag is read as an index into bidItems, and that entry's points are
                // subtracted before the count refresh.
                val tag1 = v.tag as Int
                if (bidItems.isNotEmpty()) {
                    val temp = bidItems[tag1].biddingPoints
                    bidItems.removeAt(tag1)
                    updateBidCount(temp, false)
                }
            }
        }
    }

    fun setDigitValidation() {
        // If any character in the inserted chunk is not an ASCII letter or digit, the whole chunk
        // is dropped by returning "". Returning null keeps the input as typed.
        val filter =
            InputFilter { source, start, end, _, _, _ ->
                for (i in start until end) {
                    if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*")
                            .matcher(source[i].toString()).matches()
                    ) {
                        return@InputFilter ""
                    }
                }
                null
            }
        // Digits are limited to 3 characters and points to 5. The same letter-or-digit filter
        // applies to both fields.
        x.actDigits.filters = arrayOf(filter, InputFilter.LengthFilter(3))
        x.etPoints.filters = arrayOf(filter, InputFilter.LengthFilter(5))
    }

    fun setClickEvent() {
        setDigitValidation()

        x.actDigits.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val charLength = s.toString()
                // Runs only once the third character arrives. A non-triple entry is cleared with
                // an error, and a valid one moves focus to the points field.
                if(charLength.isNotEmpty() && charLength.length == 3)
                {
                    val value = checkBidValidOrNot()
                    if(!value)
                    addValidPana()
                    else
                    x.etPoints.requestFocus()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        x.clSelectGameType.setOnClickListener {
            bidSelectTypeDialog()
        }
        x.btnAddBid.setOnClickListener {
            createBid()
        }
        x.bid.btnFinalSubmit.setOnClickListener {
            bidSubmitDialog()
        }
        x.actDigits.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Rebuilds and re-attaches the suggestion adapter on every text change. With a
                // threshold of 1, the list appears after the first character.
                initAutoComplete()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        x.etPoints.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                createBid()
            }
            false
        }
    }
    private fun initAutoComplete() {
        val actAdapter = ArrayAdapter(
            mContext!!,
            R.layout.row_act_item,
            myList
        )
        x.actDigits.threshold = 1
        x.actDigits.setAdapter(actAdapter)
        actAdapter.notifyDataSetChanged()
    }
    private fun createBid() {
        x.actDigits.requestFocus()
        val stDigits: String = x.actDigits.text.toString().trim()
        val stPoints: String = x.etPoints.text.toString().trim()
        if (stDigits.isEmpty()) {
            addValidPana()
        }
        else if (stPoints.isEmpty()) {
            x.etPoints.error = "Please Enter Point!!!"
            x.etPoints.requestFocus()
        }
        else if (Constant.isNotValidDigitPoint(mContext, stDigits, stPoints)) {

        } else if (stPoints.startsWith("0")) {
            Alerts.AlertDialogWarning(context, "Please Enter Valid Point!!!")
        }

        else if (!checkBidValidOrNot()) {
            addValidPana()
        }
        else if (stPoints.toInt() < 1) {
            Alerts.AlertDialogWarning(
                context,
                "Note : Bid Point can't be less than \n\u20B91 !!!"
            )
        } else if (stPoints.toInt() > 1000) {
            Alerts.AlertDialogWarning(
                context,
                "Note : Bid Point can't be more than \n\u20B91000 !!!"
            )
        } else if (strGameSession.isEmpty()) {
            BidOpenCloseDialog().spotLightEffect(requireActivity(), requireContext(), x.tvGameSession)
        } else {
            if (BalanceCheck.checkBalance(x.bid.tvpoints, stPoints.toInt(), requireContext())) {
                // A repeated pana merges into its existing row instead of adding a new one. For
                // example, "111" holding 50 plus a new bid of 20 becomes 70, while pointCount
                // grows only by 20.
                val exitPosition = isUpdateModel(stDigits.toInt())
                if (exitPosition >= 0) {
                    val exitPositionPointUpdate = stPoints.toInt() + bidItems[exitPosition].biddingPoints
                    bidItems[exitPosition] = BidDataBody(stDigits, exitPositionPointUpdate)
                } else {
                    bidItems.add(BidDataBody(stDigits, stPoints.toInt()))
                }
                updateBidCount(stPoints.toInt(), true)
            }
        }
    }

    fun addValidPana()
    {
        x.actDigits.setText("")
        x.actDigits.error = "Please Enter Valid Pana"
        x.actDigits.requestFocus()
    }


    @Throws(JSONException::class)
    private fun getProviderId(gameTypeNames: String) {
        BidApiCall.getProviderOpenCloseStatus(requireActivity(),mContext!!, providerResultData!!.providerId.toString()
            ,retrofitApiClient!!,gameTypeNames,object :
            BidProviderOpenCloseStatus {
            override fun getStatus(isOpen1: Boolean, isClose1: Boolean, date: String, id: String) {
                isOpen=isOpen1
                isClose=isClose1
                providerDate=date
                gameTypeId=id
                // Open takes priority when both flags are true. If neither is true, the previous
                // session text is kept.
                if (isOpen)
                {
                    strGameSession = "Open"
                    x.tvGameSession.text = strGameSession
                }else if (isClose){
                    strGameSession = "Close"
                    x.tvGameSession.text = strGameSession
                }
                Constant.showkeyboard(requireActivity())
            }
        })
    }

    private fun bidSelectTypeDialog() {
        BidOpenCloseDialog().openDialog(object : BidSelectTypeDialogInterface {
            override fun onSelectBidType(name: String) {
                x.tvGameSession.error = null
                strGameSession = name
                x.tvGameSession.text = strGameSession
                // Pushes the chosen session to rows already in the adapter so they show the new
                // type.
                bidSubmitAdapter.updateBidType(strGameSession)
            }
        }, mContext!!, isOpen, isClose,providerResultData!!.providerName.toString())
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
            object :BidFinalDialogOpenInterface{
                override fun onSubmitData() {
                    submitBidRequest()
                }
            }
        )
    }
    fun submitBidRequest()
    {
        // Sends the whole current list under one session; the list is cleared only in the success
        // callback.
        val finalBodyData = BidSubmitBody(
            AppPreference.getStringPreference(mContext, "userLoginId"),
            providerResultData!!.providerId,
            strGameSession,
            bidItems
        )
        BidApiCall.submitFinalBids(finalBodyData,mContext!!,requireActivity(),retrofitApiClient!!,object :
            BidSubmitResponseSuccessfully {
            override fun onSubmit() {
                afterSubmitBidClearData()
            }
        })
    }

    private fun checkBidValidOrNot():Boolean
    {
        val inputString = x.actDigits.text.toString()
        val duplicateCharacterCount = getDuplicateCharacterCount(inputString)
        // The map holds only characters seen more than once, so a count of 3 in a 3-character
        // field means all digits are equal. For example, "111" gives {1=3} and returns true, while
        // "112" gives {1=2} and returns false.
        val isMoreThanTwoSame = duplicateCharacterCount.any { it.value == 3 }
        return isMoreThanTwoSame
    }

    private fun getDuplicateCharacterCount(inputString: String): Map<Char, Int> {
        val charCountMap = mutableMapOf<Char, Int>()
        for (char in inputString) {
            // Only letters and digits are counted; other characters are skipped.
            if (char.isLetterOrDigit()) {
                charCountMap[char] = (charCountMap[char] ?: 0) + 1
            }
        }
        return charCountMap.filter { it.value > 1 }
    }

    private fun keyboardIssueFix(){
        val rootView: View = requireActivity().window.decorView.rootView
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = rootView.rootView.height
            // Space below the visible frame is treated as the keyboard. For example, a 2000 px
            // screen with a visible bottom of 1200 gives 800 px, which is more than 300 px (15%),
            // so the bid summary bar is hidden.
            val keypadHeight = screenHeight - r.bottom
            if (keypadHeight.toDouble() > screenHeight * 0.15) {
                x.bid.llMainView.visibility = View.GONE
            } else {
                x.bid.llMainView.visibility = View.VISIBLE
            }
        }
    }
}
