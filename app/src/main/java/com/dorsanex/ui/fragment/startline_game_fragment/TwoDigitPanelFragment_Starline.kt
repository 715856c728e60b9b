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
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorsanex.R
import com.dorsanex.adapter.bid_list_submit.BidSubmitAdapter
import com.dorsanex.constant.Constant
import com.dorsanex.databinding.FragmentTwoDigitPanelBinding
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
 * Bid entry screen for a two-digit starline panel. A two-digit entry is expanded into every
 * matching three-digit entry from the panna tables, and each one is staked at the entered points.
 * It implements OnClickListener so the adapter's delete buttons report back here.
 */
class TwoDigitPanelFragment_Starline : Fragment(), View.OnClickListener {
    private lateinit var bidSubmitAdapter: BidSubmitAdapter
    private var mContext: Context? = null
    private var providerResultData: StarLineList? = null
    private var retrofitApiClient: RetrofitApiClient? = null
    lateinit var x: FragmentTwoDigitPanelBinding

    /**
     * Lookup tables for generated candidates. A three-character string becomes a bid only if it
     * appears in one of these three arrays.
     */
    private var singlePannaArray = arrayOf(
        "127", "128", "129", "120", "130", "140", "123", "124", "125", "126", "136", "137", "138", "139", "149",
        "159", "150", "160", "134", "135", "145", "146", "147", "148", "158", "168", "169", "179", "170", "180",
        "190", "236", "156", "157", "167", "230", "178", "250", "189", "234", "235", "245", "237", "238", "239",
        "249", "240", "269", "260", "270", "280", "290", "246", "247", "248", "258", "259", "278", "279", "289",
        "370", "380", "345", "256", "257", "267", "268", "340", "350", "360", "389", "470", "390", "346", "347",
        "348", "349", "359", "369", "379", "460", "489", "480", "490", "356", "357", "358", "368", "378", "450",
        "479", "560", "570", "580", "590", "456", "367", "458", "459", "469", "569", "579", "589", "670", "680",
        "690", "457", "467", "468", "478", "578", "678", "679", "689", "789", "780", "790", "890", "567", "568"
    )
    private var doublePannaArray = arrayOf(
        "118", "100", "110", "166", "112", "113", "114", "115", "116", "117", "226", "119", "200", "229", "220",
        "122", "277", "133", "224", "144", "244", "155", "228", "300", "266", "177", "330", "188", "233", "199",
        "299", "227", "255", "337", "338", "339", "448", "223", "288", "225", "334", "335", "336", "355", "400",
        "366", "466", "377", "440", "388", "488", "344", "499", "445", "446", "447", "556", "449", "477", "559",
        "550", "399", "660", "599", "455", "500", "600", "557", "558", "577", "668", "588", "688", "779", "699",
        "799", "880", "566", "800", "667", "677", "669", "778", "788", "770", "889", "899", "700", "990", "900"
    )
    private var triplePannaArray = arrayOf("000", "111", "222", "333", "444", "555", "666", "777", "888", "999")
    private var from = ""
    /**
     * The session is fixed to "Open" because the session picker is hidden in getData.
     */
    private var strGameSession = "Open"
    private var bidCount = 0
    private var pointCount = 0
    private var bidItems: ArrayList<BidDataBody> = ArrayList()
    private var gameTypeId = ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        x = FragmentTwoDigitPanelBinding.inflate(inflater, container, false)
        init()
        return x.root
    }

    /**
     * setBidAdapter must run before setClickEvent. The click handlers reach the lateinit
     * bidSubmitAdapter through createBid.
     */
    fun init() {
        mContext = activity
        this.retrofitApiClient = AuthHeaderRetrofitService.getRetrofit()
        keyboardIssueFix()
        getData()
        setBidAdapter()
        setClickEvent()
    }

    fun getData() {
        x.llSpinnerView.setVisibility(View.GONE)

        // The FROM argument is required and throws if absent. PROVIDER may be null here but is
        // dereferenced when a bid is submitted.
        this.from = requireArguments().getString("FROM")!!
        this.providerResultData = requireArguments().getSerializable("PROVIDER") as StarLineList?

    }

    fun setBidAdapter() {
        bidSubmitAdapter = BidSubmitAdapter(mContext, this)
        x.rvBidList.adapter = bidSubmitAdapter
    }

    /**
     * Clears both inputs and returns focus to the digits field, ready for the next entry.
     */
    private fun updateAdapter() {
        x.actDigits.setText("")
        x.etPoints.setText("")
        x.actDigits.requestFocus()
        bidSubmitAdapter.updateBid(bidItems, strGameSession)
    }

    /**
     * Runs after a successful submit and resets the list, the counters and both total labels to
     * zero.
     */
    fun afterSubmitBidClearData() {
        bidItems.clear()
        bidCount = 0
        pointCount = 0
        x.bid.tvpoints.text = pointCount.toString()
        x.bid.tvbids.text = bidCount.toString()
        updateAdapter()
    }

    fun setDigitValidation() {
        // If any inserted character is not an ASCII letter or digit, the whole insertion is
        // dropped. Returning null keeps the input unchanged.
        val filter =
            InputFilter { src, start, end, dest, dstart, dend ->
                for (i in start until end) {

                    if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*")
                            .matcher(src[i].toString())
                            .matches()
                    ) {
                        return@InputFilter ""
                    }
                }
                null
            }
        // The digits field holds at most 2 characters and the points field at most 5.
        x.actDigits.filters = arrayOf(filter, InputFilter.LengthFilter(2))

        x.etPoints.filters = arrayOf(filter, InputFilter.LengthFilter(5))
    }

    fun setClickEvent() {
        setDigitValidation()

        x.actDigits.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var charLength: String = s.toString()
                if (charLength.isNotEmpty()) {
                    // Moves to the points field once both digits are typed.
                    if (charLength.length == 2) {
                        x.etPoints.requestFocus()
                    }
                }
            }

        })

        x.btnAddBid.setOnClickListener {

            createBid()
        }

        x.bid.btnFinalSubmit.setOnClickListener {

            bidSubmitDialog()
        }

        x.etPoints.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {

                createBid()
            }
            // Returning false lets the keyboard's default Done handling run after the bid is
            // created.
            false
        }

    }

    private fun createBid() {
        Constant.hideKeyboard(requireActivity())
        var stDigits = requireView().findViewById<AutoCompleteTextView>(R.id.actDigits).text.toString().trim()
        var stPoints = requireView().findViewById<EditText>(R.id.etPoints).text.toString().trim()
        if (stDigits.isEmpty()) {
            requireView().findViewById<AutoCompleteTextView>(R.id.actDigits).error = "Please Enter Bid Digits!!!"
            requireView().findViewById<AutoCompleteTextView>(R.id.actDigits).requestFocus()
        } else if (stPoints.isEmpty()) {
            requireView().findViewById<EditText>(R.id.etPoints).error = "Please Enter Point!!!"
            requireView().findViewById<EditText>(R.id.etPoints).requestFocus()
        } else if (!Constant.isNotValidDigitPoint(mContext, stDigits, stPoints)) {
            // Points with a leading zero, such as "05", are rejected before parsing, so they are
            // never read as 5.
            if (stPoints.startsWith("0")) {
                dialogBoxMessage("Please enter valid point", "")
            } else {
                val points = stPoints.toInt()
                // Accepted points lie in 1..1000 inclusive.
                if (points < 1) {
                    dialogBoxMessage("Note : Bid Point can't be less than \n₹1 !!!", "cancel")
                } else if (points > 1000) {
                    dialogBoxMessage("Note : Bid Point can't be more than \n₹1000 !!!", "cancel")
                } else {
                    if (strGameSession.isEmpty()) {
                        requireView().findViewById<TextView>(R.id.tvGameSession).error = "Please Select Game Type!!!"
                        requireView().findViewById<TextView>(R.id.tvGameSession).requestFocus()
                        Alerts.AlertDialogWarning(context, "Please Select Game Type!!!")
                    } else {
                        // Passes the displayed point total and this entry's points to the balance
                        // check. Nothing is generated unless it passes; generateSpMotor checks the
                        // generated total again.
                        if (BalanceCheck.checkBalance(
                                x.bid.tvpoints,
                                stPoints.toInt(),
                                requireContext()
                            )
                        ) {
                            if (stDigits.length < 2) {
                                requireView().findViewById<AutoCompleteTextView>(R.id.actDigits).error =
                                    "Please Enter Two Digits!!!"
                                requireView().findViewById<AutoCompleteTextView>(R.id.actDigits).requestFocus()
                            } else {
                                val digits =
                                    stDigits.toCharArray() // Split into characters: [First Character, Second Character]
                                val first_Digit = digits[0].toString().toInt()
                                val second_Digit =
                                    digits[1].toString().toInt()
                                // Any entry ending in 0 is expanded, for example "50" or "00".
                                // Otherwise the first digit must be 1..9 and no greater than the
                                // second, so "35" passes and "53" or "05" is rejected.
                                if (first_Digit >= 0 && second_Digit == 0) {
                                    // A failure during expansion is swallowed, and the list keeps
                                    // whatever was built before the failure.
                                    try {
                                        generateSpMotor(stDigits, stPoints)
                                    } catch (e: Exception) {
                                        // IgnoreException
                                    }
                                } else if (first_Digit > second_Digit) {
                                    requireView().findViewById<AutoCompleteTextView>(R.id.actDigits).error =
                                        "Please Enter Valid Digits!!!"
                                    requireView().findViewById<AutoCompleteTextView>(R.id.actDigits).requestFocus()
                                } else if (first_Digit == 0) {
                                    requireView().findViewById<AutoCompleteTextView>(R.id.actDigits).error =
                                        "Please Enter Valid Digits!!!"
                                    requireView().findViewById<AutoCompleteTextView>(R.id.actDigits).requestFocus()
                                } else {

                                    try {
                                        generateSpMotor(stDigits, stPoints)
                                    } catch (e: Exception) {
                                        // Ignore Exception
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun addData(digit: String, stPoints: String) {
        val bidItem = BidDataBody(digit, stPoints.toInt())
        bidItems.add(bidItem)
    }


    /**
     * Replaces the current list rather than appending to it. Each new entry discards the
     * previously generated bids. Example for "24" at 10 points: pass one gives 240, 244, 245, 246,
     * 247, 248, 249; pass three gives 124, 224; pass four gives 234 and 244 again. After
     * de-duplication that is 10 bids totalling 100 points.
     */
    private fun generateSpMotor(stDigits: String, stPoints: String) {
        bidItems.clear()
        bidSubmitAdapter.updateBid(bidItems, strGameSession)

        val length = stDigits.length
        val chars = stDigits.toCharArray() // Split into characters
        val firstChar: Char = chars[0] // First Character Ex:- 2
        val secontChar: Char = chars[1] // Seconte Character Ex:- 4
        val first_Digit = chars[0].toString().toInt()
        val second_Digit = chars[1].toString().toInt()
        val sup_Digit = chars[1].toString().toInt() - chars[0].toString().toInt() // Difference between the two digits

        val fixedfirstTwo = "" + firstChar + secontChar


        for (great_x in 0..9) {

            // Appends a third digit that is 0 or no smaller than the second digit, keeping the
            // entry as the first two characters.
            if (great_x >= second_Digit || great_x == 0) {
                var stnew = fixedfirstTwo + great_x
                if (singlePannaArray.contains(stnew)) {
                    addData(stnew, stPoints)
                }
                if (doublePannaArray.contains(stnew)) {
                    addData(stnew, stPoints)
                }
                if (triplePannaArray.contains(stnew)) {
                    addData(stnew, stPoints)
                }


            }
        }

        // Only for "00": a leading digit 0..9 is prepended, giving 000 and 100 through 900.
        if (first_Digit == 0 && second_Digit == 0) {
            for (less_x in 0..9) {
                var stnew = less_x.toString() + fixedfirstTwo
                if (singlePannaArray.contains(stnew)) {
                    addData(stnew, stPoints)
                }
                if (doublePannaArray.contains(stnew)) {
                    addData(stnew, stPoints)
                }
                if (triplePannaArray.contains(stnew)) {
                    addData(stnew, stPoints)
                }
            }
        }


        for (less_x in 1..9) {

            // Prepends a digit from 1 up to the first digit, keeping the entry as the last two
            // characters.
            if (less_x <= first_Digit) {

                var stnew = less_x.toString() + fixedfirstTwo
                if (singlePannaArray.contains(stnew)) {
                    addData(stnew, stPoints)
                }
                if (doublePannaArray.contains(stnew)) {
                    addData(stnew, stPoints)
                }
                if (triplePannaArray.contains(stnew)) {
                    addData(stnew, stPoints)
                }

            }
        }


        for (great_x in 0..9) {
            // Inserts a middle value y from first+1 to first+10 between the two digits. Once y
            // reaches 10, the string is four characters long and matches no table.
            val y = first_Digit + great_x + 1
            if (first_Digit <= y) {
                var stnew = "" + first_Digit + y + second_Digit
                if (singlePannaArray.contains(stnew)) {
                    addData(stnew, stPoints)
                }
                if (doublePannaArray.contains(stnew)) {
                    addData(stnew, stPoints)
                }
                if (triplePannaArray.contains(stnew)) {
                    addData(stnew, stPoints)
                }
            }
        }

        // Get unique values from the list
        val seen = HashSet<String>()
        val list: MutableList<BidDataBody> = java.util.ArrayList()
        for (e in bidItems) {
            if (seen.add(e.bidDigit)) {
                list.add(e)
            }
        }
        val newList: List<BidDataBody> = list
        bidItems.clear()
        bidItems.addAll(newList)
        bidSubmitAdapter.updateBid(bidItems, strGameSession)
        x.etPoints.setText("")
        x.actDigits.setText("")
        // An empty result means no candidate matched any table.
        if (bidItems.isEmpty()) {
            dialogBoxMessage("Please Enter Valid Digit", "Cancel")
        }

        // The count label shows the number of bids, and the points label shows the sum of each
        // bid's points.
        if (bidItems.size > 0) {
            val bCnt = bidItems.size.toString()
            bidCount = bidItems.size
            var bdPnt = 0
            for (p in bidItems) {
                bdPnt += p.biddingPoints
            }
            val bPnt = bdPnt.toString()
            pointCount = bdPnt
            x.bid.tvbids.text = bCnt
            x.bid.tvpoints.text = bPnt
            // The balance is checked again on the generated total, since one entry makes several bids.
            if (!BalanceCheck.checkBalance(x.bid.tvpoints, 0, requireContext())) {
                afterSubmitBidClearData()
            }
        }

    }

    private fun dialogBoxMessage(string: String, s: String) {

        Alerts.AlertDialogWarning(
            mContext,
            string
        )

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnDelete -> {
                // The tag holds the row's index in bidItems, as set by the adapter. It must still
                // be in range, or removeAt throws.
                val i = v.tag as Int
                bidItems.removeAt(i)
                bidSubmitAdapter.updateBid(bidItems, strGameSession)
                if (bidItems.size > 0) {
                    val bCnt: String = bidItems.size.toString()
                    bidCount = bidItems.size
                    var bdPnt = 0
                    for (p in bidItems) {
                        bdPnt += p.biddingPoints
                    }

                    val bPnt = bdPnt.toString()
                    pointCount = bdPnt

                    x.bid.tvbids.text = bCnt
                    x.bid.tvpoints.text = bPnt
                } else {
                    bidCount = 0
                    pointCount = 0
                    x.bid.tvbids.text = bidCount.toString()
                    x.bid.tvpoints.text = pointCount.toString()
                }

            }
        }
    }


    private fun getProviderId(gameTypeNames: String) {
        BidApiCall.getStarLineProviderId(
            requireActivity(),
            mContext!!,
            retrofitApiClient!!,
            gameTypeNames,
            object : BidProviderOpenCloseStatus {
                // Stores the provider id and reopens the keyboard.
                override fun getStatus(gameStatusOpen: Boolean, gameStatusClose: Boolean, updateTime: String, providerId: String) {
                    gameTypeId = providerId
                    Constant.showkeyboard(requireActivity())
                }
            })

    }

    /**
     * The dialog title combines FROM with the provider name, and it shows the current count and
     * point totals. Confirming it sends the bids.
     */
    private fun bidSubmitDialog() {
        val bidOpenCloseDialog = BidOpenCloseDialog()
        bidOpenCloseDialog.startLineSubmitBidDialog(
            mContext!!,
            "$from - ${providerResultData!!.providerName}",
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
     * Sends the stored login id, the provider id, the session and the current list. The list is
     * cleared only after the server reports success.
     */
    fun submitBidRequest() {
        val userId = AppPreference.getStringPreference(mContext, "userLoginId")
        val bidSubmitBody =
            BidSubmitBody(
                userId,
                providerResultData!!.providerId,
                strGameSession,
                bidItems
            )
        BidApiCall.submitStarLineFinalBids(bidSubmitBody, mContext!!, requireActivity(), retrofitApiClient!!, object : BidSubmitResponseSuccessfully {
            override fun onSubmit() {
                afterSubmitBidClearData()
            }
        })
    }

    /**
     * Treats the window as having the keyboard open when more than 15% of the screen height is
     * hidden below the visible frame. While it is open, the bottom bid bar is hidden. Example:
     * with a screen height of 2000 and r.bottom of 1300, the hidden 700 exceeds 300, so the bar is
     * hidden.
     */
    private fun keyboardIssueFix() {
        val rootView = requireActivity().window.decorView.rootView
        // The listener is registered on the activity's root view and reads the binding every time
        // layout changes.
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)

            val screenHeight = rootView.rootView.height
            val keypadHeight = screenHeight - r.bottom
            if (keypadHeight > screenHeight * 0.15) {
                x.bid.llMainView.visibility = View.GONE
            } else {
                x.bid.llMainView.visibility = View.VISIBLE
            }
        }

    }

}
