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
import android.view.ViewTreeObserver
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
 * Bid entry screen for double pana numbers; it uses the single pana layout binding. Bids build up
 * in bidItems until a final submit sends them all in one request.
 */
class DoublePannaFragmentDashBoard() : Fragment(), View.OnClickListener {
    lateinit var x: FragmentSinglePanaBinding
    private var mContext: Context? = null
    private var providerResultData: DashBoardResult? = null
    private var isOpen: Boolean = false
    private var isClose: Boolean = false
    private var retrofitApiClient: RetrofitApiClient? = null
    private var bidCount = 0
    private var pointCount = 0
    private var from = ""
    private var strGameSession = ""

    private var bidItems: ArrayList<BidDataBody> = ArrayList()
    val myList = ArrayList<String>()
    private lateinit var bidSubmitAdapter: BidSubmitAdapter
    private var gameTypeId = ""
    private var providerDate = ""
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before init(), because every step in init reads or writes views
        // through x.
        x =
            FragmentSinglePanaBinding.inflate(inflater, container, false)
        init()
        return x.root
    }

    fun init() {
        mContext = activity
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit()
        x.tvTitleDigits.text = getString(R.string.enter_double_pana)
        keyboardIssueFix()
        getData()
        setBidAdapter()
        setClickEvent()
    }


    fun getData() {
        // The "From" argument must be present, or !! throws. Provider data and open/close flags
        // are read only when it equals "KuberDashboard"; otherwise they keep their defaults and
        // the session stays empty.
        from = requireArguments().getString("From")!!
        if (from == "KuberDashboard") {
            providerResultData =
                requireArguments().getSerializable("PROVIDER") as DashBoardResult?
            isOpen = requireArguments().getBoolean("isOpen")
            isClose = requireArguments().getBoolean("isClose")
            // isOpen takes priority, so the session is "Open" whenever isOpen is true, even if
            // isClose is also true.
            strGameSession = if (isOpen) "Open" else "Close"
            x.tvGameSession.text = strGameSession
            getProviderId("Double Pana")
        }
    }

    fun setBidAdapter() {
        bidSubmitAdapter = BidSubmitAdapter(mContext, this)
        x.rvBidList.apply {
            adapter = bidSubmitAdapter
        }
    }


    /**
     * Returns the index of the first bid whose digits are numerically equal to stDigits, or -1.
     * createBid uses it to merge a repeated number into one row.
     */
    private fun isUpdateModel(stDigits: Int): Int {
        for (i in 0 until bidItems.size) {
            if (bidItems[i].bidDigit.toInt() == stDigits) {
                return i
            }
        }
        return -1
    }

    private fun updateAdapter() {
        x.actDigits.setText("")
        x.etPoints.setText("")
        x.actDigits.requestFocus()

        bidSubmitAdapter.updateBid(bidItems!!, strGameSession)
    }

    /**
     * bidCount is re-read from the list size rather than incremented, because merging into an
     * existing row adds points without adding a bid. pointCount is a running total that the caller
     * adjusts by the delta.
     */
    private fun updateBidCount(point: Int, isPlus: Boolean) {
        bidCount = bidItems.size
        if (isPlus) {
            pointCount += point
        } else {
            pointCount -= point
        }
        x!!.bid.tvpoints.text = pointCount.toString()
        x!!.bid.tvbids.text = bidCount.toString()
        updateAdapter()

    }

    /**
     * Runs only from the successful-submit callback, so a failed request keeps the list for
     * another try.
     */
    fun afterSubmitBidClearData() {
        bidItems.clear()
        bidCount = 0
        pointCount = 0
        x!!.bid.tvpoints.text = pointCount.toString()
        x!!.bid.tvbids.text = bidCount.toString()
        updateAdapter()
    }

    fun setDigitValidation() {
        // Set input filter to allow only letters and numbers
        val inputFilter =
            InputFilter { source, start, end, _, _, _ ->
                for (i in start until end) {
                    // Every typed or pasted character must be a letter or digit. If any one fails,
                    // the whole insertion is replaced by "", and returning null keeps the input as
                    // typed.
                    if (!Pattern.compile(
                            "[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*"
                        ).matcher(source[i].toString()).matches()
                    ) {
                        return@InputFilter ""
                    }
                }
                null
            }
        // Digits are capped at 3 characters, one pana, and points at 5.
        x!!.actDigits.filters = arrayOf(inputFilter, InputFilter.LengthFilter(3))
        x!!.etPoints.filters = arrayOf(inputFilter, InputFilter.LengthFilter(5))

    }

    private fun setClickEvent() {
        setDigitValidation()
        x!!.actDigits.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Validation runs only once the third digit arrives. An invalid pana clears the field,
            // which fires both text watchers again with empty text.
            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val charLength = s.toString()
                if (charLength.isNotEmpty() && charLength.length == 3) {
                    if (!checkBidValidOrNot()) {
                        x!!.actDigits.error = "Please Enter Valid Pana"
                        x!!.actDigits.requestFocus()
                        x!!.actDigits.setText("")
                        return
                    } else {
                        x!!.etPoints.requestFocus()
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })
        x!!.clSelectGameType.setOnClickListener {

            bidSelectTypeDialog()
        }

        x!!.btnAddBid.setOnClickListener {
            createBid()
        }

        x!!.etPoints.setOnEditorActionListener { p0, p1, p2 ->
            if (p1 == EditorInfo.IME_ACTION_DONE) {
                createBid()
            }
            // Returning false lets the keyboard also carry out its default action after the bid is
            // added.
            false
        }

        x.bid.btnFinalSubmit.setOnClickListener {
            bidSubmitDialog()
        }
        // This is a second watcher on the same field, so each change both refreshes suggestions
        // and runs the 3-digit check above.
        x.actDigits.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // refresh the suggestion list for the typed digits
                initAutoComplete(s.toString().trim())

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnDelete -> {
                // The button's tag is used as the index into bidItems.
                val tag = v.tag as Int
                if (bidItems!!.isNotEmpty()) {
                    val temp = bidItems!![tag].biddingPoints
                    bidItems!!.removeAt(tag)
                    // The removed row's points are taken off the total with a negative delta.
                    updateBidCount(temp, false)
                }
            }
        }
    }

    /**
     * Matches entries that contain the input anywhere, not just as a prefix. For example, "2"
     * lists every entry with a 2 in it. Empty input leaves the list empty.
     */
    private fun generateJodiDigits(input: String) {
        myList.clear()
        if (input.isNotEmpty()) {
            BidValuesConst.doublePana.forEach {
                if (it.contains(input)) {
                    myList.add(it)
                }
            }
        }
    }

    /**
     * A new adapter is built on every keystroke. With threshold 1, suggestions show from the first
     * character.
     */
    private fun initAutoComplete(input: String) {
        generateJodiDigits(input)
        val actAdapter =
            ArrayAdapter(
                mContext!!,
                R.layout.row_act_item, myList!!
            )
        with(x!!.actDigits) {
            threshold = 1//will start working from first character
            setAdapter(actAdapter)//setting the adapter data into the AutoCompleteTextView
        }
        actAdapter.notifyDataSetChanged()
    }

    private fun generateThreeDigitsStartWithSingleInput(input: Int) {
        myList.clear()
        if (input > 0) {
            for (j in 0 until 10) {
                if (j < input) {
                    myList.add("$input$j$j")
                } else if (j == input) {
                    for (i in 0 until 10) {
                        if (i > input) {
                            myList.add("$input$input$i")
                        }
                    }
                }
            }
        } else {
            x.actDigits.setText("")
            x.actDigits.error = "Please Enter Valid Pana"
            x.actDigits.requestFocus()
        }


    }

    private fun generateThreeDigitsStartWithDoubleInput(input: Int) {
        myList.clear()
        val char = input.toString().toCharArray()
        val ones = char[0].toString().toInt()
        val twos = char[1].toString().toInt()
        if (ones > 0 && ones > twos || ones > 0 && ones == twos) {

            if (ones > twos) {
                myList.add("$ones$twos$twos")
            } else if (ones == twos) {
                for (i in 0 until 10) {
                    if (i > ones) {
                        myList.add("$ones$ones$i")
                    }
                }
            }
        } else {
            x.actDigits.setText("")
            x.actDigits.error = "Please Enter Valid Pana"
            x.actDigits.requestFocus()
        }


    }

    private fun generateThreeDigitsStartWithThreeInput(input: Int) {
        myList.clear()
        val char = input.toString().toCharArray()
        val ones = char[0].toString().toInt()
        val twos = char[1].toString().toInt()
        val threes = char[2].toString().toInt()
        if (ones > 0 && ones == twos && twos < threes || ones > 0 && twos == threes && ones > twos) {
            if (ones == twos) {
                if (twos < threes) {
                    myList.add("$input")
                }
            } else if (ones > twos) {
                if (twos == threes) {
                    myList.add("$input")
                }
            } else {
                if (twos == 0 && threes == 0) {
                    myList.add(input.toString())
                }
            }
        } else {
            x.actDigits.setText("")
            x.actDigits.error = "Please Enter Valid Pana"
            x.actDigits.requestFocus()
        }

    }

    private fun createBid() {
        x.actDigits.requestFocus()
        val stDigits = x.actDigits.text.toString().trim()
        val stPoints = x.etPoints.text.toString().trim()
        val walletBal = Constant.getWalletDouble(mContext)
        if (!checkBidValidOrNot()) {
            x!!.actDigits.error = "Please Enter Valid Pana"
            x!!.actDigits.requestFocus()
        } else {
            if (stDigits.isEmpty()) {
                x!!.actDigits.error = "Please Enter Valid Pana"
                x!!.actDigits.requestFocus()
            } else if (stPoints.isEmpty()) {
                x!!.etPoints.error = "Please Enter Valid Point!!!"
                x!!.etPoints.requestFocus()
            } else if (Constant.isNotValidDigitPoint(mContext, stDigits, stPoints)) return
            else if (stPoints[0].toString() == "0") {
                Alerts.AlertDialogWarning(context, "Please Enter Valid Point!!!")
            } else {
                if (!checkBidValidOrNot()) {
                    x!!.actDigits.error = "Please Enter Valid Pana"
                    x!!.actDigits.requestFocus()
                } else {
                    // Each single bid must be from 1 to 1000 points and no more than the wallet
                    // balance.
                    if (stPoints.toInt() < 1) Alerts.AlertDialogWarning(
                        context,
                        "Note : Bid Point can't be less than \n₹1 !!!"
                    )
                    else if (stPoints.toInt() > 1000) Alerts.AlertDialogWarning(
                        context,
                        "Note : Bid Point can't be more than \n₹1000 !!!"
                    )
                    else if (walletBal < stPoints.toInt()) {
                        val message = "Insufficient balance. Please add balance"
                        Alerts.AlertDialogWarning(context, message)
                    } else {
                        // With no session chosen, no bid is added; the session view is highlighted
                        // instead so the user picks Open or Close first.
                        if (strGameSession.isEmpty()) {
                            val dialog = BidOpenCloseDialog()
                            dialog.spotLightEffect(
                                requireActivity(), requireContext(), x.tvGameSession
                            )
                        } else {
                            // Gets the displayed running total together with this bid's points;
                            // the bid is recorded only if it returns true.
                            if (BalanceCheck.checkBalance(x.bid.tvpoints, stPoints.toInt(), requireContext())) {
                                // A number already in the list gets its points added rather than a
                                // new row. For example, 100 existing plus 50 entered gives 150,
                                // and the bid count stays the same.
                                val position = isUpdateModel(stDigits.toInt())
                                if (position >= 0) {
                                    //--- already this bid added,we can update point only
                                    val exitPositionPointUpdate =
                                        stPoints.toInt() + bidItems[position].biddingPoints
                                    bidItems[position] = BidDataBody(stDigits, exitPositionPointUpdate)
                                } else {
                                    //--- add new bid
                                    bidItems!!.add(BidDataBody(stDigits, stPoints.toInt()))
                                }
                                // Adding uses a positive delta and clears both inputs through
                                // updateAdapter.
                                updateBidCount(stPoints.toInt(), true)
                            }
                        }
                    }
                }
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
                    open: Boolean, close: Boolean, date: String, id: String
                ) {
                    isOpen = open
                    isClose = close
                    providerDate = date
                    gameTypeId = id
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
                x.tvGameSession.error = null
                strGameSession = name
                x.tvGameSession.text = strGameSession
                // Changing the session relabels all rows already in the list, so every pending bid
                // shares one session.
                bidSubmitAdapter.updateBidType(strGameSession)

            }

        }
        dialog.openDialog(
            bstdi, mContext!!, isOpen, isClose, providerResultData!!.providerName.toString()
        )
    }

    private fun bidSubmitDialog() {
        val dialog = BidOpenCloseDialog()
        // The dialog gets the live bidItems list and the current totals, so the summary matches
        // what will be submitted.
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
        val userLoginId =
            AppPreference.getStringPreference(mContext, "userLoginId")
        val bidSubmitBody = BidSubmitBody(
            userLoginId, providerResultData!!.providerId, strGameSession, bidItems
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

            })
    }

    /**
     * Substring match against doublePana, so a partial entry such as "1" or "12" also passes.
     * Empty text passes too, since every string contains "". That is why createBid checks for
     * emptiness separately.
     */
    private fun checkBidValidOrNot(): Boolean {
        val inputString = x.actDigits.text.toString()

        for (item: String in BidValuesConst.doublePana) {
            if (item.contains(inputString.trim())) {
                return true
            }
        }

        return false
    }

    private fun getDuplicateCharacterCount(inputString: String): Map<Char, Int> {
        val charCountMap = mutableMapOf<Char, Int>()

        // Count the occurrences of each character in the input string
        for (char in inputString) {
            if (char.isLetterOrDigit()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) charCountMap[char] =
                    charCountMap.getOrDefault(char, 0) + 1
            }
        }

        // Filter out characters with a count less than 2 (i.e., unique characters)
        val duplicateCharCountMap = mutableMapOf<Char, Int>()
        for ((char, count) in charCountMap) {
            if (count > 1) {
                duplicateCharCountMap[char] = count
            }
        }

        return duplicateCharCountMap
    }

    private fun keyboardIssueFix() {
        // The listener is attached to the activity's root view, so it reacts to any layout pass in
        // the window.
        val rootView = requireActivity().window.decorView.rootView
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = rootView.rootView.height

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight = screenHeight - r.bottom
            // The keypad counts as open when it covers more than 15% of the screen. For example,
            // with a height of 2000 and r.bottom at 1200, 800 > 300, so the summary bar is hidden.
            if (keypadHeight > screenHeight * 0.15) {
                // 0.15 ratio is perhaps enough to determine keypad height.
                // keyboard is opened
                x.bid.llMainView.visibility = View.GONE
            } else {
                // keyboard is closed
                x.bid.llMainView.visibility = View.VISIBLE
            }
        }
        globalLayoutListener = listener
        rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    override fun onDestroyView() {
        globalLayoutListener?.let {
            requireActivity().window.decorView.rootView.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        globalLayoutListener = null
        super.onDestroyView()


    }
}
