package com.dorsanex.ui.fragment.dashboard_games_fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo

import androidx.fragment.app.Fragment

import com.dorsanex.R
import com.dorsanex.adapter.bid_list_submit.BidSubmitAdapter
import com.dorsanex.constant.Constant
import com.dorsanex.databinding.FragmentTwoDigitPanelBinding
import com.dorsanex.interface_class.BidFinalDialogOpenInterface
import com.dorsanex.interface_class.BidProviderOpenCloseStatus
import com.dorsanex.interface_class.BidSelectTypeDialogInterface
import com.dorsanex.interface_class.BidSubmitResponseSuccessfully
import com.dorsanex.modal.dashboard_gamelist.DashBoardResult
import com.dorsanex.modal.game_bid_data.BidDataBody
import com.dorsanex.modal.game_bid_data.BidSubmitBody
import com.dorsanex.modal.game_bid_data.BidValuesConst
import com.dorsanex.retrofit_provider.AuthHeaderRetrofitService
import com.dorsanex.retrofit_provider.RetrofitApiClient
import com.dorsanex.ui.fragment.BalanceCheck
import com.dorsanex.ui.fragment.BidApiCall
import com.dorsanex.ui.fragment.BidOpenCloseDialog
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference

import java.util.regex.Pattern

import org.json.JSONException

class TwoDigitPanelFragmentDashBoard : Fragment(), View.OnClickListener {
    lateinit var x: FragmentTwoDigitPanelBinding
    private var retrofitApiClient: RetrofitApiClient? = null
    private var mContext: Context? = null
    lateinit var bidSubmitAdapter: BidSubmitAdapter
    private var providerResultData: DashBoardResult? = null
    private var isOpen: Boolean = false
    private var isClose: Boolean = false
    private var bidCount: Int = 0
    private var pointCount: Int = 0
    private var strGameSession: String = ""
    private var bidItems: ArrayList<BidDataBody> = ArrayList()
    private var gameTypeId: String = ""
    private var providerDate: String = ""
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        x = FragmentTwoDigitPanelBinding.inflate(inflater, container, false)
        init()
        return x.root
    }

    /**
     * mContext and the client are set before any step that uses them. The adapter is set up before
     * click events because createBid updates it.
     */
    fun init() {
        mContext = activity
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit()
        keyboardIssueFix()
        getData()
        setBidAdapter()
        setClickEvent()
    }

    fun getData() {
        // requireArguments throws when the fragment has no arguments. Missing boolean keys read as
        // false.
        providerResultData = requireArguments().getSerializable("PROVIDER") as DashBoardResult?
        isOpen = requireArguments().getBoolean("isOpen")
        isClose = requireArguments().getBoolean("isClose")
        // Any case where isOpen is false gives "Close", even when isClose is also false.
        strGameSession = if (isOpen) "Open" else "Close"
        x.tvGameSession.text = strGameSession
        getProviderId("Two Digit Panel")
    }

    fun setBidAdapter() {
        bidSubmitAdapter = BidSubmitAdapter(mContext, this)
        x.rvBidList.adapter = bidSubmitAdapter
    }

    /**
     * This resets the list, both totals and both input fields, then returns focus to the digit
     * field.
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
        x.actDigits.setText("")
        x.etPoints.setText("")
        x.actDigits.requestFocus()
        bidSubmitAdapter.updateBid(bidItems, strGameSession)
    }

    fun setDigitValidation() {
        val filter =
            InputFilter { source, start, end, dest, dstart, dend ->
                for (i in start until end) {
                    // Only ASCII letters and digits pass. One disallowed character anywhere in the
                    // inserted text drops the whole insertion, while returning null keeps the
                    // input as typed.
                    if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*")
                            .matcher(source[i].toString()).matches()
                    ) {
                        return@InputFilter ""
                    }
                }
                null
            }

        // Set filters to EditText
        x.actDigits.filters = arrayOf(filter, InputFilter.LengthFilter(2))
        x.etPoints.filters = arrayOf(filter, InputFilter.LengthFilter(5))
    }

    private fun setClickEvent() {
        setDigitValidation()
        x.actDigits.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val charLength = s.toString()
                if (charLength.isNotEmpty()) {
                    // After the second digit is typed, focus moves straight to points.
                    if (charLength.length == 2) {
                        x.etPoints.requestFocus()
                    }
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

        x.etPoints.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                createBid()
            }
            // Returning false lets the IME still run its default action after the bid is added.
            false
        }
    }

    private fun createBid() {
        x.actDigits.requestFocus()
        val stDigits = x.actDigits.text.toString().trim()
        val stPoints = x.etPoints.text.toString().trim()
        Constant.getWalletDouble(mContext)
        if (stDigits.isEmpty()) {
            x.actDigits.error = "Please Enter Bid Digits!!!"
            x.actDigits.requestFocus()
        } else if (stPoints.isEmpty()) {
            x.etPoints.error = "Please Enter Point!!!"
            x.etPoints.requestFocus()
        } else if (Constant.isNotValidDigitPoint(mContext, stDigits, stPoints)) {

        } else if (stPoints.toInt() < 1) {
            dialogBoxMessage("Note : Bid Point can't be less than \n₹1 !!!", "cancel")
        } else if (stPoints.startsWith("0")) {
            dialogBoxMessage("Please Enter Valid Point", "cancel")
        } else if (stPoints.toInt() > 1000) {
            dialogBoxMessage("Note : Bid Point can't be more than \n₹1000 !!!", "cancel")
        } else if (strGameSession.isEmpty()) {
            val dialog = BidOpenCloseDialog()
            dialog.spotLightEffect(requireActivity(), requireContext(), x.tvGameSession)

        } else if (stDigits.length < 2) {
            x.actDigits.error = "Please Enter Two Digits!!!"
            x.actDigits.requestFocus()
        } else if (BalanceCheck.checkBalance(x.bid.tvpoints, stPoints.toInt(), requireContext())) {
            val digits = stDigits.toCharArray()
            val firstDigit = digits[0].toString().toInt()
            val secontDigit = digits[1].toString().toInt()
            // A pair ending in 0 is accepted with any first digit, such as "00" or "50". Otherwise
            // the first digit must be nonzero and not above the second, so "35" passes and both
            // "53" and "05" are rejected.
            if (firstDigit >= 0 && secontDigit == 0) {
                try {
                    generateSpMotor(stDigits, stPoints)
                } catch (e: Exception) {
                }
            } else if (firstDigit > secontDigit) {
                x.actDigits.error = "Please Enter Valid Digits!!!"
                x.actDigits.requestFocus()
            } else if (firstDigit == 0) {
                x.actDigits.error = "Please Enter Valid Digits!!!"
                x.actDigits.requestFocus()
            } else {
                if (BalanceCheck.checkBalance(
                        x.bid.tvpoints,
                        stPoints.toInt(),
                        requireContext()
                    )
                ) {
                    generateSpMotor(stDigits, stPoints)
                }
            }
        }
    }

    /**
     * Every number generated from one entry gets the same points.
     */
    fun addData(digit: String, stPoints: String) {
        val bidItem = BidDataBody(digit, stPoints.toInt())
        bidItems.add(bidItem)
    }

    //sp motor bid
    private fun generateSpMotor(stDigits: String, stPoints: String) {
        // Each generation replaces the list rather than appending, so bidItems only ever holds the
        // expansion of the latest pair.
        bidItems.clear()
        bidSubmitAdapter.updateBid(bidItems, strGameSession)
        val digitArray = stDigits.toCharArray()
        val digitLength = stDigits.length
        val firstDigit = digitArray[0]
        val secontDigit = digitArray[1]
        val firstDigitInt = digitArray[0].toString().toInt()
        val secontDigitInt = digitArray[1].toString().toInt()
        val fixedfirstTwo = "$firstDigit" + secontDigit

        // This keeps the typed pair as prefix and appends i when i is 0 or at least the second
        // digit. For "35" it tries 350 and 355 to 359. A candidate is kept only if it appears in
        // one of the three BidValuesConst arrays.
        for (i in 0..9) {
            if (i >= secontDigitInt || i == 0) {
                val digit = fixedfirstTwo + i
                if (BidValuesConst.twoDigitPannaArray.contains(digit)) {
                    addData(digit, stPoints)
                }
                if (BidValuesConst.twoDigitDoublePannaArray.contains(digit)) {
                    addData(digit, stPoints)
                }
                if (BidValuesConst.twoDogotTiplePannaArray.contains(digit)) {
                    addData(digit, stPoints)
                }
            }
        }
        // Only the pair "00" also tries every leading digit, "000" to "900".
        if (firstDigitInt == 0) {
            if (secontDigitInt == 0) {
                for (j in 0..9) {
                    val digit = "$j" + fixedfirstTwo
                    if (BidValuesConst.twoDigitPannaArray.contains(digit)) {
                        addData(digit, stPoints)
                    }
                    if (BidValuesConst.twoDigitDoublePannaArray.contains(digit)) {
                        addData(digit, stPoints)
                    }
                    if (BidValuesConst.twoDogotTiplePannaArray.contains(digit)) {
                        addData(digit, stPoints)
                    }
                }
            }
        }
        // This puts j from 1 up to the first digit in front of the pair. For "35" it tries 135,
        // 235 and 335.
        for (j in 1..9) {
            if (j <= firstDigitInt) {
                val digit = "$j" + fixedfirstTwo
                if (BidValuesConst.twoDigitPannaArray.contains(digit)) {
                    addData(digit, stPoints)
                }
                if (BidValuesConst.twoDigitDoublePannaArray.contains(digit)) {
                    addData(digit, stPoints)
                }
                if (BidValuesConst.twoDogotTiplePannaArray.contains(digit)) {
                    addData(digit, stPoints)
                }
            }
        }
        for (k in 0..9) {
            // The condition holds for every k, so all ten middle digits first+1 to first+10 are
            // tried. For "35" the candidates run from "345" to "3135"; once the middle value
            // passes 9 the candidate has four characters.
            if (firstDigitInt <= firstDigitInt + (k + 1)) {
                val digit = "" + firstDigitInt + (firstDigitInt + (k + 1)) + secontDigitInt
                if (BidValuesConst.twoDigitPannaArray.contains(digit)) {
                    addData(digit, stPoints)
                }
                if (BidValuesConst.twoDigitDoublePannaArray.contains(digit)) {
                    addData(digit, stPoints)
                }
                if (BidValuesConst.twoDogotTiplePannaArray.contains(digit)) {
                    addData(digit, stPoints)
                }
            }
        }

        // The same number can be added by several loops or by several arrays. This keeps the first
        // entry for each bidDigit.
        val newList = bidItems.distinctBy { it.bidDigit }
        bidItems.clear()
        bidItems.addAll(newList)
        bidSubmitAdapter.updateBid(bidItems, strGameSession)
        x.etPoints.setText("")
        x.actDigits.setText("")
        if (bidItems.isEmpty()) {
            dialogBoxMessage("Please enter valid digits", "Cancel")
        }
        // The totals are rebuilt from the list. For example, 4 bids at 10 points show 4 and 40.
        if (bidItems.size > 0) {
            val bCnt = bidItems.size.toString()
            bidCount = bidItems.size
            var bdPnt: Int = 0
            for (item: BidDataBody in bidItems) {
                bdPnt += item.biddingPoints
            }
            val bPnt = bdPnt.toString()
            pointCount = bdPnt
            x.bid.tvpoints.text = bPnt
            x.bid.tvbids.text = bCnt
            // The balance is checked again on the generated total, since one entry makes several bids.
            if (!BalanceCheck.checkBalance(x.bid.tvpoints, 0, requireContext())) {
                afterSubmitBidClearData()
            }
        }
    }

    private fun dialogBoxMessage(string: String, s: String) {
        Alerts.AlertDialogWarning(mContext, string)
    }

    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.btnDelete) {
            // The tag must hold the row index as an Int, or the cast throws. An index outside the
            // list makes removeAt throw.
            val tag = v.tag as Int
            bidItems.removeAt(tag)
            bidSubmitAdapter.updateBid(bidItems, strGameSession)
            // Size is never negative, so the totals refresh even after the last bid is removed and
            // then show 0 and 0.
            if (bidItems.size >= 0) {
                val bCnt = bidItems.size.toString()
                bidCount = bidItems.size
                var bdPnt: Int = 0
                for (item: BidDataBody in bidItems) {
                    bdPnt += item.biddingPoints
                }
                val bPnt = bdPnt.toString()
                pointCount = bdPnt
                x.bid.tvpoints.text = bPnt
                x.bid.tvbids.text = bCnt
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
                override fun getStatus(
                    open: Boolean,
                    close: Boolean,
                    date: String,
                    id: String
                ) {
                    isOpen = open
                    isClose = close
                    providerDate = date
                    gameTypeId = id
                    // When the status is neither open nor close, the previous session stays.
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

    private fun bidSelectTypeDialog() {
        val dialog = BidOpenCloseDialog()
        val bstdi = object : BidSelectTypeDialogInterface {
            // Choosing a session clears the error and relabels bids already in the list.
            override fun onSelectBidType(name: String) {
                x.tvGameSession.error = null
                strGameSession = name
                x.tvGameSession.text = strGameSession
                bidSubmitAdapter.updateBidType(strGameSession)
            }
        }
        dialog.openDialog(
            bstdi,
            mContext!!,
            isOpen,
            isClose,
            providerResultData!!.providerName.toString()
        )

    }

    private fun bidSubmitDialog() {
        val dialog = BidOpenCloseDialog()
        dialog.allBidListShowDialogOpen(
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
            }
        )
    }

    /**
     * The user id is read from the "userLoginId" preference. Only a successful response clears the
     * list and totals.
     */
    fun submitBidRequest() {
        val bidSubmitBody = BidSubmitBody(
            AppPreference.getStringPreference(mContext, "userLoginId"),
            providerResultData!!.providerId,
            strGameSession,
            bidItems
        )
        BidApiCall.submitFinalBids(
            bidSubmitBody,
            mContext!!,
            requireActivity(),
            retrofitApiClient!!,
            object : BidSubmitResponseSuccessfully {
                override fun onSubmit() {
                    afterSubmitBidClearData()
                }
            }
        )
    }

    private fun keyboardIssueFix() {
        val rootView = requireActivity().window.decorView.rootView
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = rootView.rootView.height
            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight = screenHeight - r.bottom
            // When the visible frame loses more than 15% of the root height, the keyboard counts
            // as shown and the summary bar is hidden. On a 2000 px root that means more than 300
            // px.
            if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                x.bid.llMainView.visibility = View.GONE

            } else {
                x.bid.llMainView.visibility = View.VISIBLE
            }
        }
        layoutListener = listener
        rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    override fun onDestroyView() {
        layoutListener?.let {
            activity?.window?.decorView?.rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        layoutListener = null
        super.onDestroyView()
    }
}
