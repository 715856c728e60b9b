/*
 * Lets the user build a batch of Starline bids from one entered digit and a point value, expanding
 * the digit into three-digit entries taken from fixed tables according to which of the SP, DP and
 * TP checkboxes are ticked. onCreateView inflates the binding, and init then reads the arguments,
 * attaches the BidSubmitAdapter and installs input filters and listeners. Adding a bid validates
 * both inputs and checks the balance, then replaces bidItems with the generated entries and
 * updates the bid and point totals in the summary bar. Deleting a row through onClick recomputes
 * those totals. The final submit button opens a confirmation dialog whose callback posts bidItems
 * with the session and clears the batch when the submit callback fires.
 */
package com.dorsanex.ui.fragment.startline_game_fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorsanex.R
import com.dorsanex.adapter.bid_list_submit.BidSubmitAdapter
import com.dorsanex.constant.Constant
import com.dorsanex.databinding.FragmentSpDpTpBinding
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
import com.dorsanex.utils.ConnectionDetector
import java.util.ArrayList
import java.util.regex.Pattern

/**
 * The fragment itself is passed to BidSubmitAdapter in setBidAdapter, and onClick reacts only to
 * views whose id is btnDelete, reading their tag as a list index.
 */
class SpDpTpFragment_Starline : Fragment(), View.OnClickListener {

    /**
     * Set from activity in init; the dialog and submit calls dereference it with !!, so they rely
     * on init having run while the fragment is attached.
     */
    private var mContext: Context? = null
    /**
     * Assigned in onCreateView before init runs; because it is lateinit, any access before that
     * throws.
     */
    lateinit var x: FragmentSpDpTpBinding
    /**
     * Read from the PROVIDER argument in getData; its providerName titles the confirmation dialog
     * and its providerId goes into the submit body, and both uses dereference it with !!.
     */
    private var providerResultData: StarLineList? = null


    /**
     * Created in setBidAdapter; every change to the list reaches the screen only through updateBid
     * with the current bidItems and session.
     */
    private lateinit var bidSubmitAdapter: BidSubmitAdapter

    /**
     * Obtained in init and passed with !! to the submit call.
     */
    private var retrofitApiClient: RetrofitApiClient? = null
    private var cd: ConnectionDetector? = null
    /**
     * Taken from the FROM argument and shown in front of the provider name in the confirmation
     * dialog title.
     */
    private var from = ""

    /**
     * Passed as the game session to the adapter, the confirmation dialog and the submit body.
     */
    private var strGameSession = "Open"

    /**
     * Row count of bidItems after the last generate or delete; passed to the confirmation dialog.
     */
    private var bidCount: Int = 0
    /**
     * Sum of biddingPoints over bidItems, so 13 rows at 10 points give 130; passed to the
     * confirmation dialog.
     */
    private var pointCount: Int = 0

    /**
     * The current batch; generateSpMotor clears it before filling it, so adding a bid replaces the
     * previous batch instead of appending to it, and onClick removes single rows by index.
     */
    private var bidItems = ArrayList<BidDataBody>()

    private var gameTypeId = ""

    /**
     * Used when cbSp is ticked and the digit is 0; the nine arrays that follow play the same part
     * for digits 1 to 9, and each holds twelve entries. Example: 127 has digits summing to 10,
     * which ends in this table's digit 0.
     */
    private var singlePannaZeros =
        arrayOf("127", "136", "145", "190", "235", "280", "370", "389", "460", "479", "569", "578")
    private var singlePannaOnes =
        arrayOf("128", "137", "146", "236", "245", "290", "380", "470", "489", "560", "579", "678")
    private var singlePannaTwos =
        arrayOf("129", "138", "147", "156", "237", "246", "345", "390", "480", "570", "589", "679")
    private var singlePannaThrees =
        arrayOf("120", "139", "148", "157", "238", "247", "256", "346", "490", "580", "670", "689")
    private var singlePannaFours =
        arrayOf("130", "149", "158", "167", "239", "248", "257", "347", "356", "590", "680","789")
    private var singlePannaFives =
        arrayOf("140", "159", "168", "230", "249", "258", "267", "348", "357", "456", "690", "780")
    private var singlePannaSixes =
        arrayOf("123", "150", "169", "178", "240", "259", "268", "349", "358", "367", "457", "790")
    private var singlePannaSevens =
        arrayOf("124", "160", "278", "179", "250", "269", "340", "359", "368", "458", "467", "890")
    private var singlePannaEights =
        arrayOf("125", "134", "170", "189", "260", "279", "350", "369", "468", "378", "459", "567")
    private var singlePannaNines =
        arrayOf("126", "135", "180", "234", "270", "289", "360", "379", "450", "469", "478", "568")
    /**
     * Used when cbDp is ticked and the digit is 0; the nine arrays that follow cover digits 1 to
     * 9, and each holds nine entries, for example 118 summing to 10.
     */
    private var doublePannaZeros =
        arrayOf("118", "226", "244", "299", "334", "488", "550", "668", "677")
    private var doublePannaOnes =
        arrayOf("100", "119", "155", "227", "335", "344", "399", "588", "669")
    private var doublePannaTwos =
        arrayOf("110", "200", "228", "255", "336", "499", "660", "688", "778")
    private var doublePannaThrees =
        arrayOf("166", "229", "300", "337", "355", "445", "599", "779", "788")
    private var doublePannaFours =
        arrayOf("112", "220", "266", "338", "400", "446", "455", "699", "770")
    private var doublePannaFives =
        arrayOf("113", "122", "177", "339", "366", "447", "500", "799", "889")
    private var doublePannaSixes =
        arrayOf("600", "114", "277", "330", "448", "466", "556", "880", "899")
    private var doublePannaSevens =
        arrayOf("115", "133", "188", "223", "377", "449", "557", "566", "700")
    private var doublePannaEights =
        arrayOf("116", "224", "233", "288", "440", "477", "558", "800", "990")
    private var doublePannaNines =
        arrayOf("117", "144", "199", "225", "388", "559", "577", "667", "900")


    /**
     * Triple entries added when cbTp is ticked, one for each digit case in generateSpMotor, t0 for
     * "0" through t9 for "9". Each digit sum ends in its digit: t1 "777" sums to 21 and t4 "888"
     * sums to 24.
     */
    private var t0 = "000"
    private var t1 = "777"
    private var t2 = "444"
    private var t3 = "111"
    private var t4 = "888"
    private var t5 = "555"
    private var t6 = "222"
    private var t7 = "999"
    private var t8 = "666"
    private var t9 = "333"

    /**
     * The returned root is what requireView later yields to the findViewById calls in createBid
     * and generateSpMotor.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        x = FragmentSpDpTpBinding.inflate(inflater, container, false)
        init()
        return x.root
    }

    /**
     * Order matters here: the context and Retrofit client are set first, getData fills from and
     * providerResultData, and the adapter must exist before updateAdapter or generateSpMotor call
     * updateBid. setClickEvent installs the filters and listeners last.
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

        // The spinner row is hidden outright because the session stays fixed at strGameSession.
        x.llSpinnerView.visibility = View.GONE
        // requireArguments throws if the fragment has no arguments, and the !! throws if FROM is
        // missing.
        from = requireArguments().getString("FROM")!!
        providerResultData = requireArguments().getSerializable("PROVIDER") as StarLineList?

    }

    fun setBidAdapter() {
        bidSubmitAdapter = BidSubmitAdapter(mContext, this)
        x.rvBidList.adapter = bidSubmitAdapter
    }

    /**
     * Clears both inputs and returns focus to the digit field for the next entry, then redraws the
     * list.
     */
    private fun updateAdapter() {
        x.actDigits.setText("")
        x.etPoints.setText("")
        x.actDigits.requestFocus()
        bidSubmitAdapter.updateBid(bidItems, strGameSession)
    }

    /**
     * Runs from the submit callback: it empties the batch, zeroes both counters and their summary
     * texts, then resets the inputs and list through updateAdapter.
     */
    fun afterSubmitBidClearData() {
        bidItems.clear();
        bidCount = 0
        pointCount = 0
        x.bid.tvpoints.setText(pointCount.toString())
        x.bid.tvbids.setText(bidCount.toString())
        updateAdapter()
    }

    fun setDigitValidation() {

        // Checks each inserted character against letters and digits. If any character fails, the
        // whole insertion becomes "" and nothing is inserted, while returning null keeps the input
        // as typed. For example, "1a" passes but a pasted "1-" is dropped entirely.
        val filter = InputFilter { source, start, end, _, _, _ ->
            for (k in start until end) {
                if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*")
                        .matcher(
                            source[k].toString()
                        ).matches()
                ) {
                    return@InputFilter ""
                }
            }

            null
        }

        // The length caps allow one character for the digit and five for the points, so the
        // largest possible value, 99999, still fits an Int for toInt.
        x.actDigits.filters = arrayOf(filter, InputFilter.LengthFilter(1))
        x.etPoints.filters = arrayOf(filter, InputFilter.LengthFilter(5))
    }

    fun setClickEvent() {
        setDigitValidation()
        //Final Submit
        x.bid.btnFinalSubmit.setOnClickListener {
            bidSubmitDialog()
        }

        x.btnAddBid.setOnClickListener {
            createBid()
        }

        x.etPoints.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    createBid()
                }
                // Returning false marks the action as not consumed, so the system's default
                // handling for Done still runs after createBid.
                return false
            }
        })

        x.actDigits.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Once the digit field holds its single allowed character, focus moves to the points
            // field; clearing the field leaves focus where it is.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val charLength = s.toString()
                if (charLength.isNotEmpty()) {
                    val cl = charLength.length
                    if (cl == 1) {
                        x.etPoints.requestFocus()
                    }
                }
            }
        })
    }


    /**
     * Checks run in this order: empty digit, empty points, Constant.isNotValidDigitPoint, a
     * leading zero, the range 1 to 1000, the session, then the balance. Each failure stops with a
     * field error or a warning dialog, and bids are generated only when checkBalance returns true.
     */
    private fun createBid() {

        Constant.hideKeyboard(requireActivity())
        val stDigits =
            requireView().findViewById<AutoCompleteTextView>(R.id.actDigits).text.toString()
                .trim()
        val stPoints = requireView().findViewById<EditText>(R.id.etPoints).text.toString().trim()

        if (stDigits.isEmpty()) {
            requireView().findViewById<AutoCompleteTextView>(R.id.actDigits).error =
                "Please Bid Digit!!!"
            requireView().findViewById<AutoCompleteTextView>(R.id.actDigits).requestFocus()
            return
        } else if (stPoints.isEmpty()) {
            requireView().findViewById<EditText>(R.id.etPoints).error = "Please Enter Point!!!"
            requireView().findViewById<EditText>(R.id.etPoints).requestFocus()
            return
        } else if (Constant.isNotValidDigitPoint(mContext, stDigits, stPoints)) {
            return
        } else {
            // A leading zero rejects both "0" and padded values such as "050" before the range
            // checks parse the text.
            if (stPoints.startsWith("0")) {
                dialogBoxMessage("Please enter valid point", "")
                return
            } else if (stPoints.toInt() < 1) {
                dialogBoxMessage("Note : Bid Point can't be less than \n₹1 !!!", "")
                return
            } else if (stPoints.toInt() > 1000) {
                dialogBoxMessage("Note : Bid Point can't be more than \n₹1000 !!!", "")
                return
            } else if (strGameSession.isEmpty()) {
                requireView().findViewById<TextView>(R.id.tvGameSession).error =
                    "Please Select Game Type!!!"
                requireView().findViewById<TextView>(R.id.tvGameSession).requestFocus()
                Alerts.AlertDialogWarning(context, "Please Select Game Type!!!")

                return
            } else if (BalanceCheck.checkBalance(x.bid.tvpoints, stPoints.toInt(), requireContext())) {
                generateSpMotor(stDigits, stPoints)
            }


        }


    }


    /**
     * Appends one row and parses point again for each row, so every row of a batch carries the
     * same entered value.
     */
    fun addData(bid: String, point: String) {
        var bidItem = BidDataBody(bid, point.toInt())
        bidItems.add(bidItem)
    }


    /**
     * Always starts by clearing the batch and the summary, so even the path where no checkbox is
     * ticked leaves an empty list. For each ticked box it then appends entries in this order: the
     * SP table (12), the DP table (9), then the triple (1). For example, "3" with all three boxes
     * ticked gives singlePannaThrees, doublePannaThrees and "111", which makes 22 rows.
     */
    private fun generateSpMotor(stDigits: String, stPoints: String) {
        bidItems.clear()
        bidCount = 0
        pointCount = 0
        x.bid.tvbids.text = "0"
        x.bid.tvpoints.text = "0"
        bidSubmitAdapter.updateBid(bidItems, strGameSession)
        if (!requireView().findViewById<CheckBox>(R.id.cbSp).isChecked && !requireView().findViewById<CheckBox>(R.id.cbDp).isChecked && !requireView().findViewById<CheckBox>(
                R.id.cbTp
            ).isChecked
        ) {
            Alerts.AlertDialogWarning(context, "Please Select SP, DP or TP CheckBox")
            return
        } else {
            // A value outside "0" to "9", such as a letter the input filter lets through, matches
            // no branch and leaves bidItems empty, which leads to the "Please enter valid digits"
            // dialog below.
            when (stDigits) {
                "0" -> {
                    if (requireView().findViewById<CheckBox>(R.id.cbSp).isChecked) {
                        for (bid in singlePannaZeros) {
                            addData(bid, stPoints)
                        }

                    }
                    if (requireView().findViewById<CheckBox>(R.id.cbDp).isChecked) {
                        for (bid in doublePannaZeros) {
                            addData(bid, stPoints)
                        }

                    }


                    if (requireView().findViewById<CheckBox>(R.id.cbTp).isChecked) {
                        addData(t0, stPoints)
                    }


                }

                "1" -> {
                    if (requireView().findViewById<CheckBox>(R.id.cbSp).isChecked) {
                        for (bid in singlePannaOnes) {
                            addData(bid, stPoints)
                        }

                    }
                    if (requireView().findViewById<CheckBox>(R.id.cbDp).isChecked) {
                        for (bid in doublePannaOnes) {
                            addData(bid, stPoints)
                        }

                    }
                    if (requireView().findViewById<CheckBox>(R.id.cbTp).isChecked) {
                        addData(t1, stPoints)
                    }

                }

                "2" -> {
                    if (requireView().findViewById<CheckBox>(R.id.cbSp).isChecked) {
                        for (bid in singlePannaTwos) {
                            addData(bid, stPoints)
                        }

                    }
                    if (requireView().findViewById<CheckBox>(R.id.cbDp).isChecked) {
                        for (bid in doublePannaTwos) {
                            addData(bid, stPoints)
                        }

                    }


                    if (requireView().findViewById<CheckBox>(R.id.cbTp).isChecked) {
                        addData(t2, stPoints)
                    }


                }

                "3" -> {
                    if (requireView().findViewById<CheckBox>(R.id.cbSp).isChecked) {
                        for (bid in singlePannaThrees) {
                            addData(bid, stPoints)
                        }

                    }
                    if (requireView().findViewById<CheckBox>(R.id.cbDp).isChecked) {
                        for (bid in doublePannaThrees) {
                            addData(bid, stPoints)
                        }

                    }


                    if (requireView().findViewById<CheckBox>(R.id.cbTp).isChecked) {
                        addData(t3, stPoints)
                    }

                }
                "4" -> {
                    if (requireView().findViewById<CheckBox>(R.id.cbSp).isChecked) {
                        for (bid in singlePannaFours) {
                            addData(bid, stPoints)
                        }

                    }
                    if (requireView().findViewById<CheckBox>(R.id.cbDp).isChecked) {
                        for (bid in doublePannaFours) {
                            addData(bid, stPoints)
                        }

                    }


                    if (requireView().findViewById<CheckBox>(R.id.cbTp).isChecked) {
                        addData(t4, stPoints)
                    }

                }
                "5" -> {
                    if (requireView().findViewById<CheckBox>(R.id.cbSp).isChecked) {
                        for (bid in singlePannaFives) {
                            addData(bid, stPoints)
                        }

                    }
                    if (requireView().findViewById<CheckBox>(R.id.cbDp).isChecked) {
                        for (bid in doublePannaFives) {
                            addData(bid, stPoints)
                        }

                    }


                    if (requireView().findViewById<CheckBox>(R.id.cbTp).isChecked) {
                        addData(t5, stPoints)
                    }

                }
                "6" -> {
                    if (requireView().findViewById<CheckBox>(R.id.cbSp).isChecked) {
                        for (bid in singlePannaSixes) {
                            addData(bid, stPoints)
                        }

                    }
                    if (requireView().findViewById<CheckBox>(R.id.cbDp).isChecked) {
                        for (bid in doublePannaSixes) {
                            addData(bid, stPoints)
                        }

                    }


                    if (requireView().findViewById<CheckBox>(R.id.cbTp).isChecked) {
                        addData(t6, stPoints)
                    }

                }

                "7" -> {
                    if (requireView().findViewById<CheckBox>(R.id.cbSp).isChecked) {
                        for (bid in singlePannaSevens) {
                            addData(bid, stPoints)
                        }

                    }
                    if (requireView().findViewById<CheckBox>(R.id.cbDp).isChecked) {
                        for (bid in doublePannaSevens) {
                            addData(bid, stPoints)
                        }

                    }



                    if (requireView().findViewById<CheckBox>(R.id.cbTp).isChecked) {
                        addData(t7, stPoints)
                    }

                }

                "8" -> {
                    if (requireView().findViewById<CheckBox>(R.id.cbSp).isChecked) {
                        for (bid in singlePannaEights) {
                            addData(bid, stPoints)
                        }

                    }
                    if (requireView().findViewById<CheckBox>(R.id.cbDp).isChecked) {
                        for (bid in doublePannaEights) {
                            addData(bid, stPoints)
                        }

                    }



                    if (requireView().findViewById<CheckBox>(R.id.cbTp).isChecked) {
                        addData(t8, stPoints)
                    }

                }

                "9" -> {
                    if (requireView().findViewById<CheckBox>(R.id.cbSp).isChecked) {
                        for (bid in singlePannaNines) {
                            addData(bid, stPoints)
                        }

                    }
                    if (requireView().findViewById<CheckBox>(R.id.cbDp).isChecked) {
                        for (bid in doublePannaNines) {
                            addData(bid, stPoints)
                        }

                    }



                    if (requireView().findViewById<CheckBox>(R.id.cbTp).isChecked) {
                        addData(t9, stPoints)
                    }

                }


            }

            // The list is redrawn and both inputs are cleared before counting, so the fields end
            // up empty whether or not any rows were added.
            bidSubmitAdapter.updateBid(bidItems, strGameSession)
            x.etPoints.setText("")
            x.actDigits.setText("")

            if (bidItems.size == 0) {
                requireView().findViewById<EditText>(R.id.etPoints).setText("")
                requireView().findViewById<AutoCompleteTextView>(R.id.actDigits).setText("")
                dialogBoxMessage("Please enter valid digits", "")
            }

            // bidCount becomes the row count and pointCount the sum of biddingPoints. For example,
            // 22 rows at 10 points show "22" bids and "220" points.
            if (bidItems.size > 0) {

                val bCnt = bidItems.size
                pointCount = bCnt

                bidCount = bidItems.size

                var bdPnt = 0

                bidItems.forEach { item ->
                    bdPnt = bdPnt + item.biddingPoints
                }

                val bPnt = bdPnt.toString()
                pointCount = bdPnt
                x.bid.tvbids?.text = bCnt.toString()
                x.bid.tvpoints?.text = bPnt

            }
        }

    }


    /**
     * Only the first argument is shown, as a warning dialog on mContext.
     */
    private fun dialogBoxMessage(string: String, empty: String) {
        Alerts.AlertDialogWarning(mContext, string)
    }


    /**
     * The btnDelete tag is cast to Int and used as the row position for removeAt. After the list
     * is redrawn, the totals are recomputed the same way as in generateSpMotor, or reset to 0 when
     * the last row is gone, and the submit button text is reset to "Submit" in both cases.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            if (v.id == R.id.btnDelete) {
                val index = v.tag as Int
                bidItems.removeAt(index)
                bidSubmitAdapter.updateBid(bidItems, strGameSession)
                if (bidItems.size > 0) {
                    val bCnt = bidItems.size.toString()
                    bidCount = bidItems.size
                    var bdPnt = 0

                    bidItems.forEach { item ->
                        bdPnt = bdPnt + item.biddingPoints
                    }

                    val bPnt = bdPnt.toString()
                    pointCount = bdPnt

                    x.bid.btnFinalSubmit.text = "Submit"
                    x.bid.tvbids?.text = bCnt
                    x.bid.tvpoints?.text = bPnt
                } else {
                    bidCount = 0
                    pointCount = 0
                    x.bid.tvbids?.text = "0"
                    x.bid.tvpoints?.text = "0"
                    x.bid.btnFinalSubmit.text = "Submit"
                }
            }
        }
    }

    /***
     * Looks up the star line provider id for the given game type and keeps it in gameTypeId
     */
    private fun getProviderId(gameTypeNames: String) {

        BidApiCall.getStarLineProviderId(requireActivity(),
            mContext!!, retrofitApiClient!!, gameTypeNames,
            object : BidProviderOpenCloseStatus {
                override fun getStatus(open: Boolean, close: Boolean, date: String, id: String) {
                    gameTypeId = id
                    Constant.showkeyboard(requireActivity())
                }

            })
    }

    /**
     * dialog box for Alert Before Submit Bid
     * .
     */
    private fun bidSubmitDialog() {
        // The dialog receives the title "from - providerName", both totals, the session and the
        // live bidItems list. Its confirm callback is the only path to submitBidRequest.
        val dialog = BidOpenCloseDialog()
        dialog.startLineSubmitBidDialog(mContext!!,
            "$from - " + providerResultData!!.providerName,
            bidCount,
            pointCount,
            strGameSession,
            bidItems,
            object : BidFinalDialogOpenInterface
            {/**
             * call on Submit Data Method
             */
                override fun onSubmitData() {
                    submitBidRequest()
                }
            })
    }

    /***
     *  Submit Bid Request Api and Bid Success Response get
     *  call afterSubmitBidClearData Method data
     */
    fun submitBidRequest() {
        // The login id comes from stored preferences. The body carries the live bidItems list, and
        // the batch is cleared only when onSubmit is called back.
        val userLoginId = AppPreference.getStringPreference(mContext, "userLoginId")
        val providerId = providerResultData!!.providerId
        val body = BidSubmitBody(userLoginId, providerId, strGameSession, bidItems)

        BidApiCall.submitStarLineFinalBids(
            body,
            mContext!!,
            requireActivity(),
            retrofitApiClient!!,
            object : BidSubmitResponseSuccessfully {
                override fun onSubmit() {
                    afterSubmitBidClearData()
                }
            })
    }

    // Hides the bid summary bar while the soft keyboard takes up the screen
    private fun keyboardIssueFix() {
        // The listener sits on the activity's decor root and runs on every global layout pass. The
        // gap between the root height and the bottom of the visible frame is treated as the
        // keyboard height, and a gap of more than 15% hides the bar. For example, with a height of
        // 2000, a bottom of 1200 gives a gap of 800, which is over 300, so the bar is hidden; a
        // bottom of 1900 gives 100, so it is shown.
        val rootView = requireActivity().window.decorView.rootView
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight: Int = rootView.rootView.height
            val keypadHeight = screenHeight - r.bottom
            if (keypadHeight > screenHeight * 0.15) {
                x.bid.llMainView?.visibility = View.GONE
            } else {
                x.bid.llMainView?.visibility = View.VISIBLE
            }
        }
    }

}
