/*
 * Collects single-digit Starline bids for one provider and submits them together. The numbered
 * arguments pick either a typed digit-plus-points form or a bulk grid of ten digit tiles that
 * share one points field. Each accepted entry is merged into bidItems, and updateBidCount keeps
 * the bid and point totals and the list adapter in step. The final button opens a confirmation
 * dialog, which calls submitBidRequest, and a successful submit clears the list and totals. A
 * layout listener hides the totals bar while the soft keyboard takes up the screen.
 */
package com.dorsanex.ui.fragment.startline_game_fragment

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
import android.widget.TextView.OnEditorActionListener

import androidx.fragment.app.Fragment

import com.dorsanex.R
import com.dorsanex.adapter.bid_list_submit.BidSubmitAdapter
import com.dorsanex.constant.Constant
import com.dorsanex.databinding.StarlineSingleDigitBinding
import com.dorsanex.interface_class.BidFinalDialogOpenInterface
import com.dorsanex.interface_class.BidProviderOpenCloseStatus
import com.dorsanex.interface_class.BidSubmitResponseSuccessfully
import com.dorsanex.modal.game_bid_data.BidDataBody
import com.dorsanex.modal.game_bid_data.BidSubmitBody
import com.dorsanex.retrofit_provider.AuthHeaderRetrofitService
import com.dorsanex.retrofit_provider.RetrofitApiClient
import com.dorsanex.ui.fragment.BalanceCheck
import com.dorsanex.ui.fragment.BidApiCall
import com.dorsanex.ui.fragment.BidOpenCloseDialog
import com.dorsanex.ui.fragment.startline_game_fragment.modal.StarLineList
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference

import java.util.regex.Pattern

/**
 * Acts as the click listener passed to BidSubmitAdapter, so delete taps on list rows come back to
 * onClick here.
 */
class SingleDigitFragment_Starline : Fragment(), View.OnClickListener {
    /**
     * View binding, set in onCreateView before init runs, so every later view access depends on
     * that order.
     */
    lateinit var x: StarlineSingleDigitBinding
    private var mContext: Context? = null
    /**
     * Always equals bidItems.size after updateBidCount, and is reset to zero after a successful
     * submit.
     */
    private var bidCount = 0
    /**
     * Running point total, changed by each add or delete rather than summed again from the list.
     */
    private var pointCount = 0
    private var from = ""
    /**
     * Sent both to the adapter and in the submit body; nothing in this class reassigns it.
     */
    private var strGameSession = "Open"
    /**
     * Holds at most one entry per digit, because repeat bids on a digit add to the existing entry.
     */
    private var bidItems = arrayListOf<BidDataBody>()
    private lateinit var retrofitApiClient: RetrofitApiClient
    private var providerResultData: StarLineList? = null
    private lateinit var bidSubmitAdapter: BidSubmitAdapter
    /**
     * Filled only by the provider-status callback in getProviderId.
     */
    private var gameTypeId = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        x = StarlineSingleDigitBinding.inflate(inflater, container, false)
        init()
        return x.root
    }

    /**
     * Runs keyboard handling, argument parsing, the adapter and then listeners, in that order;
     * setClickEvent also installs the input filters.
     */
    fun init() {
        mContext = activity

        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit()

        keyboardIssueFix()

        getData()

        setBidAdapter()
        setClickEvent()
    }

    fun setDigitValidation() {
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            for (i in start until end) {
                // Every inserted character must be an ASCII letter or digit. If any character
                // fails, the whole inserted chunk is replaced with an empty string.
                if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*")
                        .matcher(source[i].toString()).matches()
                ) {
                    return@InputFilter ""
                }
            }
            // Returning null keeps the source text as typed.
            null
        }
        // Set the input filter to the EditText
        x.actDigits.filters = arrayOf(filter, InputFilter.LengthFilter(1))
        x.etPoints.filters = arrayOf(filter, InputFilter.LengthFilter(5))
        x.etPointsBulk.filters = arrayOf(filter, InputFilter.LengthFilter(5))
    }

    /**
     * Requires the "FROM" and "PROVIDER" arguments. A true "type" flag shows the bulk grid and
     * focuses its points field; otherwise the single-entry form shows.
     */
    fun getData() {
        from = requireArguments().getString("FROM")!!
        providerResultData =
            requireArguments().getSerializable("PROVIDER") as StarLineList
        if (requireArguments().getBoolean("type")) {
            x.etPointsBulk.requestFocus()
            x.llBulkView.visibility = View.VISIBLE
            x.llSingleBidConcept.visibility = View.GONE
        } else {
            x.llBulkView.visibility = View.GONE
            x.llSingleBidConcept.visibility = View.VISIBLE
        }
    }

    fun setBidAdapter() {
        bidSubmitAdapter = BidSubmitAdapter(mContext, this)
        x.rvBidList.adapter = bidSubmitAdapter
    }

    /**
     * Returns the index of the first bid whose digit equals stDigits, or -1. For example, with
     * bids on 3 and 7, looking up 7 gives 1.
     */
    private fun isUpdateModel(stDigits: Int): Int {
        bidItems.forEachIndexed { index, obj ->
            if (obj.bidDigit.toInt() == stDigits) {
                return index
            }
        }
        return -1
    }

    /**
     * Clears the single-entry inputs, puts focus back on the digit field, and pushes the current
     * list to the adapter.
     */
    private fun updateAdapter() {
        x.actDigits.setText("")
        x.etPoints.setText("")
        x.actDigits.requestFocus()
        bidSubmitAdapter.updateBid(bidItems, strGameSession)
    }

    /**
     * A point value of 20 with isPlus raises pointCount by 20, while the bid count is read again
     * from the list size.
     */
    private fun updateBidCount(point: Int, isPlus: Boolean) {
        // View Updation
        bidCount = bidItems.size
        if (isPlus) pointCount += point else pointCount -= point
        x.bid.tvpoints.text = pointCount.toString()
        x.bid.tvbids.text = bidCount.toString()
        updateAdapter()
    }

    /**
     * Called after a successful submit to empty the list and zero both totals on screen.
     */
    fun afterSubmitBidClearData() {
        bidItems.clear()
        bidCount = 0
        pointCount = 0
        x.bid.tvpoints.text = pointCount.toString()
        x.bid.tvbids.text = bidCount.toString()
        updateAdapter()
    }

    fun setClickEvent() {
        setDigitValidation()

        x.actDigits.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }


            // Once the digit field holds its one allowed character, focus moves on to the points
            // field.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val charLength = s.toString()
                if (charLength.isNotEmpty()) {
                    when (charLength.length) {
                        1 -> {
                            x.etPoints.requestFocus()
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }


        })

        x.btnAddBid.setOnClickListener {
            createBid()
        }

        x.btnFinalSubmit.setOnClickListener {
            bidSubmitDialog()
        }

        // Pressing Done on the points keyboard adds the bid. Returning false lets the default
        // editor action still run.
        x.etPoints.setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) createBid()
            false
        })

        // Each tile adds the shared bulk points to its own digit and shows that digit's running
        // total in its TextView.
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
    }

    /**
     * Checks are tried in order and only the first failure is shown. An input of "0" hits the
     * leading-zero warning before the below-one check, and "1500" is stopped by the 1000 limit.
     */
    private fun createBidBulk(stDigits: String, textView: TextView) {
        val stPoints = x.etPointsBulk.text.toString().trim()
        var walletBal = Constant.getWalletDouble(mContext)
        if (stPoints.length == 0) {
            x.etPointsBulk.error = "Please Enter Valid Point!!!"
            x.etPointsBulk.requestFocus()
        } else if (stPoints.startsWith("0")) {
            Alerts.AlertDialogWarning(context, "Please Enter Valid Point!!!")
        } else if (stPoints.toInt() < 1) {
            Alerts.AlertDialogWarning(context, "Note : Bid Point can't be less than \n₹1 !!!")
        } else if (stPoints.toInt() > 1000) {
            Alerts.AlertDialogWarning(context, "Note : Bid Point can't be more than \n₹1000 !!!")
        }else if(walletBal < stPoints.toInt()){
            Alerts.AlertDialogWarning(context, "Insufficient balance. Please add balance")
        }else if (BalanceCheck.checkBalance(x.tvpoints, stPoints.toInt(), requireContext())) {
            // Tapping tile 3 twice with 50 points gives one entry of 100 for digit 3. The tile
            // shows 100, and pointCount rises by 50 each time.
            val position = isUpdateModel(stDigits.toInt())
            if (position >= 0) {
                var exitPositionPointUpdate = 0
                exitPositionPointUpdate =
                    stPoints.toInt() + bidItems[position].biddingPoints
                bidItems.set(position, BidDataBody(stDigits, exitPositionPointUpdate))
                textView.setText(exitPositionPointUpdate.toString())
            } else {
                bidItems.add(BidDataBody(stDigits, stPoints.toInt()))
                textView.text = stPoints
            }
            updateBidCount(stPoints.toInt(), true)
        }
    }

    /**
     * The delete button's tag holds the row index. The removed points are subtracted from the
     * running total.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnDelete -> {
                val position = v.tag as Int
                if (bidItems.isNotEmpty()) {
                    val temp = bidItems[position].biddingPoints
                    bidItems.removeAt(position)
                    updateBidCount(temp, false)
                }
            }
        }
    }

    /**
     * Uses the same validation chain as createBidBulk, with extra empty-field checks and
     * Constant.isNotValidDigitPoint before the point checks.
     */
    private fun createBid() {
        x.actDigits.requestFocus()
        val stDigits = x.actDigits.text.toString().trim()
        val stPoints = x.etPoints.text.toString().trim()
        var walletBal = Constant.getWalletDouble(mContext)
        if (stDigits.length == 0) {
            x.actDigits.error = "Please Enter Valid Pana"
            x.actDigits.requestFocus()
        } else if (stPoints.length == 0) {
            x.etPoints.error = "Please Enter Valid Point!!!"
            x.etPoints.requestFocus()
        } else if (Constant.isNotValidDigitPoint(mContext, stDigits, stPoints)) {
            return
        } else if (stPoints.startsWith("0")) {
            Alerts.AlertDialogWarning(context, "Please Enter Valid Point!!!")
        } else if (stPoints.toInt() < 1) {
            Alerts.AlertDialogWarning(context, "Note : Bid Point can't be less than \n₹1 !!!")
        } else if (stPoints.toInt() > 1000) {
            Alerts.AlertDialogWarning(context, "Note : Bid Point can't be more than \n₹1000 !!!")
        }else if(walletBal < stPoints.toInt()){
            Alerts.AlertDialogWarning(context, "Insufficient balance. Please add balance")
        } else if (BalanceCheck.checkBalance(x.tvpoints, stPoints.toInt(), requireContext())) {
            // A repeat digit is merged into its existing entry, so entering 5 with 30 and then 5
            // with 20 leaves a single bid of 50.
            val position = isUpdateModel(stDigits.toInt())
            if (position >= 0) {
                var exitPositionPointUpdate = 0
                exitPositionPointUpdate =
                    stPoints.toInt() + bidItems[position].biddingPoints
                bidItems.set(position, BidDataBody(stDigits, exitPositionPointUpdate))
            } else bidItems.add(BidDataBody(stDigits, stPoints.toInt()))
            updateBidCount(stPoints.toInt(), true)
        }
    }

    /**
     * Asks BidApiCall for the Starline provider status for the given game type name. The callback
     * stores the returned gameTypeId and shows the keyboard.
     */
    private fun getProviderId(gameTypeNames: String) {
        BidApiCall.getStarLineProviderId(
            requireActivity(),
            mContext!!,
            retrofitApiClient,
            gameTypeNames,object : BidProviderOpenCloseStatus {
                override fun getStatus(
                    isProviderSessionOpen: Boolean,
                    isGameOpen: Boolean,
                    providerClosingTime: String,
                    gameTypeId: String
                ) {
                    this@SingleDigitFragment_Starline.gameTypeId=gameTypeId
                    Constant.showkeyboard(requireActivity())
                }
            })
    }

    /**
     * The title joins the "FROM" argument and the provider name. The dialog calls back into
     * submitBidRequest when the user confirms.
     */
    private fun bidSubmitDialog() {
        val bidOpenCloseDialog = BidOpenCloseDialog()
        bidOpenCloseDialog.startLineSubmitBidDialog(
            mContext!!,
            from + " - " + providerResultData!!.providerName,
            bidCount,
            pointCount,
            strGameSession,
            bidItems,object : BidFinalDialogOpenInterface {
                override fun onSubmitData() {
                    submitBidRequest()
                }
            })
    }

    /**
     * Builds the body from the stored login id, the provider id, the session and the current bid
     * list. The list is cleared only in the success callback.
     */
    fun submitBidRequest() {
        val bidSubmitBody = BidSubmitBody(
            AppPreference.getStringPreference(mContext, "userLoginId"),
            providerResultData!!.providerId,
            strGameSession,
            bidItems
        )
        BidApiCall.submitStarLineFinalBids(
            bidSubmitBody, mContext!!, requireActivity(), retrofitApiClient,
            object : BidSubmitResponseSuccessfully {
                override fun onSubmit() {
                    afterSubmitBidClearData()
                }
            }
        )

    }

    /**
     * Runs on every global layout pass of the activity's root view, so the totals bar follows the
     * keyboard's visibility.
     */
    private fun keyboardIssueFix() {
        val decorView = requireActivity().window.decorView.rootView
        decorView.viewTreeObserver.addOnGlobalLayoutListener {
            val displayRect = Rect()
            decorView.getWindowVisibleDisplayFrame(displayRect)
            val screenHeight = decorView.rootView.height

            // The area below the visible frame is taken to be the keyboard. With a 2000 px screen
            // and a visible bottom of 1200, this gives 800, which is above the 300 threshold, so
            // the bar is hidden.
            val keypadHeight = screenHeight - displayRect.bottom
            if (keypadHeight > screenHeight * 0.15) {
                x.bid.llMainView.visibility = View.GONE
            } else {
                x.bid.llMainView.visibility = View.VISIBLE
            }
        }
    }
}
