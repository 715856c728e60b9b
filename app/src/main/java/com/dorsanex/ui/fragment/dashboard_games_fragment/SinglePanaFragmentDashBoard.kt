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

class SinglePanaFragmentDashBoard : Fragment(), View.OnClickListener {
    lateinit var x: FragmentSinglePanaBinding
    private var mContext: Context? = null

    private lateinit var bidSubmitAdapter: BidSubmitAdapter
    private var bidItems: ArrayList<BidDataBody> = ArrayList()

    private var strGameSession: String = ""
    private var pointCount = 0
    private var bidCount = 0
    private var isClose = false
    private var isOpen = false
    private var isValidPana = false

    //API
    private var retrofitApiClient: RetrofitApiClient? = null
    private var providerResultData: DashBoardResult? = null

    private var from = ""
    private var providerDate = ""
    private var gameTypeId = ""

    //autocomplete
    val myList = ArrayList<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        x = FragmentSinglePanaBinding.inflate(inflater, container, false)
        init()
        return x.root
    }

    fun init() {
        mContext = activity

        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit()

        x.tvTitleDigits.text = getString(R.string.enter_single_pana)

        keyboardIssueFix()

        getData()
        setBidAdapter()
        setClickEvent()
    }

    fun getData() {
        // "From" must be present in the arguments, or the !! throws. Provider and session values
        // are read only for the "KuberDashboard" source.
        from = this.requireArguments().getString("From")!!
        if (from == "KuberDashboard") {
            providerResultData =
                this.requireArguments().getSerializable("PROVIDER") as DashBoardResult?
            isOpen = this.requireArguments().getBoolean("isOpen")
            isClose = this.requireArguments().getBoolean("isClose")
            // Open is chosen whenever isOpen is set. In every other case the session defaults to
            // Close.
            strGameSession = if (isOpen) "Open" else "Close"
            x.tvGameSession.text = strGameSession
            getProviderId("Single Pana")
        }
    }

    private fun setBidAdapter() {
        bidSubmitAdapter = BidSubmitAdapter(mContext, this)

        val rvBidList = x.rvBidList
        rvBidList.adapter = bidSubmitAdapter

    }

    /**
     * The bid count is always re-read from the list size instead of being stepped. This lets a
     * merged bid leave the count unchanged.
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
     * Clearing actDigits fires its TextWatchers with an empty string. Length 0 matches no branch,
     * so the suggestion list is left unchanged.
     */
    private fun updateAdapter() {
        //reset the value
        x.actDigits.setText("")
        x.etPoints.setText("")
        x.actDigits.requestFocus()

        bidSubmitAdapter.updateBid(bidItems, strGameSession)
    }

    /**
     * Returns the index of the first entry with the same numeric digit value, or -1 when there is
     * none.
     */
    private fun isUpdateModel(stDigits: Int): Int {
        var exitPositionForUpdate = -1
        var i = 0
        val size = bidItems.size
        while (i < size) {
            if (bidItems[i].bidDigit.toInt() == stDigits) {
                exitPositionForUpdate = i
                break
            }
            i++
        }

        return exitPositionForUpdate
    }

    /**
     * The counters are reset before updateAdapter clears the inputs and redraws the now empty
     * list.
     */
    fun afterSubmitBidClearData() {
        bidItems.clear()
        bidCount = 0
        pointCount = 0
        x.bid.tvpoints.text = pointCount.toString()
        x.bid.tvbids.text = bidCount.toString()

        updateAdapter()
    }

    /**
     * If any inserted character falls outside letters and digits, the filter drops the whole
     * inserted chunk, not just that character.
     */
    fun setDigitValidation() {
        val filter =
            InputFilter { source, start, end, dest, dstart, dend ->
                for (i in start until end) {
                    if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*")
                            .matcher(
                                source[i].toString()
                            ).matches()
                    ) {
                        return@InputFilter ""
                    }
                }
                null
            }
        x.actDigits.filters = arrayOf(filter, InputFilter.LengthFilter(3))
        x.etPoints.filters = arrayOf(filter, InputFilter.LengthFilter(5))

    }

    private fun setClickEvent() {
        setDigitValidation()

        // When the third digit is typed, focus moves to the points field. This watcher runs
        // alongside the autocomplete watcher added below.
        x.actDigits.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val charLength = s.toString()
                if (charLength.isNotEmpty() && charLength.length == 3) {
                    x.etPoints.requestFocus()
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        x.clSelectGameType.setOnClickListener {
            bidSelectTypeDialog()
        }

        x.btnAddBid.setOnClickListener {
            createBid()
        }

        x.etPoints.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                createBid()
            }
            // Returning false lets the keyboard's default Done handling continue after the bid is
            // added.
            false
        }

        x.bid.btnFinalSubmit.setOnClickListener {
            bidSubmitDialog()
        }

        x.actDigits.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                initAutoComplete(s.toString())
            }

            override fun afterTextChanged(s: Editable) {}
        })

        x.etPoints.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                createBid()
            }
            false
        }

    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnDelete -> {
                // The delete button's tag holds the row position. The points removed are that
                // entry's merged total, so the running sum stays equal to the list.
                val tag = v!!.tag as Int
                if (bidItems.isNotEmpty()) {
                    val temp = bidItems[tag].biddingPoints
                    bidItems.removeAt(tag)
                    updateBidCount(temp, false)
                }
            }
        }
    }

    private fun initAutoComplete(input: String) {
        when (input.length) {
            1 -> {
                generateThreeDigitsStartWithSingleInput(input.toInt())
            }

            2 -> {
                generateThreeDigitsStartWithDoubleInput(input.toInt())
            }

            3 -> {
                generateThreeDigitsStartWithThreeInput(input.toInt())
            }
        }

        val actAdapter = ArrayAdapter(
            mContext!!,
            R.layout.row_act_item,
            myList
        )
        x.actDigits.threshold = 1
        x.actDigits.setAdapter(actAdapter)
        actAdapter.notifyDataSetChanged()
    }

    private fun generateThreeDigitsStartWithSingleInput(input: Int) {
        myList.clear()

        val size = BidValuesConst.singlePana.size
        for (i in 0..<size) {
            val o = BidValuesConst.singlePana[i]
            if (o.startsWith(input.toString())) {
                myList.add(BidValuesConst.singlePana[i])
            }
        }

        // A leading 0 never starts a valid pana, so it is rejected at once. Any other first digit
        // is accepted, and the list is narrowed by prefix.
        when (input) {
            0 -> {
                isValidPana = false
                addValidPana()
            }

            else -> {
                isValidPana = true
            }
        }
    }

    fun addValidPana() {
        x.actDigits.setText("")
        x.actDigits.error = "Please Enter Valid Pana"
        x.actDigits.requestFocus()
    }

    /**
     * The first digit must be smaller than the second. "12" keeps the matching suggestions, while
     * "21" or "11" clears the field and marks the pana invalid.
     */
    private fun generateThreeDigitsStartWithDoubleInput(input: Int) {
        myList.clear()

        val digits = input.toString().padStart(2, '0').toCharArray()

        val twos = digits[1].toString().toInt()
        val ones = digits[0].toString().toInt()

        if (ones != 0 && ones < twos) {
            isValidPana = true
            val size = BidValuesConst.singlePana.size
            for (i in 0..<size) {
                val o = BidValuesConst.singlePana[i]
                if (o.startsWith(input.toString())) {
                    myList.add(BidValuesConst.singlePana[i])
                }
            }
        } else {
            isValidPana = false
            addValidPana()
        }
    }

    private fun generateThreeDigitsStartWithThreeInput(input: Int) {
        myList.clear()

        if (isValidDigits(input)) {
            isValidPana = true
            val size = BidValuesConst.singlePana.size
            for (i in 0..<size) {
                val o = BidValuesConst.singlePana[i]
                if (o.startsWith(input.toString())) {
                    myList.add(BidValuesConst.singlePana[i])
                }
            }
        } else {
            isValidPana = false
            addValidPana()
        }
    }

    /**
     * Accepts a three-digit pana whose digits strictly rise, or whose first two rise and whose
     * last is 0. For example, 123 and 120 pass, while 132 and 113 fail.
     */
    private fun isValidDigits(input: Int): Boolean {
        var isTrue = false
        val digits = input.toString().padStart(3, '0').toCharArray()

        val ones = digits[0].toString().toInt()
        val twos = digits[1].toString().toInt()
        val threes = digits[2].toString().toInt()

        if (ones != 0 && ones < twos) {
            if (twos < threes) {
                isTrue = true
            } else if (threes == 0) {
                isTrue = true
            }
        }
        return isTrue
    }

    /**
     * This silently does nothing until the autocomplete checks have set isValidPana. That flag
     * reflects the last digits typed, not the text now in the field.
     */
    private fun createBid() {
        if (!isValidPana) {
            return
        }

        x.actDigits.requestFocus()
        val stDigits = x.actDigits.text.toString().trim()
        val stPoints = x.etPoints.text.toString().trim()

        if (stDigits.isEmpty()) {
            x.actDigits.error = "Please Enter Valid Pana"
            x.actDigits.requestFocus()
        } else if (Constant.isNotValidDigitPoint(mContext, stDigits, stPoints)) {
            return
        } else if (stDigits == "00") {
            x.actDigits.error = "Please Enter Valid Pana"
            x.actDigits.requestFocus()
        } else if (stPoints.isEmpty()) {
            x.etPoints.error = "Please Enter Point!!!"
            x.etPoints.requestFocus()
        } else if (stPoints.startsWith("0")) {
            Alerts.AlertDialogWarning(context, "Please Enter Valid Point!!!")
        } else if (stPoints.toInt() < 1) {
            Alerts.AlertDialogWarning(context, "Note : Bid Point can't be less than \n₹1 !!!")
        } else if (stPoints.toInt() > 1000) {
            // Points must fall between 1 and 1000 inclusive before the balance check runs.
            Alerts.AlertDialogWarning(context, "Note : Bid Point can't be more than \n₹1000 !!!")
        } else if (strGameSession.isEmpty()) {

            // An empty session blocks the bid and highlights the session selector instead.
            BidOpenCloseDialog().spotLightEffect(
                requireActivity(),
                requireContext(),
                x.tvGameSession
            )
        } else {
            val checkBal =
                BalanceCheck.checkBalance(x.bid.tvpoints, stPoints.toInt(), requireContext())
            if (checkBal) {
                // A pana already in the list is merged rather than duplicated. If 123 holds 50
                // points and 30 more are added, the entry becomes 123 with 80. The bid count stays
                // the same, and the point total rises by 30.
                val position = isUpdateModel(stDigits.toInt())
                if (position >= 0) {
                    val exitPositionPointUpdate = stPoints.toInt() + bidItems[position].biddingPoints
                    bidItems[position] = BidDataBody(stDigits, exitPositionPointUpdate)
                } else {
                    bidItems.add(BidDataBody(stDigits, stPoints.toInt()))
                }

                updateBidCount(stPoints.toInt(), true)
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
                    id: String,
                ) {
                    isOpen = open
                    isClose = close
                    providerDate = date
                    gameTypeId = id

                    // If both flags are true, Open wins. If neither is true, the previous session
                    // label is kept.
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
        dialog.openDialog(
            object : BidSelectTypeDialogInterface {
                override fun onSelectBidType(name: String) {
                    // Clears any error on the session label and passes the new session to the
                    // adapter, so existing rows show the new type.
                    x.tvGameSession.error = null
                    strGameSession = name
                    x.tvGameSession.text = strGameSession

                    bidSubmitAdapter.updateBidType(strGameSession)
                }
            }, mContext!!, isOpen, isClose, providerResultData!!.providerName.toString()
        )
    }

    private fun bidSubmitDialog() {
        val dialog = BidOpenCloseDialog()

        dialog.allBidListShowDialogOpen(mContext!!,
            providerResultData!!.providerName.toString(),
            providerDate,
            bidCount,
            pointCount,
            strGameSession,
            bidItems, object : BidFinalDialogOpenInterface {
                override fun onSubmitData() {
                    submitBidRequest()
                }

            })
    }


    fun submitBidRequest() {
        val loginId = AppPreference.getStringPreference(mContext, "userLoginId")
        val finalRequestBody =
            BidSubmitBody(
                loginId,
                providerResultData!!.providerId,
                strGameSession,
                bidItems
            )

        BidApiCall.submitFinalBids(
            finalRequestBody,
            mContext!!,
            requireActivity(),
            retrofitApiClient!!,
            object : BidSubmitResponseSuccessfully {
                // The list and totals are cleared only after the server reports success. A failed
                // submit leaves the bids in place.
                override fun onSubmit() {
                    afterSubmitBidClearData()
                }
            })
    }

    /**
     * The summary bar is hidden while the soft keyboard covers more than 15% of the root height.
     * On a 2000 px root, for example, a keypad taller than 300 px hides it. This listener runs on
     * every layout pass of the activity window.
     */
    private fun keyboardIssueFix() {
        val view: View = requireActivity().window.decorView.rootView
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            view.getWindowVisibleDisplayFrame(r)
            val screenHeight = view.rootView.height

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight = screenHeight - r.bottom
            if (keypadHeight > screenHeight * 0.15) {
                // keyboard is opened
                x.bid.llMainView.visibility = View.GONE
            } else {
                // keyboard is closed
                x.bid.llMainView.visibility = View.VISIBLE
            }
        }

    }

}
