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
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dorsanex.R
import com.dorsanex.adapter.bid_list_submit.BidSubmitAdapter
import com.dorsanex.constant.Constant
import com.dorsanex.databinding.FragmentChoicePannaSpDpBinding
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

/**
 * Fragment for choice-panna bids. The user fills any of three single-character digit positions and
 * a point value, and ticks SP, DP and/or TP. Every matching panna from BidValuesConst becomes a
 * bid with those points. Bids build up in bidItems until a submit succeeds or an item is deleted.
 */
class ChoicePannaSpDpFragmentDashBoard : Fragment(), View.OnClickListener {
    /**
     * Set in onCreateView. Every other method reads it, so none may run before the view is
     * inflated.
     */
    lateinit var x: FragmentChoicePannaSpDpBinding
    private var strGameSession : String = ""
    private var mContext: Context?=null
    private var retrofitApiClient: RetrofitApiClient? = null
    private lateinit var bidSubmitAdapter: BidSubmitAdapter
    private val bidItems = ArrayList<BidDataBody>()
    /**
     * Mirrors bidItems.size and is shown in tvbids. Recomputed after every add or delete.
     */
    private var bidCount = 0
    /**
     * Sum of biddingPoints over bidItems, shown in tvpoints and passed to the final dialog.
     */
    private var pointCount = 0
    private var providerResultData: DashBoardResult? = null

    private var isOpen: Boolean = false
    private var isClose: Boolean = false
    private var gameTypeId: String = ""
    private var providerDate: String = ""
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Builds the binding first, because init and everything after it read x.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        x=FragmentChoicePannaSpDpBinding.inflate(inflater,container,false)
        init()
        return x.root
    }

    override fun onDestroyView() {
        keyboardLayoutListener?.let {
            activity?.window?.decorView?.rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        keyboardLayoutListener = null
        super.onDestroyView()
    }

    private fun countMatchingPannas(leftDigits: String, middleDigits: String, rightDigits: String): Int {
        val panas = ArrayList<String>()
        if (x.cbSp.isChecked) panas.addAll(BidValuesConst.singlePannaArray)
        if (x.cbDp.isChecked) panas.addAll(BidValuesConst.doublePannaArray)
        if (x.cbTp.isChecked) panas.addAll(BidValuesConst.triplePannaArray)
        return panas.count { pana ->
            (leftDigits.isEmpty() || pana[0].toString() == leftDigits) &&
                (middleDigits.isEmpty() || pana[1].toString() == middleDigits) &&
                (rightDigits.isEmpty() || pana[2].toString() == rightDigits)
        }
    }
    /**
     * getData runs before the adapter and listeners, so strGameSession and providerResultData are
     * set before any bid can be created.
     */
    fun init(){
        mContext = activity
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit()
        // Reads the activity window, so it needs the fragment attached. That holds while
        // onCreateView runs.
        keyboardIssueFix()
        getData()
        setBidAdapter()
        setClickEvent()
    }

    fun getData(){
        // requireArguments throws if the fragment was created without arguments. "PROVIDER" may be
        // absent, giving null. Later calls use !!, so they would throw.
        providerResultData = requireArguments().getSerializable("PROVIDER") as DashBoardResult?
        isOpen = requireArguments().getBoolean("isOpen")
        isClose = requireArguments().getBoolean("isClose")
        // Only isOpen is consulted here. When both flags are false the session still becomes
        // "Close".
        strGameSession = if (isOpen) "Open" else "Close"
        x.tvGameSession.setText(strGameSession)
        getProviderId("Choice Pana SP DP")
    }



    fun setBidAdapter() {
        bidSubmitAdapter = BidSubmitAdapter(mContext, this)
        x.rvBidList.adapter = bidSubmitAdapter
    }

    /**
     * Called after a successful submit. It resets the counters and labels to zero and hands the
     * empty list to the adapter.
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
     * Clears all four inputs and then refreshes the adapter with the current list and session.
     */
    private fun updateAdapter() {
        x.etLeftDigit.setText("")
        x.etMiddleDigit.setText("")
        x.etRightDigit.setText("")
        x.etPoints.setText("")
        bidSubmitAdapter.updateBid(bidItems, strGameSession)
    }

    fun setDigitValidation(){
        // Rejects the whole insertion, returning "", if any inserted character is not an ASCII
        // letter or digit. A paste of "1 2" is therefore dropped entirely, not partly kept.
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            for (index in start until end) {
                if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*").matcher(
                        source[index].toString()
                    ).matches()
                ) {
                    return@InputFilter ""
                }
            }
            // null keeps the inserted text unchanged.
            null
        }
        // The custom filter runs first, then LengthFilter caps each digit field at one character.
        x.etLeftDigit.filters = arrayOf(filter, InputFilter.LengthFilter(1))
        x.etMiddleDigit.filters = arrayOf(filter, InputFilter.LengthFilter(1))
        x.etRightDigit.filters = arrayOf(filter, InputFilter.LengthFilter(1))
        // Caps points at five characters, so the largest typable value is 99999, which is well
        // below Int's limit.
        x.etPoints.filters = arrayOf(filter, InputFilter.LengthFilter(5))
    }

    fun setClickEvent(){
        setDigitValidation()
        x.bid.btnFinalSubmit.setOnClickListener {
            bidSubmitDialog()
        }
        x.clSelectGameType.setOnClickListener {
                bidSelectTypeDialog()
        }
        x.btnAddBid.setOnClickListener {
            createBid()

        }
        // Done on the points field submits the entry like the add button.
        x.etPoints.setOnEditorActionListener(TextView.OnEditorActionListener { textView, actionId, event ->

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                createBid()

            }
            // Returning false lets the default Done handling still run after createBid.
            false
        })

        // Typing one character moves focus left → middle → right → points. Deleting does not move
        // focus back.
        x.etLeftDigit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
            {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
            {
                // s is formatted with toString, so a null s becomes "null" and is not empty. Only
                // a real one-character field triggers the move.
                val charLength = s.toString()
                if (charLength.isNotEmpty())
                {
                    val cl = charLength.length
                    if (cl == 1) {
                        x.etMiddleDigit.requestFocus()

                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        x.etMiddleDigit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
            {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
            {
                val charLength = s.toString()
                if (charLength.isNotEmpty())
                {
                    val cl = charLength.length
                    if (cl == 1) {
                        x.etRightDigit.requestFocus()

                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        x.etRightDigit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
            {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
            {
                val charLength = s.toString()
                if (charLength.isNotEmpty())
                {
                    val cl = charLength.length
                    if (cl == 1) {
                        x.etPoints.requestFocus()

                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }


    /**
     * point must be a numeric string, because toInt throws otherwise. createBid validates it
     * before generation. Each call appends, so the same pana can appear more than once if entered
     * again.
     */
    fun setData(digit: String, point: String) {
        val bidItem = BidDataBody(
            digit,
            point.toInt()
        )
        bidItems.add(bidItem)
    }


    /**
     * Appends bids for every panna in the checked lists (single, then double, then triple) whose
     * digits match each filled position. An empty position matches any digit. For example, with
     * only SP checked and left "1", every single panna whose first character is '1' is added. The
     * list is never cleared here, so new bids add to those already entered.
     */
    private fun generateChoicePanna(leftDigits:String,middleDigits :String,rightDigits: String,stPoints:String) {

        // Pushes the current list before anything is appended, so the adapter shows earlier bids
        // even if this call adds nothing.
        bidSubmitAdapter.updateBid(bidItems, strGameSession)
        // All Pana
        if (x.cbSp.isChecked){
            if (x.cbDp.isChecked){
                if (x.cbTp.isChecked){
                    if (leftDigits.isNotEmpty()){
                        //left Digit
                        if ( middleDigits.isNotEmpty()){
                            // left and middle digit
                            if (rightDigits.isNotEmpty()){
                                //left  middle right digit
                                for (pana in BidValuesConst.singlePannaArray) {
                                    // Each position is compared as a one-character string, so the
                                    // digit fields must hold exactly one character to match.
                                    if (pana[0].toString() == leftDigits && pana[1].toString() == middleDigits && pana[2].toString() == rightDigits) {
                                        setData(pana, stPoints)
                                    }
                                }
                                for (pana in BidValuesConst.doublePannaArray) {
                                    if (pana[0].toString() == leftDigits && pana[1].toString() == middleDigits && pana[2].toString() == rightDigits) {
                                        setData(pana, stPoints)
                                    }
                                }
                                for (pana in BidValuesConst.triplePannaArray) {
                                    if (pana[0].toString() == leftDigits && pana[1].toString() == middleDigits && pana[2].toString() == rightDigits) {
                                        setData(pana, stPoints)
                                    }
                                }
                            }else{
                                // left and middle digit
                                for (pana in BidValuesConst.singlePannaArray) {
                                    if (pana[0].toString() == leftDigits && pana[1].toString() == middleDigits) {
                                        setData(pana, stPoints)
                                    }
                                }
                                for (pana in BidValuesConst.doublePannaArray) {
                                    if (pana[0].toString() == leftDigits && pana[1].toString() == middleDigits) {
                                        setData(pana, stPoints)
                                    }
                                }
                                for (pana in BidValuesConst.triplePannaArray) {
                                    if (pana[0].toString() == leftDigits && pana[1].toString() == middleDigits) {
                                        setData(pana, stPoints)
                                    }
                                }
                            }
                        }else if (rightDigits.isNotEmpty()){
                            // left and right digit
                            for (pana in BidValuesConst.singlePannaArray) {
                                if (pana[0].toString() == leftDigits && pana[2].toString() == rightDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                            for (pana in BidValuesConst.doublePannaArray) {
                                if (pana[0].toString() == leftDigits && pana[2].toString() == rightDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                            for (pana in BidValuesConst.triplePannaArray) {
                                if (pana[0].toString() == leftDigits && pana[2].toString() == rightDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                        }else{
                            // only left digit
                            for (pana in BidValuesConst.singlePannaArray) {
                                if (pana[0].toString() == leftDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                            for (pana in BidValuesConst.doublePannaArray) {
                                if (pana[0].toString() == leftDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                            for (pana in BidValuesConst.triplePannaArray) {
                                if (pana[0].toString() == leftDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                        }
                    }else if (middleDigits.isNotEmpty()){
                        // middle digit
                        if (rightDigits.isNotEmpty()){
                            // middle and right digit
                            for (pana in BidValuesConst.singlePannaArray) {
                                if (pana[1].toString() == middleDigits && pana[2].toString() == rightDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                            for (pana in BidValuesConst.doublePannaArray) {
                                if (pana[1].toString() == middleDigits && pana[2].toString() == rightDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                            for (pana in BidValuesConst.triplePannaArray) {
                                if (pana[1].toString() == middleDigits && pana[2].toString() == rightDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                        }else{
                            // only middle digit
                            for (pana in BidValuesConst.singlePannaArray) {
                                if (pana[1].toString() == middleDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                            for (pana in BidValuesConst.doublePannaArray) {
                                if (pana[1].toString() == middleDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                            for (pana in BidValuesConst.triplePannaArray) {
                                if (pana[1].toString() == middleDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                        }
                    }else if (rightDigits.isNotEmpty()){
                        // only right digit
                        for (pana in BidValuesConst.singlePannaArray) {
                            if (pana[2].toString() == rightDigits) {
                                setData(pana, stPoints)
                            }
                        }
                        for (pana in BidValuesConst.doublePannaArray) {
                            if (pana[2].toString() == rightDigits) {
                                setData(pana, stPoints)
                            }
                        }
                        for (pana in BidValuesConst.triplePannaArray) {
                            if (pana[2].toString() == rightDigits) {
                                setData(pana, stPoints)
                            }
                        }
                    }
                }else{
                    //Single Pana And Double Pana
                    if (leftDigits.isNotEmpty()){
                        //left Digit
                        if ( middleDigits.isNotEmpty()){
                            // left and middle digit
                            if (rightDigits.isNotEmpty()){
                                //left  middle right digit
                                for (pana in BidValuesConst.singlePannaArray) {
                                    if (pana[0].toString() == leftDigits && pana[1].toString() == middleDigits && pana[2].toString() == rightDigits) {
                                        setData(pana, stPoints)
                                    }
                                }
                                for (pana in BidValuesConst.doublePannaArray) {
                                    if (pana[0].toString() == leftDigits && pana[1].toString() == middleDigits && pana[2].toString() == rightDigits) {
                                        setData(pana, stPoints)
                                    }
                                }

                            }else{
                                // left and middle digit
                                for (pana in BidValuesConst.singlePannaArray) {
                                    if (pana[0].toString() == leftDigits && pana[1].toString() == middleDigits) {
                                        setData(pana, stPoints)
                                    }
                                }
                                for (pana in BidValuesConst.doublePannaArray) {
                                    if (pana[0].toString() == leftDigits && pana[1].toString() == middleDigits) {
                                        setData(pana, stPoints)
                                    }
                                }
                            }
                        }else if (rightDigits.isNotEmpty()){
                            // left and right digit
                            for (pana in BidValuesConst.singlePannaArray) {
                                if (pana[0].toString() == leftDigits && pana[2].toString() == rightDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                            for (pana in BidValuesConst.doublePannaArray) {
                                if (pana[0].toString() == leftDigits && pana[2].toString() == rightDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                        }else{
                            // only left digit
                            for (pana in BidValuesConst.singlePannaArray) {
                                if (pana[0].toString() == leftDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                            for (pana in BidValuesConst.doublePannaArray) {
                                if (pana[0].toString() == leftDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                        }
                    }else if (middleDigits.isNotEmpty()){
                        // middle digit
                        if (rightDigits.isNotEmpty()){
                            // middle and right digit
                            for (pana in BidValuesConst.singlePannaArray) {
                                if (pana[1].toString() == middleDigits && pana[2].toString() == rightDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                            for (pana in BidValuesConst.doublePannaArray) {
                                if (pana[1].toString() == middleDigits && pana[2].toString() == rightDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                        }else{
                            // only middle digit
                            for (pana in BidValuesConst.singlePannaArray) {
                                if (pana[1].toString() == middleDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                            for (pana in BidValuesConst.doublePannaArray) {
                                if (pana[1].toString() == middleDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                        }
                    }else if (rightDigits.isNotEmpty()){
                        // only right digit
                        for (pana in BidValuesConst.singlePannaArray) {
                            if (pana[2].toString() == rightDigits) {
                                setData(pana, stPoints)
                            }
                        }
                        for (pana in BidValuesConst.doublePannaArray) {
                            if (pana[2].toString() == rightDigits) {
                                setData(pana, stPoints)
                            }
                        }

                    }
                }
            }else{
                if (x.cbTp.isChecked){
                    //Single Pana And Triple Pana
                    if (leftDigits.isNotEmpty()){
                        //left Digit
                        if ( middleDigits.isNotEmpty()){
                            // left and middle digit
                            if (rightDigits.isNotEmpty()){
                                //left  middle right digit
                                for (pana in BidValuesConst.singlePannaArray) {

                                    if (pana[0].toString() == leftDigits && pana[1].toString() == middleDigits && pana[2].toString() == rightDigits) {
                                        setData(pana, stPoints)
                                    }
                                }
                                for (pana in BidValuesConst.triplePannaArray) {
                                    if (pana[0].toString() == leftDigits && pana[1].toString() == middleDigits && pana[2].toString() == rightDigits) {
                                        setData(pana, stPoints)
                                    }
                                }

                            }else{
                                // left and middle digit
                                for (pana in BidValuesConst.singlePannaArray) {
                                    if (pana[0].toString() == leftDigits && pana[1].toString() == middleDigits) {
                                        setData(pana, stPoints)
                                    }
                                }
                                for (pana in BidValuesConst.triplePannaArray) {
                                    if (pana[0].toString() == leftDigits && pana[1].toString() == middleDigits) {
                                        setData(pana, stPoints)
                                    }
                                }
                            }
                        }else if (rightDigits.isNotEmpty()){
                            // left and right digit
                            for (pana in BidValuesConst.singlePannaArray) {
                                if (pana[0].toString() == leftDigits && pana[2].toString() == rightDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                            for (pana in BidValuesConst.triplePannaArray) {
                                if (pana[0].toString() == leftDigits && pana[2].toString() == rightDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                        }else{
                            // only left digit
                            for (pana in BidValuesConst.singlePannaArray) {
                                if (pana[0].toString() == leftDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                            for (pana in BidValuesConst.triplePannaArray) {
                                if (pana[0].toString() == leftDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                        }
                    }else if (middleDigits.isNotEmpty()){
                        // middle digit
                        if (rightDigits.isNotEmpty()){
                            // middle and right digit
                            for (pana in BidValuesConst.singlePannaArray) {
                                if (pana[1].toString() == middleDigits && pana[2].toString() == rightDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                            for (pana in BidValuesConst.triplePannaArray) {
                                if (pana[1].toString() == middleDigits && pana[2].toString() == rightDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                        }else{
                            // only middle digit
                            for (pana in BidValuesConst.singlePannaArray) {
                                if (pana[1].toString() == middleDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                            for (pana in BidValuesConst.triplePannaArray) {
                                if (pana[1].toString() == middleDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                        }
                    }else if (rightDigits.isNotEmpty()){
                        // only right digit
                        for (pana in BidValuesConst.singlePannaArray) {
                            if (pana[2].toString() == rightDigits) {
                                setData(pana, stPoints)
                            }
                        }
                        for (pana in BidValuesConst.triplePannaArray) {
                            if (pana[2].toString() == rightDigits) {
                                setData(pana, stPoints)
                            }
                        }
                    }
                }else{

                    // The SP-only case checks the filled positions inside a single loop. It
                    // matches the same pannas as the nested layout of the other branches.
                    for (pana in BidValuesConst.singlePannaArray) {
                        if (leftDigits.isNotEmpty()) {
                            if (middleDigits.isNotEmpty()) {
                                if (rightDigits.isNotEmpty()) {
                                    if (pana[0].toString() == leftDigits && pana[1].toString() == middleDigits && pana[2].toString() == rightDigits) {
                                        setData(pana, stPoints)
                                    }
                                } else {
                                    if (pana[0].toString() == leftDigits && pana[1].toString() == middleDigits) {
                                        setData(pana, stPoints)
                                    }
                                }
                            } else if (rightDigits.isNotEmpty()) {
                                if (pana[0].toString() == leftDigits && pana[2].toString() == rightDigits) {
                                    setData(pana, stPoints)
                                }
                            } else {
                                if (pana[0].toString() == leftDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                        }
                        else if (middleDigits.isNotEmpty()) {

                            if (rightDigits.isNotEmpty()) {
                                if (pana[1].toString() == middleDigits && pana[2].toString() == rightDigits) {
                                    setData(pana, stPoints)
                                }
                            } else {
                                if (pana[1].toString() == middleDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                        } else if (rightDigits.isNotEmpty()) {
                            if (pana[2].toString() == rightDigits) {
                                setData(pana, stPoints)
                            }
                        }

                    }
                }
            }
        }else{
            if (x.cbDp.isChecked){
                if (x.cbTp.isChecked){
                    //Double Pana AND Triple Pana
                    if (leftDigits.isNotEmpty()){
                        //left Digit
                        if ( middleDigits.isNotEmpty()){
                            // left and middle digit
                            if (rightDigits.isNotEmpty()){
                                //left  middle right digit
                                for (pana in BidValuesConst.doublePannaArray) {
                                    if (pana[0].toString() == leftDigits && pana[1].toString() == middleDigits && pana[2].toString() == rightDigits) {
                                        setData(pana, stPoints)
                                    }
                                }
                                for (pana in BidValuesConst.triplePannaArray) {
                                    if (pana[0].toString() == leftDigits && pana[1].toString() == middleDigits && pana[2].toString() == rightDigits) {
                                        setData(pana, stPoints)
                                    }
                                }

                            }else{
                                // left and middle digit
                                for (pana in BidValuesConst.doublePannaArray) {
                                    if (pana[0].toString() == leftDigits && pana[1].toString() == middleDigits) {
                                        setData(pana, stPoints)
                                    }
                                }
                                for (pana in BidValuesConst.triplePannaArray) {
                                    if (pana[0].toString() == leftDigits && pana[1].toString() == middleDigits) {
                                        setData(pana, stPoints)
                                    }
                                }
                            }
                        }else if (rightDigits.isNotEmpty()){
                            // left and right digit
                            for (pana in BidValuesConst.doublePannaArray) {
                                if (pana[0].toString() == leftDigits && pana[2].toString() == rightDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                            for (pana in BidValuesConst.triplePannaArray) {
                                if (pana[0].toString() == leftDigits && pana[2].toString() == rightDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                        }else{
                            // only left digit
                            for (pana in BidValuesConst.doublePannaArray) {
                                if (pana[0].toString() == leftDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                            for (pana in BidValuesConst.triplePannaArray) {
                                if (pana[0].toString() == leftDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                        }
                    }else if (middleDigits.isNotEmpty()){
                        // middle digit
                        if (rightDigits.isNotEmpty()){
                            // middle and right digit
                            for (pana in BidValuesConst.doublePannaArray) {
                                if (pana[1].toString() == middleDigits && pana[2].toString() == rightDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                            for (pana in BidValuesConst.triplePannaArray) {
                                if (pana[1].toString() == middleDigits && pana[2].toString() == rightDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                        }else{
                            // only middle digit
                            for (pana in BidValuesConst.doublePannaArray) {
                                if (pana[1].toString() == middleDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                            for (pana in BidValuesConst.triplePannaArray) {
                                if (pana[1].toString() == middleDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                        }
                    }else if (rightDigits.isNotEmpty()){
                        // only right digit
                        for (pana in BidValuesConst.doublePannaArray) {
                            if (pana[2].toString() == rightDigits) {
                                setData(pana, stPoints)
                            }
                        }
                        for (pana in BidValuesConst.triplePannaArray) {
                            if (pana[2].toString() == rightDigits) {
                                setData(pana, stPoints)
                            }
                        }
                    }
                }else{
                    //Double Pana
                    if (leftDigits.isNotEmpty()){
                        //left Digit
                        if ( middleDigits.isNotEmpty()){
                            // left and middle digit
                            if (rightDigits.isNotEmpty()){
                                //left  middle right digit
                                for (pana in BidValuesConst.doublePannaArray) {
                                    if (pana[0].toString() == leftDigits && pana[1].toString() == middleDigits && pana[2].toString() == rightDigits) {
                                        setData(pana, stPoints)
                                    }
                                }

                            }else{
                                // left and middle digit
                                for (pana in BidValuesConst.doublePannaArray) {
                                    if (pana[0].toString() == leftDigits && pana[1].toString() == middleDigits) {
                                        setData(pana, stPoints)
                                    }
                                }
                            }
                        }else if (rightDigits.isNotEmpty()){
                            // left and right digit
                            for (pana in BidValuesConst.doublePannaArray) {
                                if (pana[0].toString() == leftDigits && pana[2].toString() == rightDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                        }else{
                            // only left digit
                            for (pana in BidValuesConst.doublePannaArray) {
                                if (pana[0].toString() == leftDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                        }
                    }else if (middleDigits.isNotEmpty()){
                        // middle digit
                        if (rightDigits.isNotEmpty()){
                            // middle and right digit
                            for (pana in BidValuesConst.doublePannaArray) {
                                if (pana[1].toString() == middleDigits && pana[2].toString() == rightDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                        }else{
                            // only middle digit
                            for (pana in BidValuesConst.doublePannaArray) {
                                if (pana[1].toString() == middleDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                        }
                    }else if (rightDigits.isNotEmpty()){
                        // only right digit
                        for (pana in BidValuesConst.doublePannaArray) {
                            if (pana[2].toString() == rightDigits) {
                                setData(pana, stPoints)
                            }
                        }
                    }
                }
            }else{
                if (x.cbTp.isChecked){
                    //Triple Pana
                    if (leftDigits.isNotEmpty()){
                        //left Digit
                        if ( middleDigits.isNotEmpty()){
                            // left and middle digit
                            if (rightDigits.isNotEmpty()){
                                //left  middle right digit
                                for (pana in BidValuesConst.triplePannaArray) {
                                    if (pana[0].toString() == leftDigits && pana[1].toString() == middleDigits && pana[2].toString() == rightDigits) {
                                        setData(pana, stPoints)
                                    }
                                }
                            }else{
                                // left and middle digit
                                for (pana in BidValuesConst.triplePannaArray) {
                                    if (pana[0].toString() == leftDigits && pana[1].toString() == middleDigits) {
                                        setData(pana, stPoints)
                                    }
                                }
                            }
                        }else if (rightDigits.isNotEmpty()){
                            // left and right digit
                            for (pana in BidValuesConst.triplePannaArray) {
                                if (pana[0].toString() == leftDigits && pana[2].toString() == rightDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                        }else{
                            // only left digit
                            for (pana in BidValuesConst.triplePannaArray) {
                                if (pana[0].toString() == leftDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                        }
                    }else if (middleDigits.isNotEmpty()){
                        // middle digit
                        if (rightDigits.isNotEmpty()){
                            // middle and right digit
                            for (pana in BidValuesConst.triplePannaArray) {
                                if (pana[1].toString() == middleDigits && pana[2].toString() == rightDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                        }else{
                            // only middle digit
                            for (pana in BidValuesConst.triplePannaArray) {
                                if (pana[1].toString() == middleDigits) {
                                    setData(pana, stPoints)
                                }
                            }
                        }
                    }else if (rightDigits.isNotEmpty()){
                        // only right digit
                        for (pana in BidValuesConst.triplePannaArray) {
                            if (pana[2].toString() == rightDigits) {
                                setData(pana, stPoints)
                            }
                        }
                    }

                }

            }
        }

        // Runs whether or not anything matched, so the adapter always ends with the full
        // accumulated list.
        bidSubmitAdapter.updateBid(bidItems, strGameSession)

        // The entry fields are cleared even when nothing matched, so the user retypes the whole
        // pana.
        x.etLeftDigit.setText("")
        x.etMiddleDigit.setText("")
        x.etRightDigit.setText("")
        x.etPoints.setText("")
        // The warning shows only when the whole list is empty. If earlier bids exist and this
        // entry matched nothing, there is no warning and the totals stay as they were.
        if (bidItems.size == 0) {
            bidCount = 0
            pointCount = 0
            x.bid.tvpoints.text = pointCount.toString()
            x.bid.tvbids.text = bidCount.toString()
            Alerts.AlertDialogWarning(context, "Please enter valid digits")
        }
        // Totals are recomputed from the whole list, not incremented. For example, bids of 10, 10
        // and 20 points give tvbids "3" and tvpoints "40".
        if (bidItems.size > 0) {
            val bCnt = bidItems.size.toString()
            bidCount = bidItems.size
            var bdPnt = 0
            for (i in 0 until bidItems.size) {
                bdPnt += bidItems.get(i).biddingPoints
            }
            val bPnt = bdPnt.toString()
            pointCount = bdPnt
            x.bid.tvbids.setText(bCnt)
            x.bid.tvpoints.setText(bPnt)

        }

    }

    /**
     * Runs the checks in order, and the first one that fails stops the bid. Bids are generated
     * only when every check passes and BalanceCheck agrees.
     */
    private fun createBid() {
        // Focus returns to the left digit, so the next pana can be typed at once.
        x.etLeftDigit.requestFocus()
        // Trimming drops spaces and control characters (anything at or below ' ') from both ends.
        val leftDigits = x.etLeftDigit.text.toString().trim { it <= ' ' }
        val middleDigits = x.etMiddleDigit.text.toString().trim { it <= ' ' }
        val rightDigits = x.etRightDigit.text.toString().trim { it <= ' ' }
        val stPoints = x.etPoints.text.toString().trim { it <= ' ' }
        val walletBal: Double = Constant.getWalletDouble(mContext)
        // With no pana type checked, the inputs are cleared and no message is shown.
        if (!x.cbSp.isChecked && !x.cbDp.isChecked && !x.cbTp.isChecked) {
            x.etLeftDigit.setText("")
            x.etMiddleDigit.setText("")
            x.etRightDigit.setText("")
            x.etPoints.setText("")
        } else if (leftDigits.isEmpty() && middleDigits.isEmpty() && rightDigits.isEmpty()) {
            Alerts.AlertDialogWarning(context, "Please Enter Valid Pana")
        }
        else if (stPoints.isEmpty()) {
            x.etPoints.error = "Please Enter Valid Point!!!"
            x.etPoints.requestFocus()
        }
        else if (leftDigits.contains(",") || leftDigits.contains(".") || leftDigits.contains("-") ) {
            Toast.makeText(context, "Invalid Digit", Toast.LENGTH_SHORT).show()
        } else if (middleDigits.contains(",") || middleDigits.contains(".") || middleDigits.contains("-") ) {
            Toast.makeText(context, "Invalid Digit", Toast.LENGTH_SHORT).show()
        } else if (rightDigits.contains(",") || rightDigits.contains(".") || rightDigits.contains("-") ) {
            Toast.makeText(context, "Invalid Digit", Toast.LENGTH_SHORT).show()
        } else if (stPoints.contains(",") || stPoints.contains(".") || stPoints.contains("-") ) {
            Toast.makeText(context, "Invalid Digit", Toast.LENGTH_SHORT).show()
        } else if (stPoints.startsWith("0")) {
            Alerts.AlertDialogWarning(context, "Please Enter Valid Point!!!")
        }
        else if (stPoints.toInt() < 1) {
            Alerts.AlertDialogWarning(
                context,
                "Note : Bid Point can't be less than \n₹1 !!!"
            )
        } else if (stPoints.toInt() > 1000) {
            Alerts.AlertDialogWarning(
                context,
                "Note : Bid Point can't be more than \n₹1000 !!!"
            )
        } else if (walletBal < stPoints.toInt() * countMatchingPannas(leftDigits, middleDigits, rightDigits)) {
            Alerts.AlertDialogWarning(
                context,
                "Insufficient balance. Please add balance"
            )

        }else if (strGameSession.isEmpty()){
            val dialog = BidOpenCloseDialog()
            dialog.spotLightEffect(requireActivity(), requireContext(), x.tvGameSession)
        }
        else {
            try {
                // generateChoicePanna runs only when BalanceCheck returns true. Any exception is
                // caught here, and nothing is shown to the user.
                if (BalanceCheck.checkBalance(x.bid.tvpoints, stPoints.toInt() * countMatchingPannas(leftDigits, middleDigits, rightDigits),requireContext()))
                    generateChoicePanna(leftDigits,middleDigits,rightDigits,stPoints)
            } catch (e: Exception) {
            }
        }
    }


    /**
     * Handles the delete button of a list row. The row's tag must be its Int index in bidItems,
     * and removeAt throws if that index is out of range.
     */
    override fun onClick(p0: View?) {
        if (p0!=null){
            if (p0.id == R.id.btnDelete) {
                val position = p0.tag as Int
                bidItems.removeAt(position)
                // A full refresh, since removing one item shifts the indexes used as tags on every
                // later row.
                bidSubmitAdapter.notifyDataSetChanged()
                // Totals are recomputed from what remains, and they read 0 and 0 once the list is
                // empty.
                if (bidItems.size >= 0) {
                    val bCnt = bidItems.size.toString()
                    bidCount = bidItems.size
                    var bdPnt = 0
                    for (i in 0 until bidItems.size) {
                        bdPnt += bidItems.get(i).biddingPoints
                    }
                    val bPnt = bdPnt.toString()
                    pointCount = bdPnt
                    x.bid.tvbids.setText(bCnt)
                    x.bid.tvpoints.setText(bPnt)
                }
            }
        }
    }


    /**
     * Asks for the provider's open/close status for the given game type and stores the date and id
     * that come back. If the status is neither open nor closed, the session label is left as it
     * was.
     */
    private fun getProviderId(gameTypeNames: String) {
        // providerResultData, mContext and retrofitApiClient must be non-null here, because !!
        // throws otherwise.
        BidApiCall.getProviderOpenCloseStatus(requireActivity(),
            mContext!!,
            providerResultData!!.providerId.toString(),
            retrofitApiClient!!,
            gameTypeNames,object : BidProviderOpenCloseStatus {
                override fun getStatus(isOpen: Boolean, isClose: Boolean, date: String, id: String) {
                    this@ChoicePannaSpDpFragmentDashBoard.isOpen = isOpen
                    this@ChoicePannaSpDpFragmentDashBoard.isClose = isClose
                    providerDate = date
                    gameTypeId = id
                    if (this@ChoicePannaSpDpFragmentDashBoard.isOpen) {
                        strGameSession = "Open"
                        x.tvGameSession.text = strGameSession
                    } else if (this@ChoicePannaSpDpFragmentDashBoard.isClose) {
                        strGameSession = "Close"
                        x.tvGameSession.text = strGameSession
                    }
                    // The keyboard is shown once the status arrives, so entry can start straight
                    // away.
                    Constant.showkeyboard(requireActivity())
                }

            })

    }


    /**
     * Lets the user pick the session. The choice is limited by isOpen and isClose.
     */
    private fun bidSelectTypeDialog() {
        val dialog = BidOpenCloseDialog()
        dialog.openDialog(object : BidSelectTypeDialogInterface{
            override fun onSelectBidType(name: String) {
                // Clears any error left on the session label by an earlier attempt.
                x.tvGameSession.error = null
                strGameSession = name
                x.tvGameSession.text = strGameSession
                // Re-labels the bids already in the adapter with the newly chosen session.
                bidSubmitAdapter.updateBidType(strGameSession)
            }

        }, mContext!!, isOpen, isClose, providerResultData!!.providerName.toString())
    }


    /**
     * Shows a summary of all pending bids with the current counters, and submits only after the
     * user confirms.
     */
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

    /**
     * Sends every pending bid under one session and provider. The list is cleared only from the
     * onSubmit callback, so pending bids stay in place until it is called.
     */
    fun submitBidRequest() {
        // The user id comes from stored preferences under "userLoginId".
        val userLoginId = AppPreference.getStringPreference(mContext, "userLoginId")

        val bidSubmitItem = BidSubmitBody(
            userLoginId,
            providerResultData!!.providerId,
           strGameSession,
            bidItems
        )
        BidApiCall.submitFinalBids(
            bidSubmitItem,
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
     * Hides llMainView while the soft keyboard takes up the screen, and shows it again when the
     * keyboard closes.
     */
    private fun keyboardIssueFix() {
        //set keyPad On And Off Listener
        val rootView: View = requireActivity().window.decorView.rootView
        // Fires on every layout pass of the activity window, not only when the keyboard opens or
        // closes.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = rootView.rootView.height

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight = screenHeight - r.bottom
            // The 15% margin keeps a navigation bar, which also lowers r.bottom a little, from
            // counting as an open keypad.
            if (keypadHeight > screenHeight * 0.15) { // keypad counts as shown above 15% of the screen height
                x.bid.llMainView.visibility = View.GONE
            } else {
                x.bid.llMainView.visibility = View.VISIBLE
            }
        }.also { keyboardLayoutListener = it })
    }

}
