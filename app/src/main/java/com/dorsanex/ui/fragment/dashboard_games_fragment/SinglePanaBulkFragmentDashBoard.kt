package com.dorsanex.ui.fragment.dashboard_games_fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dorsanex.R
import com.dorsanex.adapter.bid_list_submit.BidSubmitAdapter
import com.dorsanex.constant.Constant
import com.dorsanex.databinding.FragmentSinglePanaBulkBinding
import com.dorsanex.interface_class.BidFinalDialogOpenInterface
import com.dorsanex.interface_class.BidProviderOpenCloseStatus
import com.dorsanex.interface_class.BidSelectTypeDialogInterface
import com.dorsanex.interface_class.BidSubmitResponseSuccessfully
import com.dorsanex.modal.dashboard_gamelist.DashBoardResult
import com.dorsanex.modal.game_bid_data.BidDataBody
import com.dorsanex.modal.game_bid_data.BidSubmitBody
import com.dorsanex.retrofit_provider.AuthHeaderRetrofitService
import com.dorsanex.retrofit_provider.RetrofitApiClient
import com.dorsanex.ui.fragment.BidApiCall
import com.dorsanex.ui.fragment.BidOpenCloseDialog
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import java.util.regex.Pattern

class SinglePanaBulkFragmentDashBoard : Fragment(), View.OnClickListener {
    lateinit var x: FragmentSinglePanaBulkBinding
    private var bidCount = 0
    private var isOpen = false;
    private var isClose = false;
    private var mContext: Context? = null
    private var retrofitApiClient: RetrofitApiClient? = null
    private var pointCount = 0
    private lateinit var bidSubmitAdapter: BidSubmitAdapter
    private var bidItems: ArrayList<BidDataBody> = ArrayList<BidDataBody>()
    val myList = ArrayList<String>()
    private var strGameSession: String = ""

    private var providerResultData: DashBoardResult? = null
    private var from: String = ""
    private var providerDate: String = ""
    private var gameTypeId: String = ""
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    // Single pana numbers grouped by the last digit of their digit sum
    private var zeroArray = arrayOf(127, 136, 145, 190, 235, 280, 370, 389, 460, 479, 569, 578)
    private var oneArray = arrayOf(128, 137, 146, 236, 245, 290, 380, 470, 489, 560, 579, 678)
    private var twoArray = arrayOf(129, 138, 147, 156, 237, 246, 345, 390, 480, 570, 589, 679)
    private var threeArray = arrayOf(120, 139, 148, 157, 238, 247, 256, 346, 490, 580, 670, 689)
    private var fourArray = arrayOf(130, 149, 158, 167, 239, 248, 257, 347, 356, 590, 680, 789)
    private var fiveArray = arrayOf(140, 159, 168, 230, 249, 258, 267, 348, 357, 456, 690, 780)
    private var sixArray = arrayOf(123, 150, 169, 178, 240, 259, 268, 349, 358, 367, 457, 790)
    private var sevenArray = arrayOf(124, 160, 179, 250, 269, 278, 340, 359, 368, 458, 467, 890)
    private var eightArray = arrayOf(125, 134, 170, 189, 260, 279, 350, 369, 378, 459, 468, 567)
    private var nightArray = arrayOf(126, 135, 180, 234, 270, 289, 360, 379, 450, 469, 478, 568)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        x = FragmentSinglePanaBulkBinding.inflate(inflater, container, false)
        init()
        return x.root
    }

    fun init() {
        mContext = activity
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit()
        x.etPoints.requestFocus()
        keyboardIssueFix()
        getData()
        setBidAdapter()
        setClickEvent()
    }

    fun getData() {
        // The "From" argument is required; the non-null assertion throws if it is absent.
        from = requireArguments().getString("From")!!
        if (from == "KuberDashboard") {
            providerResultData =
                requireArguments().getSerializable("PROVIDER") as DashBoardResult?
            isOpen = requireArguments().getBoolean("isOpen")
            isClose = requireArguments().getBoolean("isClose")
            // Only this path sets the session up front; otherwise it stays empty until chosen in
            // the dialog, and checkValidation blocks bids meanwhile.
            strGameSession = if (isOpen) "Open" else "Close"
            x.tvGameSession.text = strGameSession
            getProviderId("Single Pana Bulk")
        }
    }

    private fun setBidAdapter() {
        bidSubmitAdapter = BidSubmitAdapter(mContext, this)
        x.rvBidList.adapter = bidSubmitAdapter
    }

    private fun updateBidCount(point: Int, isPlus: Boolean) {
        // The bid count is taken from the list size, which counts distinct digits, while the point
        // total is a running sum changed by each delta.
        bidCount = bidItems.size

        if (isPlus) pointCount += point else pointCount -= point
        x.bid.tvpoints.text = pointCount.toString()
        x.bid.tvbids.text = bidCount.toString()
        updateAdapter()
    }

    private fun updateAdapter() {
        bidSubmitAdapter.updateBid(bidItems, strGameSession)
    }

    private fun isUpdateModel(stDigits: Int): Int {
        for (i in 0 until bidItems.size) {
            // Entries are matched on the integer value of bidDigit; the first match's index is
            // returned, or -1 when none.
            if (bidItems.get(i).bidDigit.toInt() == stDigits) {
                return i
            }
        }
        return -1
    }

    fun afterSubmitBidClearData() {
        bidItems.clear()
        bidCount = 0
        pointCount = 0
        x.bid.tvpoints.text = pointCount.toString()
        x.bid.tvbids.text = bidCount.toString()
        updateAdapter()
    }

    fun setDigitValidation() {
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            var i = start
            while (i < end) {
                // A pasted or typed chunk containing any character other than an ASCII letter or
                // digit is dropped whole by returning ""; returning null keeps the input as typed.
                if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*")
                        .matcher(source[i].toString()).matches()
                ) {
                    return@InputFilter ""
                }
                i++
            }
            null
        }
        // Input is also capped at five characters.
        x.etPoints.filters = arrayOf(filter, InputFilter.LengthFilter(5))
    }

    private fun setClickEvent() {
        setDigitValidation()
        x.clSelectGameType.setOnClickListener {
            bidSelectTypeDialog()
        }
        x.tv0.setOnClickListener {
            setSelectBid(x.tv0)
            setCommonMethod(zeroArray)

        }
        x.tv1.setOnClickListener {
            setSelectBid(x.tv1)
            setCommonMethod(oneArray)
        }
        x.tv2.setOnClickListener {
            setSelectBid(x.tv2)
            setCommonMethod(twoArray)
        }
        x.tv3.setOnClickListener {
            setSelectBid(x.tv3)
            setCommonMethod(threeArray)
        }
        x.tv4.setOnClickListener {
            setSelectBid(x.tv4)
            setCommonMethod(fourArray)
        }
        x.tv5.setOnClickListener {
            setSelectBid(x.tv5)
            setCommonMethod(fiveArray)
        }
        x.tv6.setOnClickListener {
            setSelectBid(x.tv6)
            setCommonMethod(sixArray)
        }
        x.tv7.setOnClickListener {
            setSelectBid(x.tv7)
            setCommonMethod(sevenArray)
        }
        x.tv8.setOnClickListener {
            setSelectBid(x.tv8)
            setCommonMethod(eightArray)
        }
        x.tv9.setOnClickListener {
            setSelectBid(x.tv9)
            setCommonMethod(nightArray)
        }
        x.bid.btnFinalSubmit.setOnClickListener {
            bidSubmitDialog()
        }
    }

    fun setSelectBid(textView: TextView) {
        textView.setBackgroundResource(R.drawable.shape_bulk_select)

    }

    fun setCommonMethod(list: Array<Int>) {
        if (checkValidation()) {
            val stPoints = x.etPoints.text.toString().trim()
            if (stPoints.contains(",") || stPoints.contains(".") || stPoints.contains("-")) {
                Toast.makeText(context, "Please Enter Valid Point!!!", Toast.LENGTH_SHORT).show()
                return
            }

            // One tap adds all twelve numbers of the group, so the point total rises by twelve
            // times the entered value, for example 50 points adds 600.
            for (i in list) {
                addBid(i.toString(), stPoints)
            }
        }
    }

    fun addBid(it: String, stPoints: String) {
        // A digit already in the list gets the new points added to its existing entry instead of a
        // second row, so tapping 0 twice with 10 points leaves 127 at 20 and the bid count
        // unchanged.
        val position = isUpdateModel(it.toInt())
        if (position >= 0) {
            val exitPositionPointUpdate = stPoints.toInt() + bidItems[position].biddingPoints
            bidItems[position] = BidDataBody(it, exitPositionPointUpdate)
        } else {
            bidItems.add(BidDataBody(it, stPoints.toInt()))
        }
        updateBidCount(stPoints.toInt(), true)
    }

    fun checkValidation(): Boolean {
        var isTrue = true
        val stPoints = x.etPoints.text.toString().trim()

        if (stPoints.isEmpty()) {
            x.etPoints.error = "Please Enter Point!!!"
            x.etPoints.requestFocus()
            return false
        }

        // Any leading zero is rejected, which covers "0" and padded input like "050" before they
        // are parsed.
        if (stPoints.startsWith("0")) {
            Alerts.AlertDialogWarning(context, "Please Enter Valid Point!!!")
            return false
        }

        // Together with the next check, the accepted range is 1 to 1000 inclusive.
        if (stPoints.toInt() < 1) {
            Alerts.AlertDialogWarning(context, "Note : Bid Point can't be less than \n₹1 !!!")
            return false
        }

        if (stPoints.toInt() > 1000) {
            Alerts.AlertDialogWarning(context, "Note : Bid Point can't be more than \n₹1000 !!!")
            return false
        }

        // With no session chosen nothing is added; the session label is highlighted so the user
        // picks Open or Close first.
        if (strGameSession.isEmpty()) {
            val openCloseDialog = BidOpenCloseDialog()
            openCloseDialog.spotLightEffect(requireActivity(), requireContext(), x.tvGameSession)
            return false
        }


        return isTrue
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.btnDelete -> {
                // The view tag is read as the row's index into bidItems.
                val tag: Int = v.tag as Int
                if (bidItems.isNotEmpty()) {
                    val temp = bidItems[tag].biddingPoints
                    bidItems.removeAt(tag)

                    // The removed row's points are subtracted, and the count is refreshed from the
                    // shorter list.
                    updateBidCount(temp, false)
                }
            }
        }
    }

    private fun isValidDigits(input: Int): Boolean {
        var isTrue = false
        val digits = input.toString().toCharArray()
        val ones = digits[0].toString().toInt()
        val twos = digits[1].toString().toInt()
        val threes = digits[2].toString().toInt()

        if (ones < twos) {
            if (twos < threes) {
                isTrue = true
            } else if (threes == 0) {
                isTrue = true
            }
        }
        return isTrue;
    }

    private fun getProviderId(gameTypeNames: String) {
        BidApiCall.getProviderOpenCloseStatus(
            requireActivity(),
            (mContext)!!,
            providerResultData!!.providerId.toString(),
            retrofitApiClient!!,
            gameTypeNames,
            object : BidProviderOpenCloseStatus {
                override fun getStatus(open: Boolean, close: Boolean, date: String, id: String) {
                    isOpen = open
                    isClose = close
                    providerDate = date
                    gameTypeId = id
                    // Open wins when both flags are true; when neither is, the current session is
                    // kept.
                    if (isOpen) {
                        strGameSession = "Open"
                        x.tvGameSession.setText(strGameSession)
                    } else if (isClose) {
                        strGameSession = "Close"
                        x.tvGameSession.setText(strGameSession)
                    }
                    Constant.showkeyboard(requireActivity())
                }
            })


    }

    private fun bidSelectTypeDialog() {
        val openCloseDialog = BidOpenCloseDialog()
        var bstdi = object : BidSelectTypeDialogInterface {
            override fun onSelectBidType(name: String) {
                x.tvGameSession.error = null
                strGameSession = name
                x.tvGameSession.text = strGameSession
                // The adapter gets the new session so rows already listed reflect it.
                bidSubmitAdapter.updateBidType(strGameSession)
            }
        }
        openCloseDialog.openDialog(
            bstdi,
            mContext!!,
            isOpen,
            isClose,
            providerResultData!!.providerName.toString()
        )
    }

    private fun bidSubmitDialog() {
        val openCloseDialog = BidOpenCloseDialog()
        openCloseDialog.allBidListShowDialogOpen(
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
        val userId = AppPreference.getStringPreference(mContext, "userLoginId")
        // The body carries bidItems itself, with the session chosen at submit time.
        val body = BidSubmitBody(
            userId,
            providerResultData!!.providerId,
            strGameSession,
            bidItems
        )
        BidApiCall.submitFinalBids(
            body,
            mContext!!,
            requireActivity(),
            retrofitApiClient!!,
            object : BidSubmitResponseSuccessfully {
                // Local bids are cleared only once the server reports success, so a failed submit
                // keeps them for another try.
                override fun onSubmit() {
                    afterSubmitBidClearData()
                }
            })
    }

    private fun keyboardIssueFix() {
        val rootView = requireActivity().window.decorView.rootView
        // The listener is on the activity's decor view, so it fires for every layout pass of the
        // whole window.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = rootView.rootView.height

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight = screenHeight - r.bottom
            // The keypad counts as shown when it takes more than 15% of the screen; with a 2000 px
            // screen and r.bottom at 1200, 800 exceeds 300 and the summary bar is hidden.
            if (keypadHeight > screenHeight * 0.15) {
                x.bid.llMainView.visibility = View.GONE
            } else {
                // keyboard is closed
                x.bid.llMainView.visibility = View.VISIBLE
            }
        }
        layoutListener = listener
        rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    override fun onDestroyView() {
        layoutListener?.let {
            activity?.window?.decorView?.rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        layoutListener = null
        super.onDestroyView()
    }

}
