package com.dorsanex.ui.fragment.dashboard_games_fragment.jodi_games

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import com.dorsanex.R
import com.dorsanex.adapter.bid_list_submit.BidSubmitAdapter
import com.dorsanex.constant.Constant
import com.dorsanex.databinding.FragmentGroupJodiBinding
import com.dorsanex.interface_class.BidFinalDialogOpenInterface
import com.dorsanex.interface_class.BidProviderOpenCloseStatus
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

class GroupJodiFragmentDashBoard : Fragment(), View.OnClickListener {

    lateinit var x: FragmentGroupJodiBinding
    private var mContext: Context? = null
    private var retrofitApiClient: RetrofitApiClient? = null
    private var providerResultData: DashBoardResult? = null
    private lateinit var bidSubmitAdapter: BidSubmitAdapter
    private var strGameSession = "Close"
    private var bidCount = 0
    private var pointCount = 0
    private val bidItems = ArrayList<BidDataBody>()
    private var gameTypeId = ""
    private var providerDate = ""

    private val myList = ArrayList<String>()
    // Each digit pairs with the digit at the same index in the other array
    private val onesArray = arrayOf("1", "2", "3", "4", "5")
    /**
     * Pairs 1-6, 2-7, 3-8, 4-9 and 5-0, so every digit has exactly one counterpart.
     */
    private val twosArray = arrayOf("6", "7", "8", "9", "0")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        x = FragmentGroupJodiBinding.inflate(inflater, container, false)
        init()
        return x.root
    }

    fun init() {
        // activity is set once the fragment is attached, which is before onCreateView runs.
        mContext = activity
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit()
        keyboardIssueFix()
        getData()
        setBidAdapter()
        setClickEvent()
    }

    fun getData() {
        // requireArguments throws if the fragment was created without arguments. "PROVIDER" must
        // hold a DashBoardResult.
        providerResultData =
            requireArguments().getSerializable("PROVIDER") as DashBoardResult?
        getProviderId("Group Jodi")
    }

    fun setBidAdapter() {
        bidSubmitAdapter = BidSubmitAdapter(mContext, this)
        x.rvBidList.adapter = bidSubmitAdapter
    }

    /**
     * Runs after the server accepts the submission, resetting list, counters and summary to zero.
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
        // Clears both inputs and returns focus to digits, ready for the next bid.
        x.actDigits.requestFocus()

        bidSubmitAdapter.updateBid(bidItems, strGameSession)
    }


    fun setDigitValidation() {

        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            for (i in start until end) {
                // Letters and digits only. Any other character rejects the whole inserted chunk,
                // not just that character.
                if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*")
                        .matcher(
                            source[i].toString()
                        ).matches()
                ) {
                    return@InputFilter ""
                }
            }
            // Null keeps the input unchanged.
            null
        }

        x.actDigits.filters = arrayOf(
            filter,
            InputFilter.LengthFilter(2)
        )
        x.etPoints.filters = arrayOf(
            filter,
            InputFilter.LengthFilter(5)
        )
    }

    fun setClickEvent() {
        setDigitValidation()

        x.actDigits.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val charLength = s.toString()
                // Two characters fill the jodi field, so focus moves on to points.
                if (charLength.isNotEmpty() && charLength.length == 2) {
                    x.etPoints.requestFocus()
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })


        x.btnFinalSubmit.setOnClickListener {
            bidSubmitDialog()
        }

        x.btnAddBid.setOnClickListener {
            createBid()
        }
        x.etPoints.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                createBid()
            }
            // Returning false leaves the IME's default Done handling in place after the bid is
            // added.
            false
        }
    }

    private fun createBid() {
        x.actDigits.requestFocus()
        val stDigits = x.actDigits.text.toString().trim { it <= ' ' }
        val stPoints = x.etPoints.text.toString().trim { it <= ' ' }

        if (stDigits.isEmpty()) {
            x.actDigits.error = "Please Enter Valid Pana"
            x.actDigits.requestFocus()
        } else if (stDigits.length < 2) {
            x.actDigits.error = "2 Digit Required!!!"
            x.actDigits.requestFocus()
        } else if (stPoints.isEmpty()) {
            x.etPoints.error = "Please Enter Valid Point!!!"
            x.etPoints.requestFocus()
        } else if (!Constant.isNotValidDigitPoint(
                mContext,
                stDigits,
                stPoints
            )
        ) {
            // The 5-character limit on points keeps toInt within Int range. Bids must be 1 to 1000
            // and pass the balance check before any jodi is built.
            if (stPoints.toInt() < 1) {
                Alerts.AlertDialogWarning(
                    context,
                    "Note : Bid Point can't be less than \n\u20b91 !!!"
                )
            } else if (stPoints.toInt() > 1000) {
                Alerts.AlertDialogWarning(
                    context,
                    "Note : Bid Point can't be more than \n\u20b91000 !!!"
                )
            } else if (BalanceCheck.checkBalance(x.tvpoints, stPoints.toInt(), requireContext())) {
                generateJodiDigits(stDigits, stPoints)
            }
        }
    }

    private fun generateJodiDigits(input: String, stPoints: String) {
        if (input.isNotEmpty()) {
            val d1 = input[0].toString()
            // Safe: createBid rejects input shorter than two characters before calling this.
            val d2 = input[1].toString()
            var r1: String = ""
            var r2: String = ""
            // Build every jodi from the two digits and their paired counterparts
            if (d1 != d2) {
                if (onesArray.contains(d1)) {
                    val i = onesArray.indexOf(d1)
                    r1 = twosArray[i]
                } else if (twosArray.contains(d1)) {
                    val i = twosArray.indexOf(d1)
                    r1 = onesArray[i]
                }

                if (onesArray.contains(d2)) {
                    val i = onesArray.indexOf(d2)
                    r2 = twosArray[i]
                } else if (twosArray.contains(d2)) {
                    val i = twosArray.indexOf(d2)
                    r2 = onesArray[i]
                }
                // If d2 is d1's own pair, as in "16", the first four already cover every jodi
                // (61, 66, 16, 11), so the other four are not added.
                myList.add(d2 + d1)
                myList.add(d2 + r1)

                myList.add(d1 + d2)
                myList.add(d1 + r2)

                if (d2 != r1) {
                    myList.add(r2 + d1)
                    myList.add(r2 + r1)

                    myList.add(r1 + d2)
                    myList.add(r1 + r2)
                }

                Log.e("Helo+++", d2 + d1)
                Log.e("Helo+++", d2 + r1)

                Log.e("Helo+++", d1 + d2)
                Log.e("Helo+++", d1 + r2)

                Log.e("Helo+++", r2 + d1)
                Log.e("Helo+++", r2 + r1)

                Log.e("Helo+++", r1 + r2)


            } else {
                if (onesArray.contains(d1)) {
                    val i = onesArray.indexOf(d1)
                    r1 = twosArray[i]
                } else if (twosArray.contains(d1)) {
                    val i = twosArray.indexOf(d1)
                    r1 = onesArray[i]
                }


                myList.add(d1 + d1)
                myList.add(d1 + r1)
                myList.add(r1 + d1)
                myList.add(r1 + r1)
            }


            // Each jodi goes through addBid, so one already in bidItems gets the new points added
            // instead of a second entry.
            myList.forEach {
                addBid(it, stPoints)
            }
            // Cleared so the next call starts from an empty jodi list.
            myList.clear()
            bidSubmitAdapter.updateBid(bidItems, strGameSession)
        }
        x.actDigits.setText("")
        x.etPoints.setText("")


        // if list size zero not move next
        if (bidItems.size == 0) {
            x.actDigits.setText("")
            x.etPoints.setText("")
            Alerts.AlertDialogWarning(
                context,
                "Please enter valid digits"
            )
        }

        // Totals are always recomputed from bidItems, never adjusted step by step, so they stay in
        // sync after merges and removals.
        if (bidItems.size > 0) {
            val bCnt = bidItems.size.toString()
            bidCount = bidItems.size
            var bdPnt = 0
            for (amount in bidItems) {
                bdPnt += amount.biddingPoints
            }
            val bPnt = bdPnt.toString()
            pointCount = bdPnt
            x.tvbids.text = bCnt
            x.tvpoints.text = bPnt
        }
    }

    fun addBid(it: String, stPoints: String) {

        // Digits are compared as numbers, so "05" and "5" count as the same bid.
        val position = isUpdateModel(it.toInt())
        if (position >= 0) {
            Log.e("helo+++", "$position")
            val exitPositionPointUpdate = stPoints.toInt() + bidItems[position].biddingPoints
            // A merged total above 1000 drops the existing bid entirely instead of capping it. A
            // later duplicate in the same batch is then added fresh with only stPoints.
            if (exitPositionPointUpdate > 1000) {
                bidItems.removeAt(position)
                if (bidItems.size > 0) {
                    val bCnt = bidItems.size.toString()
                    bidCount = bidItems.size
                    var bdPnt = 0
                    for (amount in bidItems) {
                        bdPnt += amount.biddingPoints
                    }
                    val bPnt = bdPnt.toString()
                    pointCount = bdPnt
                    x.tvbids.text = bCnt
                    x.tvpoints.text = bPnt
                } else {
                    x.tvbids.text = "0"
                    x.tvpoints.text = "0"
                }

                Alerts.AlertDialogWarning(
                    context,
                    "Note : Bid Point can't be more than \n\u20b91000 !!!"
                )
            } else {
                val bidModelPointUpdate =
                    BidDataBody(
                        it,
                        exitPositionPointUpdate
                    )
                bidItems[position] = bidModelPointUpdate
            }
        } else {
            bidItems.add(BidDataBody(it, stPoints.toInt()))
        }
    }

    private fun isUpdateModel(stDigits: Int): Int {
        for (i in 0 until bidItems.size) {
            val bidModel = bidItems[i]
            if (bidModel.bidDigit.toInt() == stDigits) {
                return i
            }
        }
        // -1 means no bid with that digit exists yet.
        return -1
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnDelete -> {
                // The tag holds the row's index in bidItems.
                val tag = v?.tag as Int
                bidItems.removeAt(tag)
                bidSubmitAdapter.updateBid(bidItems, strGameSession)

                // Size is never negative, so totals are refreshed on every delete, including down
                // to 0 when the list empties.
                if (bidItems.size >= 0) {
                    val bCnt = bidItems.size.toString()
                    bidCount = bidItems.size
                    var bdPnt = 0
                    for (amount in bidItems) {
                        bdPnt += amount.biddingPoints
                    }
                    val bPnt = bdPnt.toString()
                    pointCount = bdPnt
                    x.tvbids.text = bCnt
                    x.tvpoints.text = bPnt
                }
            }
        }
    }

    @Throws(JSONException::class)
    private fun getProviderId(gameTypeNames: String) {
        BidApiCall.getProviderOpenCloseStatus(
            requireActivity(), mContext!!, providerResultData!!.providerId.toString(),
            retrofitApiClient!!, gameTypeNames, object : BidProviderOpenCloseStatus {
                override fun getStatus(
                    open: Boolean,
                    close: Boolean,
                    date: String,
                    id: String
                ) {
                    // providerDate is what bidSubmitDialog shows. It stays empty until this
                    // callback runs.
                    providerDate = date
                    gameTypeId = id
                    Constant.showkeyboard(requireActivity())
                }
            })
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
            })
    }


    fun submitBidRequest() {

        val stringPreference = AppPreference.getStringPreference(mContext, "userLoginId")
        val providerId = providerResultData!!.providerId
        // strGameSession is never reassigned in this class, so every submission is sent as
        // "Close".
        val bidSubmitBody =
            BidSubmitBody(stringPreference, providerId, strGameSession, bidItems)
        BidApiCall.submitFinalBids(
            bidSubmitBody, mContext!!, requireActivity(),
            retrofitApiClient!!, object : BidSubmitResponseSuccessfully {
                override fun onSubmit() {
                    afterSubmitBidClearData()
                }
            })
    }


    private fun keyboardIssueFix() {
        // Hide the bid summary while the soft keyboard takes up the screen
        val rootView = requireActivity().window.decorView.rootView
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = rootView.rootView.height

            val keypadHeight = screenHeight - r.bottom
            // Treated as keyboard open when more than 15% of the screen is covered: on a 2000px
            // screen, a visible bottom at 1400 gives 600 > 300, so the summary hides.
            if (keypadHeight > screenHeight * 0.15) {
                x.bid.llMainView.visibility = View.GONE
            } else {
                x.bid.llMainView.visibility = View.VISIBLE
            }
        }
    }
}
