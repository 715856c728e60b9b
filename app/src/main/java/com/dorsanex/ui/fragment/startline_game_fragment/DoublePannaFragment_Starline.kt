/*
 * Collects Starline double-pana bids one at a time and submits them as a batch. Every edit of the
 * three-digit field runs initAutoComplete, which rebuilds myList with the panas that fit the typed
 * text. createBid accepts an entry only if it is in that list, merges it into bidItems by digit
 * and recomputes the bid and point totals. A row's delete button reaches onClick, which recomputes
 * the same totals. The final-submit button opens a confirmation dialog whose callback posts
 * bidItems, and a successful response resets the list, totals and inputs.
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
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorsanex.R
import com.dorsanex.adapter.bid_list_submit.BidSubmitAdapter
import com.dorsanex.constant.Constant
import com.dorsanex.databinding.FragmentSinglePanaBinding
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

import java.util.ArrayList
import java.util.regex.Pattern

/**
 * Implements View.OnClickListener so BidSubmitAdapter, which is given this fragment, can route
 * each row's delete button to onClick.
 */
class DoublePannaFragment_Starline : Fragment(), View.OnClickListener {
    private var mContext: Context? = null
    private var retrofitApiClient: RetrofitApiClient? = null
    private lateinit var bidSubmitAdapter: BidSubmitAdapter
    /**
     * Count of entries in bidItems, shown in tvbids and passed to the submit dialog; it is
     * recomputed from the list after each add or delete.
     */
    private var bidCount = 0
    /**
     * Sum of biddingPoints over bidItems, shown in tvpoints and passed to the submit dialog.
     */
    private var pointCount = 0
    private var providerResultData: StarLineList? = null
    lateinit var x: FragmentSinglePanaBinding
    /**
     * Panas that fit the current text of actDigits. It is both the dropdown data and the list
     * createBid checks an entry against, so it follows the last edit, not the last bid.
     */
    val myList = ArrayList<String>()
    private var from = ""
    private var strGameSession = "Open"
    /**
     * One entry per distinct pana, because createBid adds points to an existing entry instead of
     * appending a duplicate.
     */
    private var bidItems: ArrayList<BidDataBody> = ArrayList()
    /**
     * Written only by the getProviderId callback.
     */
    private var gameTypeId = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        /* Inflate the layout for this fragment */
        x = FragmentSinglePanaBinding.inflate(inflater, container, false)
        init()
        return x.root
    }

    /**
     * Order matters: setBidAdapter must create bidSubmitAdapter before setClickEvent wires
     * handlers that call it, and x must already be inflated because every step uses its views.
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
        x.llSpinnerView.visibility = View.GONE
        // Both arguments are required: the !! throws if FROM is absent, and a missing PROVIDER
        // leaves providerResultData null, which the !! in the dialog and submit paths rejects.
        from = requireArguments().getString("FROM")!!
        providerResultData = requireArguments().getSerializable("PROVIDER") as StarLineList?
    }

    fun setBidAdapter() {
        bidSubmitAdapter = BidSubmitAdapter(mContext, this)
        val rvBidList: RecyclerView = x.rvBidList
        rvBidList.adapter = bidSubmitAdapter
    }

    /**
     * Runs after the server confirms a submission; it zeroes both totals and pushes the empty list
     * to the adapter.
     */
    fun afterSubmitBidClearData() {
        bidItems.clear()
        bidCount = 0
        pointCount = 0
        x.bid.tvpoints.text = pointCount.toString()
        x.bid.tvbids.text = "" + bidCount.toString()
        updateAdapter()
    }

    private fun updateAdapter() {
        // Clearing actDigits fires its text watchers with an empty string, which generates no new
        // suggestions.
        x.actDigits.setText("")
        x.etPoints.setText("")
        x.actDigits.requestFocus()
        bidSubmitAdapter.updateBid(bidItems, strGameSession)
    }

    fun setDigitValidation() {
        val filter =
            InputFilter { source, start, end, dest, dstart, dend ->
                for (i in start until end) {
                    // Each inserted character is tested alone; one character outside letters and
                    // digits makes the filter return an empty string, discarding the whole
                    // insertion, while null keeps it as typed. Example: pasting "12-" inserts
                    // nothing.
                    if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*")
                            .matcher(source[i].toString()).matches()
                    ) {
                        return@InputFilter ""
                    }
                }
                null
            }
        // Three characters for the pana, five for the points.
        x.actDigits.filters = arrayOf(filter, InputFilter.LengthFilter(3))
        x.etPoints.filters = arrayOf(filter, InputFilter.LengthFilter(5))
    }

    fun setClickEvent() {
        setDigitValidation()

        // Moves focus to the points field as soon as the third character is in.
        x.actDigits.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val charLength = s.toString()
                if (charLength.isNotEmpty()) {
                    if (charLength.length == 3) {
                        x.etPoints.requestFocus()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        x.bid.btnFinalSubmit.setOnClickListener {
            bidSubmitDialog()
        }

        x.btnAddBid.setOnClickListener(View.OnClickListener {
            createBid()
        })

        // Registered after the focus watcher, so it runs second; it regenerates myList from the
        // whole current text on every change.
        x.actDigits.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                initAutoComplete(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Done on the keyboard also adds a bid; returning false leaves the action unconsumed, so
        // default handling still runs.
        x.etPoints.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                createBid()
            }
            false
        }

    }

    fun bidError() {
        // Clearing the text here re-triggers both actDigits watchers with an empty string.
        x.actDigits.setText("")
        x.actDigits.error = "Please Enter Valid Pana"
        x.actDigits.requestFocus()
    }

    /**
     * Checks run in order and the first failing one stops the bid: empty pana, empty points,
     * Constant.isNotValidDigitPoint, a leading zero, a value outside 1 to 1000, an empty session,
     * then BalanceCheck.checkBalance returning false.
     */
    private fun createBid() {
        Constant.hideKeyboard(requireActivity())
        var isFoundInList = false
        val stDigits = x.actDigits.text.toString().trim { it <= ' ' }
        val stPoints = x.etPoints.text.toString().trim { it <= ' ' }
        if (stDigits.isEmpty()) {
            bidError()
            return
        } else if (stPoints.isEmpty()) {
            x.etPoints.error = "Please Enter Valid Point!!!"
            x.etPoints.requestFocus()
            return
        } else if (Constant.isNotValidDigitPoint(mContext, stDigits, stPoints)) {
            return
        } else if (stPoints.startsWith("0")) {
            dialogBoxMessage("Please enter valid point", "")
            return
        } else if (stPoints.toInt() < 1) {
            dialogBoxMessage("Note : Bid Point can't be less than \n₹1 !!!", "")
            return
        } else if (stPoints.toInt() > 1000) {
            dialogBoxMessage("Note : Bid Point can't be more than \n₹1000 !!!", "")
            return
        } else if (strGameSession.isEmpty()) {
            x.tvGameSession.error = "Please Select Game Type!!!"
            x.tvGameSession.requestFocus()
            Alerts.AlertDialogWarning(context, "Please Select Game Type!!!")
            return
        } else if (!BalanceCheck.checkBalance(x.bid.tvpoints, stPoints.toInt(), requireContext())) {
            return
        } else {
            if (stDigits.isNotEmpty()) {
                if (stDigits.isNotEmpty() && stDigits.length == 3) {
                    // The pana is accepted only if it equals an entry in myList, which was built
                    // from this same text, so only forms produced by the generators below pass.
                    for (p in myList) {
                        if (stDigits == p) {
                            isFoundInList = true
                            val bidItem = BidDataBody(stDigits, stPoints.toInt())
                            // check if you already a Bid on same
                            // digit, then add both point
                            // if not then add new item in list
                            var isAddNew = false
                            if (bidItems.isNotEmpty()) {
                                // A matching digit adds its points to the existing entry and stops
                                // the scan; otherwise isAddNew stays true and the bid is appended
                                // after the loop. Example: with 377 at 10 listed, adding 377 with
                                // 5 leaves one entry of 15.
                                for (currentIndexBid in bidItems) {
                                    if (currentIndexBid.bidDigit.equals(bidItem.bidDigit)) {
                                        currentIndexBid.biddingPoints += bidItem.biddingPoints
                                        isAddNew = false
                                        break
                                    }
                                    isAddNew = true
                                }
                            } else {
                                bidItems.add(bidItem)
                            }
                            if (isAddNew) {
                                bidItems.add(bidItem)
                            }
                            bidSubmitAdapter.updateBid(bidItems, strGameSession)
                        }
                    }
                }
                // Both fields are cleared whether or not the pana matched; the empty text leaves
                // myList as it was, since initAutoComplete has no branch for length zero.
                x.actDigits.setText("")
                x.etPoints.setText("")
                if (!isFoundInList) {
                    x.etPoints.setText("")
                    x.actDigits.setText("")
                    bidError()
                } else {

                    // Totals come from the whole list. Example: entries of 10 and 15 points show 2
                    // bids and 25 points.
                    if (bidItems.size > 0) {
                        var bdPnt = 0
                        val bCnt = bidItems.size.toString()
                        bidCount = bidItems.size
                        for (items in bidItems) {
                            bdPnt = bdPnt + items.biddingPoints
                        }
                        val bPnt = bdPnt.toString()
                        pointCount = bdPnt
                        x.bid.tvbids.setText(bCnt.toString())
                        x.bid.tvpoints.setText(bPnt.toString())
                    }
                }
            }
        }

    }


    /**
     * Only lengths 1 to 3 regenerate myList; other lengths leave the previous list. A new
     * ArrayAdapter over myList is set each time, and threshold 1 opens the dropdown after one
     * character.
     */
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


        //this is just one simple way to add some data to AutoCompleteTextView
        val actAdapter =
            ArrayAdapter(requireContext(), R.layout.row_act_item, myList
            )
        x.actDigits.threshold = 1
        x.actDigits.setAdapter(actAdapter)
        actAdapter.notifyDataSetChanged()
    }

    /**
     * For a first digit d from 1 to 9, lists d00, dd0, dd followed by each digit above d, and d
     * followed by a doubled digit above d. Example: 3 yields 300, 330, 334 to 339, then 344, 355
     * up to 399. A 0 clears the list and calls bidError.
     */
    private fun generateThreeDigitsStartWithSingleInput(input: Int) {
        myList.clear()
        if (input > 0) {

            for (j in 0..9) {
                if (j > input) {
                    myList.add("$input" + "$j" + "$j")
                } else if (j == 0) {
                    myList.add("$input" + "$j" + "$j")
                } else if (j == input) {
                    for (i in 0..9) {
                        if (i > input) {
                            myList.add("$input" + "$input" + "$i")
                        } else if (i == 0) {
                            myList.add("$input" + "$input" + "$i")
                        }
                    }
                }
            }
        } else {
            bidError()
        }
    }

    private fun generateThreeDigitsStartWithDoubleInput(input: Int) {
        myList.clear()
        // padStart restores the leading zero that toInt dropped, so "05" splits into 0 and 5 and
        // fails the first-digit check.
        val digits = input.toString().padStart(2, '0').toCharArray()
        val ones = digits[0].toString().toInt()
        val twos = digits[1].toString().toInt()
        // With digits a and b: a below b gives abb, b of 0 gives a00, a equal to b gives aa0 and
        // aa followed by each digit above a, and a above a non-zero b gives an empty list.
        // Example: 37 gives 377; 33 gives 330 and 334 to 339.
        if (ones > 0) {
            if (ones < twos) {
                myList.add("$ones" + "$twos" + "$twos")
            } else if (twos == 0) {
                myList.add("$ones" + "$twos" + "$twos")
            } else if (ones == twos) {
                for (i in 0..9) {
                    if (i > ones) {
                        myList.add("$ones" + "$ones" + "$i")
                    } else if (i == 0) {
                        myList.add("$ones" + "$ones" + "$i")
                    }
                }
            }
        } else {
            bidError()
        }
    }

    private fun generateThreeDigitsStartWithThreeInput(input: Int) {
        myList.clear()
        val digits = input.toString().padStart(3, '0').toCharArray()
        val ones = digits[0].toString().toInt()
        val twos = digits[1].toString().toInt()
        val threes = digits[2].toString().toInt()
        // Keeps the typed pana only in the forms the shorter generators list: aab with b above a
        // or b of 0, abb with a below b, or a00. Example: 330 and 377 pass, while 333 and 373
        // leave myList empty, so createBid rejects them.
        if (ones > 0) {

            if (ones == twos) {
                if (threes == 0 || twos < threes) {
                    // Turning the number back into a string keeps all three digits because the
                    // first digit is non-zero.
                    myList.add("" + input)
                }
            } else if (ones < twos) {
                if (twos == threes) {
                    myList.add("" + input)
                }
            } else if (twos == 0 && threes == 0) {
                myList.add("" + input)
            }

        } else {
            bidError()
        }
    }


    private fun dialogBoxMessage(message: String, string: String) {
        Alerts.AlertDialogWarning(mContext, message)
    }

    /**
     * The delete view's tag must hold the row's index in bidItems; totals are recomputed from what
     * remains and fall back to zero when the list empties.
     */
    override fun onClick(view: View?) {
        if (view != null) {
            when (view.id) {
                R.id.btnDelete -> {
                    val pos = view.tag as Int
                    bidItems.removeAt(pos)
                    bidSubmitAdapter.updateBid(bidItems, strGameSession)
                    if (bidItems.size > 0) {
                        var bdPnt = 0
                        val bCnt = bidItems.size.toString()
                        bidCount = bidItems.size
                        for (items in bidItems) {
                            bdPnt = bdPnt + items.biddingPoints
                        }
                        val bPnt = bdPnt.toString()
                        pointCount = bdPnt
                        x.bid.tvbids.setText(bCnt)
                        x.bid.tvpoints.setText(bPnt)
                    } else {
                        bidCount = 0
                        pointCount = 0
                        x.bid.tvbids.setText(bidCount.toString())
                        x.bid.tvpoints.setText(pointCount.toString())
                    }
                }
            }
        }
    }

    /**
     * Asks BidApiCall for the Starline provider of the given game type, stores the returned id in
     * gameTypeId and shows the keyboard.
     */
    private fun getProviderId(gameTypeNames: String) {
        BidApiCall.getStarLineProviderId(requireActivity(),
            mContext!!,
            retrofitApiClient!!,
            gameTypeNames,
            object : BidProviderOpenCloseStatus {
                override fun getStatus(open: Boolean, close: Boolean, date: String, id: String) {
                    gameTypeId = id
                    Constant.showkeyboard(requireActivity())
                }
            })
    }

    /**
     * The dialog title joins the FROM label and the provider name; the request itself is sent from
     * the onSubmitData callback.
     */
    private fun bidSubmitDialog() {
        val dialog = BidOpenCloseDialog()
        dialog.startLineSubmitBidDialog(mContext!!,
            from + " - " + providerResultData!!.providerName,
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
     * The body carries the stored "userLoginId", the provider's id, the session and the current
     * bidItems; the list is cleared only in the onSubmit callback.
     */
    fun submitBidRequest() {
        val userId = AppPreference.getStringPreference(mContext, "userLoginId")
        val providerId = providerResultData!!.providerId
        val bidSubmit = BidSubmitBody(userId, providerId, strGameSession, bidItems)
        BidApiCall.submitStarLineFinalBids(bidSubmit,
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
     * Hides the summary bar llMainView while the soft keyboard is up, judged on every layout pass
     * of the activity's root view.
     */
    private fun keyboardIssueFix() {
        // ContentView is the root view of the layout of this activity/fragment
        val contentView: View = requireActivity().window.decorView.rootView
        contentView.getViewTreeObserver()
            .addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val r = Rect()
                    contentView.getWindowVisibleDisplayFrame(r)
                    val screenHeight: Int = contentView.getRootView().getHeight()

                    // r.bottom is the position above soft keypad or device button.
                    // if keypad is shown, the r.bottom is smaller than that before.
                    val keypadHeight = screenHeight - r.bottom
                    // Example: a root 2000 pixels tall with r.bottom at 1200 gives 800, above the
                    // 300 threshold, so the bar is hidden.
                    if (keypadHeight > screenHeight * 0.15) {
                        // keyboard is opened
                        x.bid.llMainView.visibility = View.GONE
                    } else {
                        // keyboard is closed
                        x.bid.llMainView.visibility = View.VISIBLE
                    }
                }
            })
    }
}
