package com.dorsanex.ui.fragment.dashboard_games_fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorsanex.R
import com.dorsanex.adapter.bid_list_submit.BidSubmitAdapter
import com.dorsanex.constant.Constant
import com.dorsanex.databinding.FragmentSpMotorBinding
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

class DPMotorFragmentDashBoard : Fragment(), View.OnClickListener {

    private var mContext: Context? = null
    private var retrofitApiClient: RetrofitApiClient? = null
    private var from = ""
    private var isOpen = false
    private var isClose = false
    private var pointCount = 0
    private var bidCount = 0
    private var providerResultData: DashBoardResult? = null
    private var strGameSession = ""
    private var providerDate = ""
    private var gameTypeId = ""
    private var bidItems: ArrayList<BidDataBody> = ArrayList()
    private var endDigit = ""
    private var numberList = "0123456789"
    private lateinit var bidSubmitAdapter: BidSubmitAdapter
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    lateinit var x: FragmentSpMotorBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must exist before init, which reads and writes its views.
        x = FragmentSpMotorBinding.inflate(inflater, container, false);
        init()
        return x.getRoot()
    }

    override fun onDestroyView() {
        layoutListener?.let {
            activity?.window?.decorView?.rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        layoutListener = null
        super.onDestroyView()
    }

    fun init() {
        mContext = activity;
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit()
        x.tvName.text = getString(R.string.enter_motor)
        keyboardIssueFix()
        getData()
        setBidAdapter()
        setClickEvent()
    }

    fun getData() {
        // "From" must be in the arguments, or this throws.
        from = requireArguments().getString("From")!!

        if (from == "KuberDashboard") {

            providerResultData = requireArguments().getSerializable("PROVIDER") as DashBoardResult?

            isOpen = requireArguments().getBoolean("isOpen")
            isClose = requireArguments().getBoolean("isClose")

            // Any session other than open is shown as Close here, even when isClose is false.
            strGameSession = if (isOpen) "Open" else "Close"
            x.tvGameSession.text = strGameSession
            getProviderId("DP Motor")

        }

    }

    fun setBidAdapter() {
        bidSubmitAdapter = BidSubmitAdapter(mContext, this)
        x.rvBidList.adapter = bidSubmitAdapter
    }

    /**
     * Clears both inputs and returns focus to the digit field so the next motor can be typed
     * straight away.
     */
    private fun updateAdapter() {
        x.actDigits.setText("")
        x.etPoints.setText("")
        x.actDigits.requestFocus()
        bidSubmitAdapter.updateBid(bidItems, strGameSession)
    }

    fun setDigitValidation() {
        // Any character outside A–Z, a–z or 0–9 drops the whole inserted chunk; returning null
        // keeps the input as typed.
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            for (i in start until end) {
                if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*")
                        .matcher(source[i].toString()).matches()
                ) {
                    return@InputFilter ""
                }
            }
            null
        }
        x.actDigits.filters = arrayOf(filter, InputFilter.LengthFilter(10))
        // Five characters keeps the points well inside Int range for the toInt calls in createBid.
        x.etPoints.filters = arrayOf(filter, InputFilter.LengthFilter(5))
    }

    fun setClickEvent() {

        setDigitValidation()

        x.clSelectGameType.setOnClickListener {
            bidSelectTypeDialog()
        }

        x.bid.btnFinalSubmit.setOnClickListener {
            bidSubmitDialog()
        }

        x.btnAddBid.setOnClickListener {
            createBid()
        }

        x.actDigits.addTextChangedListener(object : TextWatcher {

            // Snapshot of the text before the edit, compared against the new text in
            // afterTextChanged.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                endDigit = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.v("start", "" + start)
                Log.v("before", "" + before)
                Log.v("count", "" + count)
            }

            override fun afterTextChanged(s: Editable?) {
                if (x.actDigits.text.toString().isNotEmpty()) {
                    checkNumber(s.toString())

                    val typeValue = x.actDigits.text.toString()

                    //get last digits
                    val mLastDigit = typeValue.substring(typeValue.length - 1)


                    //get all digits
                    val editText = x.actDigits.getText().toString()
                    val stringDigit = editText.substring(0, editText.length - 1)
                    Log.v("Edittext value ", "" + stringDigit)
                    Log.v("String  value ", "" + mLastDigit)

                    // When the text grew, strip every character that was already there; what
                    // remains is the newly typed text. A repeated digit leaves an empty string,
                    // which endDigit always contains, so the old text is put back and duplicates
                    // never stay in the field.
                    if (editText.length > endDigit.length) {
                        var tempEndDigit = editText
                        for (i in 0 until endDigit.length) {
                            tempEndDigit = tempEndDigit.replace(endDigit[i].toString(), "", false)
                        }

                        if (endDigit.contains(tempEndDigit)) {
                            // Replacing the Editable from inside afterTextChanged triggers this
                            // watcher again with the restored text.
                            s!!.replace(0, s.length, endDigit)
                        } else {
                            numberList = numberList.replace(tempEndDigit, "", false);
                            Log.v("numberList", "" + numberList)

                        }
                    }
                    // After this loop endDigit holds only the characters that were in the old text
                    // but are gone from the new one, which the delete key listener adds back to
                    // numberList.
                    for (i in 0 until editText.length) {
                        val temp = editText[i].toString()
                        endDigit = endDigit.replace(temp, "", false)
                    }

                }

            }
        })

        // Returns false so the delete key still reaches the field after endDigit is moved back
        // into numberList.
        x.actDigits.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {

                Log.v("Last ", "Adding :" + endDigit)
                numberList += endDigit
                Log.v("Number List ", "Added :" + numberList)
                endDigit = ""

            }
            false
        }

        x.etPoints.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                createBid()
            }
            false
        })

    }

    fun afterSubmitBidClearData() {
        bidItems.clear()
        bidCount = 0
        pointCount = 0

        x.bid.tvpoints.text = pointCount.toString()
        x.bid.tvbids.text = bidCount.toString()

        updateAdapter()

    }

    /**
     * Only the last character is checked against numberList, but the whole string is what gets
     * removed from it. The caller only passes non-empty text.
     */
    fun checkNumber(digit: String) {
        Log.v("In check num", "" + digit)
        val digitLength = digit.length
        Log.v("length", "" + digitLength)
        val isValid = numberList.contains(digit[digitLength - 1].toString())
        if (isValid) {
            numberList = numberList.replace(digit, "", false)
            Log.v("numberList", "" + numberList)

        }
    }

    /**
     * A leading zero is moved to the end, e.g. "0123" becomes "1230"; other input is returned
     * unchanged. Needs at least one character.
     */
    private fun validateDigits(stDigits: String): String {
        var vString = stDigits
        val firstLetter = stDigits.substring(0, 1)
        if (firstLetter == "0") {
            val cString = stDigits.substring(1, stDigits.length)
            vString = "${cString}0"
        }
        return vString
    }

    /**
     * Each dpMotor entry is kept when its first three characters all appear in stDigits, and each
     * kept entry carries the same points. Example: four matches at 10 points give 4 bids and 40
     * points. Entries need at least three characters.
     */
    private fun generateDpMotor(stDigits: String, stPoints: String) {

        val listItem: List<String> = BidValuesConst.dpMotor
        // Each call replaces the whole list, so only the latest motor's bids are shown and
        // submitted.
        bidItems.clear();
        bidSubmitAdapter.updateBid(bidItems, strGameSession)

        for (item in listItem) {


            val first = item.toCharArray()[0].toString()
            val second = item.toCharArray()[1].toString()
            val three = item.toCharArray()[2].toString()

            if (stDigits.contains(first) && stDigits.contains(second) && stDigits.contains(three)) {
                val tItem = BidDataBody(item, stPoints.toInt())
                bidItems.add(tItem)
            }
        }

        bidSubmitAdapter.updateBid(bidItems, strGameSession)
        x.actDigits.setText("");
        x.etPoints.setText("")

        if (bidItems.size == 0) {
            x.etPoints.setText("")
            x.actDigits.setText("")
            Alerts.AlertDialogWarning(context, "Please enter valid digits")
        }

        if (bidItems.size > 0) {

            val bCnt = bidItems.size.toString()
            bidCount = bidItems.size

            var bPnt = 0
            for (i in bidItems) {
                bPnt += i.biddingPoints
            }
            pointCount = bPnt

            x.bid.tvpoints.text = bPnt.toString()
            x.bid.tvbids.text = bCnt
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnDelete -> {
                // The adapter stores the row position in the delete button's tag.
                val position = v.tag as Int
                bidItems.removeAt(position)

                bidSubmitAdapter.updateBid(bidItems, strGameSession)

                // Totals are recomputed from the remaining list, so deleting the last row shows 0
                // bids and 0 points.
                if (bidItems.size >= 0) {

                    val bCnt = bidItems.size.toString()
                    bidCount = bidItems.size

                    var bPnt = 0
                    for (i in bidItems) {
                        bPnt += i.biddingPoints
                    }
                    pointCount = bPnt

                    x.bid.tvpoints.text = bPnt.toString()
                    x.bid.tvbids.text = bCnt

                }
            }
        }

    }

    private fun createBid() {
        x.actDigits.requestFocus()
        val stDigits = x.actDigits.text.toString().trim()
        val stPoints = x.etPoints.text.toString().trim()
        // The checks run in order and stop at the first failure. The leading-zero check comes
        // before the range checks, so "05" is rejected even though it parses to 5. Points must be
        // 1 to 1000.
        if (stDigits.length < 4) {
            x.actDigits.error = "Minimum 4 Digit Motor is Required!!!"
            x.actDigits.requestFocus()
        } else {
            if (stPoints.isEmpty()) {
                x.etPoints.error = "Please Enter Point!!!"
                x.etPoints.requestFocus()
            } else if (Constant.isNotValidDigitPoint(mContext, stDigits, stPoints)) {

            } else if (stPoints.startsWith("0")) {
                Alerts.AlertDialogWarning(context, "Please Enter Valid Point!!!")
            } else if (stPoints.toInt() < 1) {
                Alerts.AlertDialogWarning(context, "Note : Bid Point can't be less than \n₹1 !!!")
            } else if (stPoints.toInt() > 1000) {
                Alerts.AlertDialogWarning(context, "Note : Bid Point can't be more than \n₹1000 !!!")
            } else if (strGameSession.isEmpty()) {
                val dialog = BidOpenCloseDialog()
                dialog.spotLightEffect(requireActivity(), requireContext(), x.tvGameSession)
            } else {
                // The bids are only generated when the balance check on the total points of all
                // bids they create passes.
                val checkDigit = validateDigits(stDigits)
                val motorCount = BidValuesConst.dpMotor.count {
                    it.length >= 3 && checkDigit.contains(it[0]) && checkDigit.contains(it[1]) && checkDigit.contains(it[2])
                }
                if (BalanceCheck.checkBalance(
                        x.bid.tvpoints, stPoints.toInt() * maxOf(motorCount, 1), requireContext()
                    )
                ) {
                    try {
                        val validDigit = validateDigits(stDigits)
                        generateDpMotor(validDigit, stPoints)
                    } catch (e: Exception) {

                    }
                }

            }
        }
    }

    @Throws(JSONException::class)
    private fun getProviderId(gameTypeNames: String) {
        BidApiCall.getProviderOpenCloseStatus(
            requireActivity(),
            mContext!!, providerResultData!!.providerId.toString(),
            retrofitApiClient!!,
            gameTypeNames,
            object : BidProviderOpenCloseStatus {
                override fun getStatus(open: Boolean, close: Boolean, date: String, id: String) {
                    isOpen = open
                    isClose = close
                    providerDate = date
                    gameTypeId = id

                    // If neither flag is set, the previous session is left as it was.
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
        val bstdi: BidSelectTypeDialogInterface = object : BidSelectTypeDialogInterface {
            override fun onSelectBidType(name: String) {
                // Choosing a session clears the earlier error and relabels bids already in the
                // list.
                x.tvGameSession.error = null
                strGameSession = name
                x.tvGameSession.text = strGameSession
                bidSubmitAdapter.updateBidType(strGameSession)
            }
        }
        dialog.openDialog(bstdi, mContext!!, isOpen, isClose, providerResultData!!.providerName.toString())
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

    fun submitBidRequest() {

        val userId = AppPreference.getStringPreference(mContext, "userLoginId")

        val bidSubmitBody = BidSubmitBody(
            userId,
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
                // Local bids and totals are cleared only after the server reports success; on
                // failure they stay for another try.
                override fun onSubmit() {
                    afterSubmitBidClearData()
                }
            })

    }

    private fun keyboardIssueFix() {
        // ContentView is the root view of the layout of this activity/fragment
        val contentView = requireActivity().window.decorView.rootView
        // The listener is on the activity's decor view, so it keeps firing while that window lays
        // out.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            contentView.getWindowVisibleDisplayFrame(r)
            val screenHeight = contentView.rootView.height

            // r.bottom is the position above soft keypad.
            val keypadHeight = screenHeight - r.bottom
            // The keyboard counts as shown when it covers more than 15% of the screen. Example: a
            // 2000 px screen with r.bottom at 1200 gives 800 px, over 300, so the bottom bar is
            // hidden.
            if (keypadHeight > screenHeight * 0.15) {
                x.bid.llMainView.visibility = View.GONE
            } else {
                x.bid.llMainView.visibility = View.VISIBLE
            }
        }
        layoutListener = listener
        contentView.viewTreeObserver.addOnGlobalLayoutListener(listener)


    }
}
