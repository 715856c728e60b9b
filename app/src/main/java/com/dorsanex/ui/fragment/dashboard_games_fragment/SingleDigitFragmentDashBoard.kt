/*
 * Builds a list of single-digit bids and submits it, either from a typed digit and point field or,
 * in bulk mode, by tapping one of ten digit tiles that share one point value. Arguments choose the
 * bulk or single layout and whether Open or Close is the starting session. Each accepted entry is
 * merged into bidItems by digit, and updateBidCount then refreshes the running totals, clears the
 * inputs and hands the list to the adapter. Rows are removed through onClick using the index
 * stored in the delete view's tag. Final submit opens a summary dialog, and a confirmed,
 * successful post clears every list, total and tile label.
 */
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
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorsanex.R
import com.dorsanex.adapter.bid_list_submit.BidSubmitAdapter
import com.dorsanex.constant.Constant
import com.dorsanex.databinding.FragmentSingleDigitBinding
import com.dorsanex.interface_class.BidFinalDialogOpenInterface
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

/**
 * onClick reacts only to views with id btnDelete; the fragment itself is handed to
 * BidSubmitAdapter as its second constructor argument.
 */
class SingleDigitFragmentDashBoard : Fragment(), View.OnClickListener {

    private var retrofitApiClient: RetrofitApiClient? = null
    private var mContext: Context? = null
    lateinit var x: FragmentSingleDigitBinding
    private var providerResultData: DashBoardResult? = null
    private var isOpen = false
    private var isClose = false
    /**
     * Running sum of biddingPoints across bidItems, changed step by step rather than recomputed,
     * so every add or remove must go through updateBidCount to stay in step.
     */
    private var pointCount = 0
    /**
     * Mirrors bidItems.size and is read again in updateBidCount after each change.
     */
    private var bidCount = 0
    var temp = 0
    private lateinit var bidSubmitAdapter: BidSubmitAdapter
    /**
     * Sent with the submit body and shown by the adapter; set from the arguments and replaced by
     * the session picked in bidSelectTypeDialog.
     */
    private var strGameSession = ""
    /**
     * Holds at most one row per numeric digit value, because both bid paths merge a repeated digit
     * into its existing row.
     */
    private val bidItems = ArrayList<BidDataBody>()
    private var gameTypeId = ""
    private var providerDate = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Stored before init() because every later step reads its views through this binding.
        x = FragmentSingleDigitBinding.inflate(inflater, container, false)
        init()
        return x.root
    }

    /**
     * mContext must be set before setBidAdapter uses it, and the adapter must exist before any
     * click handler can reach updateAdapter, so listeners are attached last.
     */
    fun init() {
        mContext = activity
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit()
        keyboardIssueFix()
        getData()
        textChangesListener()
        setBidAdapter()
        setClickEvent()

    }


    fun getData() {

        // requireArguments throws if the fragment was created without a bundle; a true "type" flag
        // selects the bulk tile layout.
        providerResultData = requireArguments().getSerializable("PROVIDER") as DashBoardResult?
        if (requireArguments().getBoolean("type")) {
            x.etPointsBulk.requestFocus()
            x.llBulkView.visibility = View.VISIBLE
            x.llSingleBidConcept.visibility = View.GONE
        } else {
            x.llBulkView.visibility = View.GONE
            x.llSingleBidConcept.visibility = View.VISIBLE
        }
        isOpen = requireArguments().getBoolean("isOpen")
        isClose = requireArguments().getBoolean("isClose")
        // Open wins when isOpen is true; otherwise the session is Close whatever isClose holds.
        strGameSession = if (isOpen) "Open" else "Close"
        x.tvGameSession.text = strGameSession


    }

    fun setDigitValidation() {
        // Rejects the whole inserted chunk if any character is not an ASCII letter or digit:
        // returning "" drops the insertion, while null keeps it as typed. Pasting "5!" inserts
        // nothing.
        val filter = InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                val keyPattern = Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*")
                if (!keyPattern.matcher(source[i].toString()).matches()) {
                    return@InputFilter ""
                }
            }

            null
        }

        // The digit field keeps one character and the points field five, each also passing the
        // character filter.
        x.actDigits.filters = arrayOf(filter, InputFilter.LengthFilter(1))
        x.etPoints.filters = arrayOf(filter, InputFilter.LengthFilter(5))
    }

    private fun textChangesListener() {
        setDigitValidation()
        x.actDigits.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val charLength: String = s.toString()
                if (charLength.isNotEmpty()) {
                    val cl: Int = charLength.length
                    // As soon as one character is in the digit field, focus moves on to points so
                    // the user can type the amount straight away.
                    if (cl == 1) {
                        x.etPoints.requestFocus()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    fun setBidAdapter() {
        bidSubmitAdapter = BidSubmitAdapter(mContext, this)
        x.rvBidList.adapter = bidSubmitAdapter
    }

    /**
     * Linear search comparing numeric values, returning the first matching index or -1 when the
     * digit has no row yet.
     */
    private fun isUpdateModel(stDigits: Int): Int {
        for (i in bidItems.indices) {
            if (bidItems[i].bidDigit.toInt() == stDigits) {
                return i
            }
        }
        return -1
    }

    /**
     * Clears both inputs, refocuses the digit field and pushes the current list with the current
     * session to the adapter.
     */
    private fun updateAdapter() {
        x.actDigits.setText("")
        x.etPoints.setText("")
        x.actDigits.requestFocus()
        bidSubmitAdapter.updateBid(bidItems,strGameSession)
    }


    /**
     * Example: pointCount 30, adding a 20-point bid gives 50 and bidCount becomes the new list
     * size.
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


    /**
     * Called after a successful submit; resets the totals, the list and the ten bulk tile labels.
     */
    fun afterSubmitBidClearData() {
        bidItems.clear()
        bidCount = 0
        pointCount = 0
        x.bid.tvpoints.text = pointCount.toString()
        x.bid.tvbids.text = bidCount.toString()
        updateAdapter()
        x.digit.tv0.text = ""
        x.digit.tv1.text = ""
        x.digit.tv2.text = ""
        x.digit.tv3.text = ""
        x.digit.tv4.text = ""
        x.digit.tv5.text = ""
        x.digit.tv6.text = ""
        x.digit.tv7.text = ""
        x.digit.tv8.text = ""
        x.digit.tv9.text = ""
        x.etPointsBulk.setText("")
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.btnDelete) {
            // The tag must be an Int index into bidItems. With rows of 10 and 20 points, tag 1
            // removes the second row and lowers pointCount by 20.
            val tag = v?.tag as Int

            if (bidItems.isNotEmpty()) {
                val temp = bidItems[tag].biddingPoints
                bidItems.removeAt(tag)
                updateBidCount(temp, false)
            }
        }
    }

    private fun setClickEvent() {

        x.clSelectGameType.setOnClickListener {
            bidSelectTypeDialog()
        }

        x.btnAddBid.setOnClickListener {
            createBid()
        }
        // Each tile is highlighted and passes its own digit and label to createBidBulk.
        x.digit.rl1.setOnClickListener {
            x.digit.rl1.setBackgroundResource(R.drawable.shape_bulk_select)
            createBidBulk("1", x.digit.tv1)
        }
        x.digit.rl2.setOnClickListener {
            x.digit.rl2.setBackgroundResource(R.drawable.shape_bulk_select)
            createBidBulk("2", x.digit.tv2)
        }
        x.digit.rl3.setOnClickListener {
            x.digit.rl3.setBackgroundResource(R.drawable.shape_bulk_select)
            createBidBulk("3", x.digit.tv3)
        }
        x.digit.rl4.setOnClickListener {
            x.digit.rl4.setBackgroundResource(R.drawable.shape_bulk_select)
            createBidBulk("4", x.digit.tv4)
        }
        x.digit.rl5.setOnClickListener {
            x.digit.rl5.setBackgroundResource(R.drawable.shape_bulk_select)
            createBidBulk("5", x.digit.tv5)
        }
        x.digit.rl6.setOnClickListener {
            x.digit.rl6.setBackgroundResource(R.drawable.shape_bulk_select)
            createBidBulk("6", x.digit.tv6)
        }
        x.digit.rl7.setOnClickListener {
            x.digit.rl7.setBackgroundResource(R.drawable.shape_bulk_select)
            createBidBulk("7", x.digit.tv7)
        }
        x.digit.rl8.setOnClickListener {
            x.digit.rl8.setBackgroundResource(R.drawable.shape_bulk_select)
            createBidBulk("8", x.digit.tv8)
        }
        x.digit.rl9.setOnClickListener {
            x.digit.rl9.setBackgroundResource(R.drawable.shape_bulk_select)
            createBidBulk("9", x.digit.tv9)
        }
        x.digit.rl0.setOnClickListener {
            x.digit.rl0.setBackgroundResource(R.drawable.shape_bulk_select)
            createBidBulk("0", x.digit.tv0)
        }


        x.bid.btnFinalSubmit.setOnClickListener {
            bidSubmitDialog()

        }

        // Done on the points keyboard adds the bid; returning false leaves the event unconsumed.
        x.etPoints.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                createBid()
            }
            false
        }

    }

    fun setSelectBid(textView: TextView) {
    }


    /**
     * Checks run in order and the first failure shows its message and stops; points must not start
     * with "0", must lie in 1..1000 and must not exceed the wallet balance. If digit 5 already has
     * 20 points and 30 more are entered for 5, its row becomes 50 and pointCount rises by 30.
     */
    private fun createBid() {
        x.actDigits.requestFocus()

        val stDigits = x.actDigits.text.toString().trim()
        val stPoints = x.etPoints.text.toString().trim()
        val walletBal: Double = Constant.getWalletDouble(mContext)

        if (stDigits.isEmpty()) {
            x.actDigits.error = "Please Enter Valid Pana"
            x.actDigits.requestFocus()
        } else if (stPoints.isEmpty()) {
            x.etPoints.error = "Please Enter Valid Point!!!"
            x.etPoints.requestFocus()
        } else if (Constant.isNotValidDigitPoint(
                mContext,
                stDigits,
                stPoints
            )
        ) {

        } else if (stPoints.startsWith("0")) {
            Alerts.AlertDialogWarning(context, "Please Enter Valid Point!!!")
        } else if (stPoints.toInt() < 1) {
            Alerts.AlertDialogWarning(context, "Note : Bid Point can't be less than \n₹1 !!!")
        } else if (stPoints.toInt() > 1000) {
            Alerts.AlertDialogWarning(context, "Note : Bid Point can't be more than \n₹1000 !!!")
        } else if (walletBal < stPoints.toInt()) {
            val message = "Insufficient balance. Please add balance"
            Alerts.AlertDialogWarning(context, message)
        } else if (strGameSession.isEmpty()) {
            BidOpenCloseDialog().spotLightEffect(
                requireActivity(),
                requireContext(),
                x.tvGameSession
            )
        } else {
            // BalanceCheck.checkBalance is given the displayed running total and the new amount,
            // and gates the update.
            if (BalanceCheck.checkBalance(x.bid.tvpoints, stPoints.toInt(), requireContext())) {
                val position = isUpdateModel(stDigits.toInt())
                val etPoints: Int
                if (position >= 0) {
                    etPoints =
                        stPoints.toInt() + bidItems[position].biddingPoints
                    bidItems[position] = BidDataBody(stDigits, etPoints)
                } else {
                    bidItems.add(BidDataBody(stDigits, stPoints.toInt()))
                }
                updateBidCount(stPoints.toInt(), true)
            }
        }
    }

    /**
     * Same point checks as createBid, without the digit checks since the tile supplies the digit.
     * The tile label shows the digit's cumulative points: tapping 7 twice with 10 points shows 20.
     */
    private fun createBidBulk(stDigits: String, textView: TextView) {
        setSelectBid(textView)

        val stPoints = x.etPointsBulk.text.toString().trim()
        val walletBal: Double = Constant.getWalletDouble(mContext)

        if (stPoints.isEmpty()) {
            x.etPointsBulk.error = "Please Enter Valid Point!!!"
            x.etPointsBulk.requestFocus()
        } else if (stPoints.startsWith("0")) {
            Alerts.AlertDialogWarning(context, "Please Enter Valid Point!!!")
        } else if (stPoints.toInt() < 1) {
            Alerts.AlertDialogWarning(context, "Note : Bid Point can't be less than \n₹1 !!!")
        } else if (stPoints.toInt() > 1000) {
            Alerts.AlertDialogWarning(context, "Note : Bid Point can't be more than \n₹1000 !!!")
        } else if (walletBal < stPoints.toInt()) {
            val message = "Insufficient balance. Please add balance"
            Alerts.AlertDialogWarning(context, message)
        } else if (strGameSession.isEmpty()) {
            BidOpenCloseDialog().spotLightEffect(
                requireActivity(),
                requireContext(),
                x.tvGameSession
            )
        } else {
            if (BalanceCheck.checkBalance(x.bid.tvpoints, stPoints.toInt(), requireContext())) {
                val position = isUpdateModel(stDigits.toInt())
                val etPoints: Int
                if (position >= 0) {
                    etPoints =
                        stPoints.toInt() + bidItems[position].biddingPoints
                    bidItems[position] = BidDataBody(stDigits, etPoints)
                    textView.text = etPoints.toString()
                } else {
                    bidItems.add(BidDataBody(stDigits, stPoints.toInt()))
                    textView.text = stPoints
                }
                updateBidCount(stPoints.toInt(), true)
            }
        }

    }

    /**
     * Needs mContext and providerResultData to be non-null; the chosen session clears the label's
     * error and is passed to the adapter for its rows.
     */
    private fun bidSelectTypeDialog() {
        val bidOpenCloseDialog = BidOpenCloseDialog()
        bidOpenCloseDialog.openDialog(object : BidSelectTypeDialogInterface {
            override fun onSelectBidType(name: String) {
                x.tvGameSession.error = null
                strGameSession = name
                x.tvGameSession.text = strGameSession
                bidSubmitAdapter.updateBidType(strGameSession)
            }
        }, mContext!!,
            isOpen,
            isClose,
            providerResultData!!.providerName.toString()

        )

    }

    /**
     * Passes the current totals, session and list to the summary dialog; the network submit
     * happens only from its confirm callback.
     */
    private fun bidSubmitDialog() {
        val bidOpenCloseDialog = BidOpenCloseDialog()
        bidOpenCloseDialog.allBidListShowDialogOpen(
            mContext!!,
            providerResultData!!.providerName.toString(),
            providerDate,
            bidCount,
            pointCount,
            strGameSession,
            bidItems, object : BidFinalDialogOpenInterface {
                override fun onSubmitData() {
                    submitBidRequest()
                }
            }
        )
    }

    /**
     * Builds the request from the stored "userLoginId" preference, the provider id, the session
     * and the same bidItems list.
     */
    fun submitBidRequest() {
        val stringPreference = AppPreference.getStringPreference(mContext, "userLoginId")
        val providerId = providerResultData!!.providerId


        val bidSubmitBody = BidSubmitBody(
            stringPreference, providerId, strGameSession, bidItems)

        BidApiCall.submitFinalBids(bidSubmitBody,
            mContext!!,
            requireActivity(),
            retrofitApiClient!!,
            object : BidSubmitResponseSuccessfully {
                override fun onSubmit() {
                    // Totals and inputs are cleared only when the submit call reports success.
                    afterSubmitBidClearData()
                }
            })

    }

    private fun keyboardIssueFix() {
        // hide the bid summary bar while the soft keyboard is open
        val rootView = requireActivity().window.decorView.rootView
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            // Runs on every layout pass of the window root. Example: a 2000-pixel screen with
            // r.bottom at 1200 gives 800, which exceeds 300, so the bar is hidden.
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = rootView.rootView.height

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight = screenHeight - r.bottom
            if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.

                // keyboard is opened
                x.bid.llMainView.visibility = View.GONE
            } else {
                // keyboard is closed
                x.bid.llMainView.visibility = View.VISIBLE
            }
        }
    }


}
