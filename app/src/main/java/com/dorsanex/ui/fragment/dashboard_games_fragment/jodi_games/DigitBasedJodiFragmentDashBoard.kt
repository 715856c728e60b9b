package com.dorsanex.ui.fragment.dashboard_games_fragment.jodi_games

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
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.dorsanex.R
import com.dorsanex.adapter.bid_list_submit.BidSubmitAdapter
import com.dorsanex.constant.Constant
import com.dorsanex.databinding.FragmentDigitBasedJodiBinding
import com.dorsanex.interface_class.BidFinalDialogOpenInterface
import com.dorsanex.interface_class.BidProviderOpenCloseStatus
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

/**
 * Bids one digit of a jodi: the user fills either the left or the right field, and every entry of
 * jodiDigitPannaArray with that digit in the same position becomes a bid with the same points.
 */
class DigitBasedJodiFragmentDashBoard : Fragment(), View.OnClickListener {
    lateinit var x: FragmentDigitBasedJodiBinding

    private lateinit var bidSubmitAdapter: BidSubmitAdapter
    private var mContext: Context? = null
    private var retrofitApiClient: RetrofitApiClient? = null
    private var providerResultData: DashBoardResult? = null
    private var bidCount = 0
    private var pointCount = 0
    /**
     * This is never changed here, so every bid is shown and submitted with the "Close" session.
     */
    private var strGameSession = "Close"
    private var bidItems = ArrayList<BidDataBody>()
    private var gameTypeId = ""
    private var providerDate = ""

    /**
     * Tracks which digit field was typed in last; createBid reads only that field.
     */
    private var isLeft = true

    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding must exist before init(), because every step of init() touches views through
        // x.
        x = FragmentDigitBasedJodiBinding.inflate(inflater, container, false)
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
        // requireArguments() throws when the fragment was created without arguments, so callers
        // must supply a "PROVIDER" entry.
        providerResultData = requireArguments().getSerializable("PROVIDER") as DashBoardResult?
        getProviderId("Digit Based Jodi")
    }

    fun setBidAdapter() {
        bidSubmitAdapter = BidSubmitAdapter(mContext, this)
        x.rvBidList.adapter = bidSubmitAdapter
    }

    fun afterSubmitBidClearData() {
        bidItems.clear()
        bidCount = 0
        pointCount = 0
        x.bid.tvpoints.text = pointCount.toString()
        x.bid.tvbids.text = bidCount.toString()
        updateAdapter()
    }

    private fun updateAdapter() {
        x.etLeftDigit.setText("")
        x.etRightDigit.setText("")
        x.etPoints.setText("")
        bidSubmitAdapter.updateBid(bidItems, strGameSession)
    }

    fun setDigitValidation() {
        // Rejects any input containing characters other than letters and digits
        var filterAz = InputFilter { source, start, end, dest, dstart, dend ->
            for (i in start until end) {
                // This matches one character at a time, so only ASCII letters and digits pass.
                if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*")
                        .matcher(source[i].toString()).matches()
                ) {
                    // Returning an empty string drops the whole inserted chunk, so a paste with
                    // one bad character inserts nothing.
                    return@InputFilter ""
                }
            }
            // Returning null keeps the inserted text as typed.
            null
        }
        // Each digit field holds a single character, and points hold at most 5.
        x.etLeftDigit.filters = arrayOf(filterAz, InputFilter.LengthFilter(1))
        x.etRightDigit.filters = arrayOf(filterAz, InputFilter.LengthFilter(1))
        x.etPoints.filters = arrayOf(filterAz, InputFilter.LengthFilter(5))
    }

    fun setClickEvent() {
        setDigitValidation()
        x.btnAddBid.setOnClickListener {
            createBid()
        }
        x.etPoints.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                createBid()
            }
            // Returning false leaves the action unconsumed, so the keyboard still runs its default
            // Done handling after the bid is created.
            false
        }

        x.bid.btnFinalSubmit.setOnClickListener { bidSubmitDialog() }

        x.etLeftDigit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the other field fires its watcher with empty text, and this guard stops
                // that from clearing back or flipping isLeft.
                if (s!!.isNotEmpty()) {
                    x.etRightDigit.setText("")
                    isLeft = true
                }
            }
        })
        x.etRightDigit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.isNotEmpty()) {
                    x.etLeftDigit.setText("")
                    isLeft = false
                }
            }
        })
    }

    private fun dialogBoxMessage(string: String, s: String) {
        Alerts.AlertDialogWarning(mContext, string)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnDelete -> {
                // The delete button's tag is read as the index into bidItems.
                var index = v.tag as Int
                bidItems.removeAt(index)
                bidSubmitAdapter.updateBid(bidItems, strGameSession)

                if (bidItems.size >= 0) {
                    val countBids: String = bidItems.size.toString()
                    // Totals are rebuilt from the remaining list. For example, if bids of 10 and
                    // 25 remain, the bar shows 2 bids and 35 points.
                    bidCount = bidItems.size
                    var gamePoint = 0
                    for (bidData in bidItems) {
                        gamePoint += bidData.biddingPoints
                    }

                    val totalPoint: String = gamePoint.toString()

                    pointCount = gamePoint
                    x.bid.tvbids.text = countBids.toString()
                    x.bid.tvpoints.text = totalPoint.toString()
                }
            }
        }
    }

    private fun createBid() {
        x.etLeftDigit.requestFocus()

        if (isLeft) {
            val leftDigits = x.etLeftDigit.text.toString().trim()

            val stPoints = x.etPoints.text.toString().trim()

            if (leftDigits.isEmpty()) {
                x.etLeftDigit.error = "Please Bid Digit!!!"
                x.etLeftDigit.requestFocus()
            } else if (stPoints.isEmpty()) {
                x.etPoints.error = "Please Enter Point!!!"
                x.etPoints.requestFocus()
            } else if (stPoints.contains(",") || stPoints.contains(".") || stPoints.contains("-")) {
                Toast.makeText(context, "Please Enter Valid Point!!!", Toast.LENGTH_SHORT).show()
            } else if (stPoints.startsWith("0")) {
                dialogBoxMessage("Please enter valid point", "")
            } else if (stPoints.toInt() < 1) {
                dialogBoxMessage(
                    "Note : Bid Point can't be less than \n\u20b91 !!!", ""
                )
            } else if (stPoints.toInt() > 1000) {
                dialogBoxMessage(
                    "Note : Bid Point can't be more than \n\u20b91000 !!!", ""
                )
            } else {
                // The check receives the running total shown in the bar and the new points.
                if (BalanceCheck.checkBalance(x.bid.tvpoints, stPoints.toInt(), requireContext())) {
                    try {
                        BidValuesConst.jodiDigitPannaArray.let { listDigit ->
                            listDigit.forEach {
                                // The first character of each entry is compared with the left
                                // digit. Every match adds a separate bid, and the inputs are
                                // cleared after each one.
                                if (it[0].toString() == leftDigits) {
                                    val bidItem = BidDataBody(it, stPoints.toInt())
                                    bidItems.add(bidItem)
                                    x.etLeftDigit.setText("")
                                    x.etRightDigit.setText("")
                                    x.etPoints.setText("")
                                }
                            }
                            // The check is on the whole list, not only on the matches from this
                            // entry.
                            if (bidItems.size == 0) {
                                x.etLeftDigit.setText("")
                                x.etRightDigit.setText("")
                                x.etPoints.setText("")
                                dialogBoxMessage("Please enter valid digits", "cancel")
                            }
                        }
                    } catch (e: Exception) {

                    }

                }
            }
        } else {
            val rightDigits = x.etRightDigit.text.toString().trim()

            val stPoints = x.etPoints.text.toString().trim()
            if (rightDigits.isEmpty()) {
                x.etRightDigit.error = "Please Bid Digit!!!"
                x.etRightDigit.requestFocus()
            } else if (stPoints.isEmpty()) {
                x.etPoints.error = "Please Enter Point!!!"
                x.etPoints.requestFocus()
            } else if (stPoints.toInt() < 1) {
                dialogBoxMessage(
                    "Note : Bid Point can't be less than \n\u20b91 !!!", ""
                )
            } else if (stPoints.toInt() > 1000) {
                dialogBoxMessage(
                    "Note : Bid Point can't be more than \n\u20b91000 !!!", ""
                )
            } else {
                if (BalanceCheck.checkBalance(x.bid.tvpoints, stPoints.toInt(), requireContext())) {
                    try {
                        BidValuesConst.jodiDigitPannaArray.let { listDigit ->
                            listDigit.forEach {
                                // The second character of each entry is compared with the right
                                // digit. Unlike the left path, the inputs stay filled after a
                                // match.
                                if (it[1].toString() == rightDigits) {
                                    val bidItem = BidDataBody(it, stPoints.toInt())
                                    bidItems.add(bidItem)
                                }
                            }
                            if (bidItems.size == 0) {
                                x.etLeftDigit.setText("")
                                x.etRightDigit.setText("")
                                x.etPoints.setText("")
                                dialogBoxMessage("Please enter valid digits", "cancel")
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }

        // This runs after every attempt, including ones that failed validation.
        bidSubmitAdapter.updateBid(bidItems, strGameSession)

        // When the list is empty the counters and labels keep their previous values.
        if (bidItems.size > 0) {
            val countBids: String = bidItems.size.toString()
            bidCount = bidItems.size
            var gamePoint = 0
            for (bidData in bidItems) {
                gamePoint += bidData.biddingPoints
            }

            val totalPoint: String = gamePoint.toString()

            pointCount = gamePoint
            x.bid.tvbids.text = countBids.toString()
            x.bid.tvpoints.text = totalPoint.toString()
        }
    }

    @Throws(JSONException::class)
    private fun getProviderId(gameTypeNames: String) {
        BidApiCall.getProviderOpenCloseStatus(requireActivity(),
            mContext!!,
            providerResultData!!.providerId.toString(),
            retrofitApiClient!!,
            gameTypeNames,
            object : BidProviderOpenCloseStatus {
                override fun getStatus(
                    open: Boolean, close: Boolean, date: String, id: String
                ) {
                    // providerDate stays empty until this callback runs, and the submit dialog
                    // shows whatever it holds.
                    providerDate = date
                    gameTypeId = id
                    Constant.showkeyboard(requireActivity())
                }
            })
    }

    private fun bidSubmitDialog() {
        // The dialog receives the live bidItems list and the current counts, not copies made here.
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

    fun submitBidRequest() {
        val bidSubmitBody = BidSubmitBody(
            AppPreference.getStringPreference(mContext, "userLoginId"),
            providerResultData!!.providerId,
            strGameSession,
            bidItems
        )

        // The list is cleared only through onSubmit, so bids stay in place unless that callback
        // runs.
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

    /**
     * Hides the bid summary bar while the soft keyboard is open, so it does not sit above the
     * keyboard.
     */
    private fun keyboardIssueFix() {
        val activityRootView = requireActivity().window.decorView.rootView

        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            activityRootView.getWindowVisibleDisplayFrame(r)

            // Calculate the difference between the visible screen height and the root view height
            val heightDiff = activityRootView.rootView.height - r.bottom

            // You can use a threshold to determine if the keyboard is open or closed
            val isKeyboardOpen = heightDiff > activityRootView.rootView.height * 0.15

            if (isKeyboardOpen) {
                x.bid.llMainView.visibility = View.GONE
            } else {
                x.bid.llMainView.visibility = View.VISIBLE
            }
        }
        activityRootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDestroyView() {
        layoutListener?.let {
            activity?.window?.decorView?.rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        layoutListener = null
        super.onDestroyView()
    }
}
