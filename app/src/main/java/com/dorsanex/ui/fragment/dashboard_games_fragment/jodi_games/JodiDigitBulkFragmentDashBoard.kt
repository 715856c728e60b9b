package com.dorsanex.ui.fragment.dashboard_games_fragment.jodi_games

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorsanex.R
import com.dorsanex.adapter.bid_list_submit.BidSubmitAdapter
import com.dorsanex.constant.Constant
import com.dorsanex.databinding.FragmentJodiDigitBulkBinding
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

class JodiDigitBulkFragmentDashBoard : Fragment(), View.OnClickListener {
    private var bidItems = ArrayList<BidDataBody>()
    lateinit var x: FragmentJodiDigitBulkBinding
    private var retrofitApiClient : RetrofitApiClient? = null
    private var from = ""
    private var pointCount = 0
    private var bidCount = 0
    private var strGameSession = "Close"
    private lateinit var bidSubmitAdapter: BidSubmitAdapter
    private lateinit var mContext: Context
    private var providerResultData : DashBoardResult? = null
    private var providerDate = ""
    private var gameTypeId = ""

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        x = FragmentJodiDigitBulkBinding.inflate(inflater, container, false)
        init()
        return x.root
    }

    fun init() {
        mContext = activity as Context
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit();
        x.actDigits.filters = arrayOf(InputFilter.LengthFilter(2))
        keyboardIssueFix()
        x.etPoints.requestFocus()
        getData()
        setBidAdapter()
        setClickEvent()
    }

    fun getData() {
        // "From" must be present or this throws. providerResultData is only set for
        // "KuberDashboard", and bidSubmitDialog and submitBidRequest both need it non-null.
        from = requireArguments().getString("From")!!
        if (from.equals("KuberDashboard") ){
            providerResultData = requireArguments().getSerializable("PROVIDER") as DashBoardResult?
            getProviderId("Jodi Digits Bulk")
        }
    }

    private fun setBidAdapter() {
        bidSubmitAdapter = BidSubmitAdapter(mContext,this)
        x.rvBidList.adapter = bidSubmitAdapter
    }

    private fun updateBidCount(point: Int, isPlus: Boolean) {
        // bidCount is taken from the list size so merges and removals stay correct, while
        // pointCount is moved by the given delta and must match what was added or removed.
        bidCount = bidItems.size
        if (isPlus) pointCount += point else pointCount -= point
        x.bid.tvpoints.text = pointCount.toString()
        x.bid.tvbids.text = bidCount.toString()
        updateAdapter()
    }

    private fun updateAdapter() {
        bidSubmitAdapter.updateBid(bidItems,strGameSession)
    }

    private fun isUpdateModel(stDigits: Int): Int {
        for (i in bidItems.indices) {
            if (Integer.parseInt(bidItems[i].bidDigit) == stDigits) return i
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
        // Rejects any input that is not a plain letter or digit
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            for (i in start until end) {
                // Each inserted character must be an ASCII letter or digit. One bad character
                // rejects the whole inserted chunk, including pasted text. Returning null keeps
                // the input unchanged.
                if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*").matcher(source[i].toString()).matches()) {
                    return@InputFilter ""
                }
            }
            null
        }
        // This replaces the length filter set in init. The character check runs before the
        // two-character limit on digits and the five-character limit on points.
        x.actDigits.filters = arrayOf(filter, InputFilter.LengthFilter(2))
        x.etPoints.filters = arrayOf(filter, InputFilter.LengthFilter(5))
    }

    private fun setClickEvent() {
        setDigitValidation()
        x.btnFinalSubmit.setOnClickListener {
            bidSubmitDialog()
        }
        x.actDigits.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Fires on every edit. Typing the second character submits the bid without
                // pressing Done.
                initAutoComplete(s.toString())
            }

            override fun afterTextChanged(s: Editable) {}
        })
        x.etPoints.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                createBid()
            }
            // Returning false leaves the Done action to the default keyboard handling.
            false
        })
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.btnDelete -> {
                    // The view tag is read as the row's index into bidItems. Its points are
                    // subtracted after removal so the total stays equal to the list's sum.
                    val temp: Int = v.tag as Int
                    if (bidItems.size > 0) {
                        val temps = bidItems[temp].biddingPoints
                        bidItems.removeAt(temp)
                        updateBidCount(temps!!, false)
                    }
                }
                else -> {

                }
            }
        }
    }

    private fun createBid() {
        x.actDigits.requestFocus()
        val stDigits = x.actDigits.text.toString().trim()
        val stPoints = x.etPoints.text.toString().trim()
        if (stDigits.length == 0) {
            x.actDigits.error = "Please Enter Valid Jodi"
            x.actDigits.requestFocus()
        } else if(stDigits.trim().length != 2){
            x.actDigits.error = "2 Digit required"
            x.actDigits.requestFocus()
        } else if (stPoints.length == 0) {
            x.etPoints.error = "Please Enter Point!!!"
            x.etPoints.requestFocus()
        } else if (!Constant.isNotValidDigitPoint(mContext,stDigits, stPoints)) {
            // Accepted points run from 1 to 1000 inclusive.
            if (stPoints.toInt() < 1) {
                Alerts.AlertDialogWarning(context,"Note : Bid Point can't be less than \n\u20B91 !!!")
            } else if(stPoints.toInt() > 1000) {
                Alerts.AlertDialogWarning(context,"Note : Bid Point can't be more than \n\u20B91000 !!!")
            }  else {
                if (BalanceCheck.checkBalance(x.tvpoints, stPoints.toInt(), requireContext())) {
                    val position = isUpdateModel(stDigits.toInt())
                    if (position >= 0) {
                        // Entering a jodi already in the list adds to its points instead of making
                        // a second row, so 600 + 300 becomes one 900 bid.
                        val exitPositionPointUpdate = stPoints.toInt() + bidItems[position].biddingPoints!!
                        if(exitPositionPointUpdate > 1000) {
                            bidItems.removeAt(position)
                            // An over-limit merge drops the jodi entirely: with 800 already bid
                            // and 300 entered, 1100 is subtracted here and line 197 adds 300 back,
                            // a net change of -800 that removes the old points from the total.
                            updateBidCount(exitPositionPointUpdate, false)
                            Alerts.AlertDialogWarning(context,"Note : Bid Point can't be more than \n\u20B91000 !!!")
                        } else {
                            bidItems[position] = BidDataBody(stDigits, exitPositionPointUpdate)
                        }

                    } else bidItems.add(BidDataBody(stDigits, stPoints.toInt()))
                    updateBidCount(stPoints.toInt(), true)
                }
            }
        }
        // The digit field is cleared on every path, including validation errors. The resulting
        // empty-text change does not meet the two-character trigger, so createBid is not
        // re-entered.
        x.actDigits.setText("")
    }

    private fun initAutoComplete(input: String) {
        if (input.length == 2) {
            createBid()
        }
    }

    fun bidSubmitDialog() {
        BidOpenCloseDialog().allBidListShowDialogOpen(mContext,providerResultData!!.providerName.toString(),providerDate,bidCount,
            pointCount,strGameSession,bidItems,object : BidFinalDialogOpenInterface {
                override fun onSubmitData() {
                    submitBidRequest()
                }
            })
    }

    private fun getProviderId(gameTypeNames: String) {
        BidApiCall.getProviderOpenCloseStatus(requireActivity(),mContext, providerResultData!!.providerId.toString(),
                retrofitApiClient!!,gameTypeNames,object : BidProviderOpenCloseStatus{
            override fun getStatus(
                    open: Boolean,
                    close: Boolean,
                    date: String,
                    id: String
            ) {
                // providerDate is later shown in the submit dialog.
                providerDate = date
                gameTypeId = id
                Constant.showkeyboard(requireActivity())
            }

        })
    }

    private fun submitBidRequest() {
        var finalBidItems =
                BidSubmitBody(AppPreference.getStringPreference(mContext, "userLoginId"),providerResultData!!.providerId,strGameSession,bidItems)
        BidApiCall.submitFinalBids(finalBidItems,mContext,requireActivity(),
                retrofitApiClient!!,object : BidSubmitResponseSuccessfully{
            override fun onSubmit() {
                // The list and totals are reset only after the submit call reports success.
                afterSubmitBidClearData()
            }

        })
    }

    // Hides the bid summary while the soft keyboard takes up more than 15% of the screen
    private fun keyboardIssueFix() {
        val rootView = requireActivity().window.decorView.rootView
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = rootView.rootView.height
            val keypadHeight = screenHeight - r.bottom
            // On a 2000 px root with the visible frame ending at 1400, 600 px is hidden. That is
            // above the 300 px threshold, so the keyboard counts as open.
            val isOpen = (keypadHeight > screenHeight * 0.15)
            if (isOpen) {
                x.bid.llMainView.visibility = View.GONE
            } else {
                x.bid.llMainView.visibility = View.VISIBLE
            }
        }
    }
}
