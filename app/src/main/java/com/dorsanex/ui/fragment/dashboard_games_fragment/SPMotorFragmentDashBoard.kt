package com.dorsanex.ui.fragment.dashboard_games_fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.fragment.app.Fragment
import com.dorsanex.R
import com.dorsanex.adapter.bid_list_submit.BidSubmitAdapter
import com.dorsanex.constant.Constant
import com.dorsanex.databinding.FragmentSpMotorBinding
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

class SPMotorFragmentDashBoard : Fragment(), View.OnClickListener {
    lateinit var x: FragmentSpMotorBinding
    private var mContext: Context? = null
    private var retrofitApiClient: RetrofitApiClient? = null
    private var providerResultData: DashBoardResult? = null

    private var isOpen: Boolean = false
    private var isClose: Boolean = false

    private var from = ""

    private var bidCount = 0
    private var pointCount = 0
    private lateinit var bidSubmitAdapter: BidSubmitAdapter
    private var strGameSession: String = ""
    private var bidItems: ArrayList<BidDataBody> = ArrayList()

    private var gameTypeId: String = ""
    private var providerDate: String = ""

    private var endDigit: String = ""
    private var numberList: String = "0123456789"
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        x = FragmentSpMotorBinding.inflate(inflater, container, false)
        init()

        return x.root
    }

    fun init() {
        mContext = activity
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit()
        x.tvName.text = getString(R.string.enter_motor)
        keyboardIssueFix()
        getData()
        setBidAdapter()
        setClickEvent()

    }

    fun getData() {
        // "From" must be in the arguments, or the !! throws. Only "KuberDashboard" loads the
        // provider and the session flags.
        from = requireArguments().getString("From")!!
        if (from == "KuberDashboard") {

            providerResultData =
                requireArguments().getSerializable("PROVIDER") as DashBoardResult?

            isOpen = requireArguments().getBoolean("isOpen")
            isClose = requireArguments().getBoolean("isClose")


            // Falls back to "Close" whenever isOpen is false, even if isClose is false too.
            strGameSession = if (isOpen) "Open" else "Close"
            x.tvGameSession.text = strGameSession
            getProviderId("SP Motor")

        }


        x.actDigits.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(10))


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
        // Clearing the digits fires the TextWatcher with empty text, which its isNotEmpty check
        // skips.
        x.actDigits.setText("")
        x.etPoints.setText("")
        x.actDigits.requestFocus()
        bidSubmitAdapter.updateBid(bidItems, strGameSession)
    }

    fun setDigitValidation() {
        // Returning "" drops the whole inserted chunk if any character in it is not a letter or
        // digit; null keeps the input unchanged.
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            for (i in start until end) {
                if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*")
                        .matcher(source[i].toString()).matches()
                ) {
                    return@InputFilter ""
                }
            }
            null
        }
        // Assigning filters replaces the length-only filter set in getData, so the length limit is
        // applied again here.
        x.actDigits.filters =
            arrayOf<InputFilter>(filter, InputFilter.LengthFilter(10))
        x.etPoints.filters =
            arrayOf(filter, InputFilter.LengthFilter(5))





    }

    fun setClickEvent() {
setDigitValidation()
        x.bid.btnFinalSubmit.setOnClickListener {
            bidSubmitDialog()
        }
        x.clSelectGameType.setOnClickListener { bidSelectTypeDialog() }
        x.btnAddBid.setOnClickListener { createBid() }

        x.actDigits.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (x.actDigits.text.toString().isNotEmpty()) {
                    checkNumber(s.toString())

                    val str = x.actDigits.text.toString();
                    val n = str.substring(str.length - 1)

                    val edit = x.actDigits.text.toString();
                    val old = edit.substring(0, edit.length - 1)

                    Log.v("Edittext value ", "" + old)
                    Log.v("String  value ", "" + n)

                    // When the text grew, strip every character already present before the edit so
                    // that result holds only the newly typed characters. If nothing new is left
                    // (result is empty, which endDigit always contains), the edit repeated a digit
                    // and the previous text is restored, so each digit can appear only once.
                    // Example: "123" then typing "2" gives "1232", result "" and the field goes
                    // back to "123".
                    if (edit.length > endDigit.length) {
                        var result = edit
                        val arr1 = endDigit.toCharArray()
                        for (i in arr1.indices) {
                            result = result.replace(arr1[i].toString(), "")
                        }
                        if (endDigit.contains(result)) {
                            // Replacing the Editable runs this watcher again for the restored text
                            // before the line below runs.
                            s!!.replace(0, s.length, endDigit)
                        } else {
                            numberList = numberList.replace(result, "");
                            Log.v("numberList", "" + numberList)
                        }
                    }


                    // After this loop endDigit keeps only the characters that were in the previous
                    // text but are gone from the current one.
                    val arr = edit.toCharArray()
                    for (i in arr.indices) {
                        val str = arr[i].toString()
                        endDigit = endDigit.replace(str, "");

                    }


                }

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Captures the text as it was before the edit; afterTextChanged compares against
                // it.
                endDigit = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.v("start", "" + start)
                Log.v("before", "" + before)
                Log.v("count", "" + count)
            }

        })

        // Key events arrive before the text changes, so endDigit here still holds what the watcher
        // left after the last edit. Returning false lets the delete go through.
        x.actDigits.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                Log.v("Last ", "Adding :" + endDigit)
                numberList = numberList + endDigit
                Log.v("Number List ", "Added :" + numberList)
                endDigit = ""

            }
            false
        })


        x.etPoints.setOnEditorActionListener(object : OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    createBid()
                }
                // Returning false lets the default Done handling, such as closing the keyboard,
                // still run.
                return false

            }
        })
    }


    override fun onClick(v: View?) {
        if (v != null) {
            if (v.id == R.id.btnDelete) {
                // The adapter is expected to tag each delete button with its Int list position.
                val position = v.tag as Int

                bidItems.removeAt(position)

                bidSubmitAdapter.updateBid(bidItems, strGameSession)

                if (bidItems.size >= 0) {

                    val bCnt = bidItems.size.toString()
                    bidCount = bidItems.size

                    // Totals are recomputed from the remaining bids rather than decremented.
                    pointCount = bidItems.sumOf { it.biddingPoints }

                    x.bid.tvpoints.text = pointCount.toString()
                    x.bid.tvbids.text = bCnt
                }
            }
        }
    }


    /**
     * The caller passes only non-empty text; an empty string would make str[length - 1] throw.
     */
    fun checkNumber(str: String) {
        Log.v("In check num", "" + str)
        var length = str.length
        Log.v("length", "" + length)
        // Only an exact contiguous match of the whole text is taken out of numberList, so for a
        // single character this removes just that digit.
        if (numberList.contains(str[length - 1].toString())) {
            numberList = numberList.replace(str, "");
            Log.v("numberList", "" + numberList)
        }


    }


    /**
     * Moves a leading zero to the end, for example "0123" becomes "1230". The caller guarantees at
     * least 4 characters, so substring(0, 1) cannot fail on empty input.
     */
    private fun validateDigits(stDigits: String): String {
        var vString = stDigits
        val firstLetter = stDigits.substring(0, 1);
        if (firstLetter == "0") {
            val vs = stDigits.substring(1, stDigits.length);
            vString = vs + "0"
        }


        return vString
    }

    /**
     * Rebuilds the bid list from scratch, so each add replaces the earlier bids instead of
     * appending. An entry of BidValuesConst.spMotor is kept when each of its first three
     * characters occurs anywhere in stDigits, in any order. Example: digits "1234" keep "123" but
     * drop "125". Every entry needs at least three characters.
     */
    private fun generateSpMotor(stDigits: String, stPoints: String) {
        x.actDigits.requestFocus()
        bidItems.clear()
        bidSubmitAdapter.updateBid(bidItems, strGameSession)
        val allSpMotor = BidValuesConst.spMotor

        for (item in allSpMotor) {

            val arr = item.toCharArray()
            val a = arr[0].toString()
            val b = arr[1].toString()
            val c = arr[2].toString()


            if (stDigits.contains(a) && stDigits.contains(b) && stDigits.contains(c)) {
                // Every generated bid carries the same points, so the total equals points times
                // the number of bids. Example: 4 bids at 10 points gives 40.
                val data = BidDataBody(item, stPoints.toInt())
                bidItems.add(data)

            }


        }

        bidSubmitAdapter.updateBid(bidItems, strGameSession)
        bidSubmitAdapter.notifyDataSetChanged()

        x.etPoints.setText("")
        x.actDigits.setText("")
        // No entry matched the entered digits, so the list stays empty and the counters are
        // reset.
        if (bidItems.size == 0) {
            x.etPoints.setText("")
            x.actDigits.setText("")
            bidCount = 0
            pointCount = 0
            x.bid.tvpoints.text = pointCount.toString()
            x.bid.tvbids.text = bidCount.toString()
            Alerts.AlertDialogWarning(context, "Please enter valid digits")
        }

        if (bidItems.size > 0) {

            val bCnt = bidItems.size.toString()
            bidCount = bidItems.size

            pointCount = bidItems.sumOf { it.biddingPoints }

            x.bid.tvpoints.text = pointCount.toString()
            x.bid.tvbids.text = bCnt
        }

    }

    /**
     * The checks run in a fixed order: at least 4 digits, points present, digit/point check, no
     * leading zero, then 1 to 1000, then a chosen session, then balance.
     */
    private fun createBid() {
        x.actDigits.requestFocus()

        val stDigits = x.actDigits.text.toString().trim()
        val stPoints = x.etPoints.text.toString().trim()

        if (stDigits.length >= 4) {
            if (stPoints.isNotEmpty()) {
                if (!Constant.isNotValidDigitPoint(mContext, stDigits, stPoints)) {
                    if (!stPoints.startsWith("0")) {
                        if (stPoints.toInt() >= 1) {
                            if (stPoints.toInt() <= 1000) {
                                if (strGameSession.isNotEmpty()) {

                                    if (BalanceCheck.checkBalance(
                                            x.bid.tvpoints,
                                            stPoints.toInt(),
                                            requireContext()
                                        )
                                    ) {
                                        try {

                                            val validDigits = validateDigits(stDigits)

                                            generateSpMotor(validDigits, stPoints)


                                            // Checked again against the total that generateSpMotor
                                            // has just written to tvpoints; when it fails, the
                                            // generated bids are dropped and the inputs cleared.
                                            if (!BalanceCheck.checkBalance(
                                                    x.bid.tvpoints,
                                                    stPoints.toInt(),
                                                    requireContext()
                                                )
                                            ) {
                                                x.etPoints.setText("")
                                                x.actDigits.setText("")
                                                bidItems.clear()
                                                bidCount = 0
                                                pointCount = 0
                                                x.bid.tvpoints.text = pointCount.toString()
                                                x.bid.tvbids.text = bidCount.toString()
                                                bidSubmitAdapter.updateBid(bidItems, strGameSession)
                                            }
                                        } catch (e: Exception) {
                                        }


                                    }
                                } else {
                                    val bidOpenCloseDialog = BidOpenCloseDialog()
                                    bidOpenCloseDialog.spotLightEffect(
                                        requireActivity(),
                                        requireContext(),
                                        x.tvGameSession
                                    )
                                }

                            } else {
                                Alerts.AlertDialogWarning(
                                    context,
                                    "Note : Bid Point can't be more than \n₹1000 !!!"
                                )
                            }
                        } else {
                            Alerts.AlertDialogWarning(
                                context,
                                "Note : Bid Point can't be less than \n₹1 !!!"
                            )
                        }
                    } else {
                        Alerts.AlertDialogWarning(context, "Please Enter Valid Point!!!")

                    }
                }

            } else {
                x.etPoints.error = "Please Enter Point!!!"
                x.etPoints.requestFocus()

            }
        } else {
            x.actDigits.error = "Minimum 4 Digit Motor is Required!!!"
            x.actDigits.requestFocus()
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
                    open: Boolean,
                    close: Boolean,
                    date: String,
                    id: String
                ) {
                    isOpen = open
                    isClose = close
                    providerDate = date
                    gameTypeId = id


                    // If the provider is neither open nor closed, the previous session value is
                    // left as it was.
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
        val bidOpenCloseDialog =
            BidOpenCloseDialog()
        val bstdi = object : BidSelectTypeDialogInterface {

            override fun onSelectBidType(name: String) {
                x.tvGameSession.error = null
                strGameSession = name
                x.tvGameSession.text = strGameSession
                bidSubmitAdapter.updateBidType(strGameSession)
            }
        }
        bidOpenCloseDialog.openDialog(
            bstdi,
            mContext!!,
            isOpen,
            isClose,
            providerResultData!!.providerName.toString()
        )
    }

    private fun bidSubmitDialog() {
        val bidOpenCloseDialogBinding =
            BidOpenCloseDialog()
        bidOpenCloseDialogBinding.allBidListShowDialogOpen(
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
            }
        )
    }

    fun submitBidRequest() {
        val bidSubmitBody = BidSubmitBody(
            AppPreference.getStringPreference(mContext, "userLoginId"),
            providerResultData!!.providerId,
            strGameSession,
            bidItems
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
            }
        )

    }


    private fun keyboardIssueFix() {
        val rootView: View = requireActivity().window.decorView.rootView


        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            //r will be populated with the coordinates of your view that area still visible.
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight: Int = rootView.rootView.height
            //treat the keyboard as open when it covers more than 15 % of the screen
            val keypadHeight: Int = screenHeight - r.bottom

            // Example: screen 2000 px and r.bottom 1400 px gives 600 px, above the 300 px limit,
            // so the summary bar is hidden while the keyboard is up.
            if (keypadHeight > screenHeight * 0.15) {
                x.bid.llMainView.visibility = View.GONE
            } else {
                x.bid.llMainView.visibility = View.VISIBLE
            }
        }
        rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)


    }

    override fun onDestroyView() {
        globalLayoutListener?.let {
            activity?.window?.decorView?.rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        globalLayoutListener = null
        super.onDestroyView()
    }


}
