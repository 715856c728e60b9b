package com.dorsanex.ui.fragment.dashboard_games_fragment.jodi_games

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
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import com.dorsanex.R
import com.dorsanex.adapter.bid_list_submit.BidSubmitAdapter
import com.dorsanex.constant.Constant
import com.dorsanex.databinding.FragmentJodiDigitBinding
import com.dorsanex.interface_class.BidFinalDialogOpenInterface
import com.dorsanex.interface_class.BidProviderOpenCloseStatus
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

class JodiDigitFragmentDashBoard : Fragment(), View.OnClickListener
{
    lateinit var x: FragmentJodiDigitBinding
    private var mContext: Context? = null
    private var retrofitApiClient: RetrofitApiClient? = null
    private val myList = ArrayList<String>()
    private var from = ""
    // Every bid from this screen is sent with the "Close" session.
    private var strGameSession = "Close"
    private var bidCount = 0
    private var pointCount = 0
    private var bidItems = ArrayList<BidDataBody>()
    private lateinit var bidSubmitAdapter: BidSubmitAdapter
    private var providerDate = ""
    private var gameTypeId: String = ""
    private var providerResultData: DashBoardResult? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        x = FragmentJodiDigitBinding.inflate(inflater, container, false)
        init()
        return x.root
    }

    fun init()
    {
        mContext = activity;
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit()
        x.actDigits.filters = arrayOf(InputFilter.LengthFilter(2))
        keyboardIssueFix()
        x.actDigits.addTextChangedListener(object : TextWatcher
        {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
            {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
            {
                val charLength = s.toString()
                // After two characters, focus jumps to the points field so the digit and points
                // can be entered in one pass.
                if (charLength.isNotEmpty() && charLength.length == 2)
                {
                    x.actDigits.text.toString().trim()
                    x.etPoints.requestFocus()
                }
            }

            override fun afterTextChanged(s: Editable?)
            {
            }
        })
        getData()
        setBidAdapter()
        setClickEvent()
    }

    fun getData()
    {
        from = requireArguments().getString("From")!!
        // providerResultData is set only for the "KuberDashboard" source. Submitting reads it with
        // !!, so the dialog needs that source. A missing "From" argument throws.
        if (from == "KuberDashboard")
        {
            providerResultData = requireArguments().getSerializable("PROVIDER") as DashBoardResult?
            getProviderId("Jodi Digits")
        }
    }

    private fun setBidAdapter()
    {
        bidSubmitAdapter = BidSubmitAdapter(mContext, this)
        x.rvBidList.adapter = bidSubmitAdapter
    }

    private fun updateBidCount(point: Int, isPlus: Boolean)
    {
        // bidCount is recounted from the list, so callers must change bidItems before calling
        // this.
        bidCount = bidItems.size
        if (isPlus)
        {
            pointCount += point
        } else
        {
            pointCount -= point
        }
        x.bid.tvpoints.setText("" + pointCount)
        x.bid.tvbids.setText("" + bidCount)
        updateAdapter()
    }

    // Clears both inputs and returns focus to the digit field, ready for the next bid.
    private fun updateAdapter()
    {
        x.actDigits.setText("")
        x.etPoints.setText("")
        x.actDigits.requestFocus()
        bidSubmitAdapter.updateBid(bidItems, strGameSession)
    }

    // Returns the first index whose digit equals stDigits numerically, or -1 if there is none.
    private fun isUpdateModel(stDigits: Int): Int
    {
        var index = -1
        for (i in 0 until bidItems.size)
        {
            if (bidItems[i].bidDigit.toInt() == stDigits)
            {
                index = i
                break
            }
        }
        return index
    }

    fun afterSubmitBidClearData()
    {
        bidItems.clear()
        bidCount = 0
        pointCount = 0
        x.bid.tvpoints.setText("" + pointCount)
        x.bid.tvbids.setText("" + bidCount)
        updateAdapter()
    }

    fun setDigitValidation()
    {
        // Returning "" rejects the entire inserted chunk if any character is not an ASCII letter
        // or digit. Returning null keeps the input as typed.
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            for (i in start until end)
            {
                if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*").matcher(source[i].toString())
                        .matches()
                ) return@InputFilter ""
            }
            null
        }

        // Assigning filters replaces the whole array, so the length filter set in init is dropped
        // here. That is why LengthFilter(2) is added again.
        x.actDigits.filters =
            arrayOf<InputFilter>(filter, InputFilter.LengthFilter(2))
        x.etPoints.filters =
            arrayOf<InputFilter>(filter, InputFilter.LengthFilter(5))
    }

    private fun setClickEvent()
    {
        // This runs after init's own filter setup, so these filters are the ones that stay in
        // effect.
        setDigitValidation()
        x.bid.btnFinalSubmit.setOnClickListener {
            bidSubmitDialog()
        }
        x.btnAddBid.setOnClickListener {
            createBid()
        }
        x.actDigits.addTextChangedListener(object : TextWatcher
        {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
            {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
            {
                // Suggestions are rebuilt on every edit, and threshold 1 lets them show after a
                // single character.
                initAutoComplete(s.toString())
            }

            override fun afterTextChanged(s: Editable?)
            {
            }
        })
        x.etPoints.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE)
            {
                createBid()
            }
            // Returning false leaves the default Done handling to the system.
            false
        }
    }

    override fun onClick(v: View?)
    {
        if (v != null && v.id == R.id.btnDelete)
        {
            // The view's tag is read as an Int position into bidItems. Any other tag type throws
            // here.
            val tag = v.tag as Int
            if (bidItems.isNotEmpty())
            {
                // The points are read before removeAt, since the tag index no longer refers to
                // this entry afterwards.
                val temp: Int = bidItems[tag].biddingPoints
                bidItems.removeAt(tag)
                updateBidCount(temp, false)
            }
        }
    }

    private fun createBid()
    {
        x.actDigits.requestFocus()
        val stDigits = x.actDigits.text.toString().trim()
        val stPoints = x.etPoints.text.toString().trim()
        if (stDigits.isEmpty())
        {
            addValidPana()
        } else if (stDigits.trim().length != 2)
        {
            addValidPana()
        } else if (stPoints.isEmpty())
        {
            x.etPoints.error = "Please Enter Valid Point!!!"
            x.etPoints.requestFocus()
        } else if (!Constant.isNotValidDigitPoint(mContext, stDigits, stPoints))
        {
            if (stPoints.toInt() < 1)
            {
                Alerts.AlertDialogWarning(context, "Note : Bid Point can't be less than \n\u20b91 !!!")
            } else if (stPoints.toInt() > 1000)
            {
                Alerts.AlertDialogWarning(context, "Note : Bid Point can't be more than \n\u20b91000 !!!")
            } else
            {
                if (BalanceCheck.checkBalance(
                        x.bid.tvpoints, stPoints.toInt(),
                        requireContext()
                    )
                )
                {
                    val pIndex = isUpdateModel(stDigits.toInt())
                    val bidBody: BidDataBody
                    if (pIndex >= 0)
                    {
                        // When the digit is already in the list, the new points are merged into
                        // that entry. If the merged total passes 1000, the entry is dropped and
                        // the whole merged sum is subtracted. Line 275 then adds the new points
                        // back. With 600 existing and 500 new, that is -1100 then +500, a net
                        // -600, which matches the removed entry.
                        val exitPositionPointUpdate = stPoints.toInt() + bidItems[pIndex].biddingPoints

                        if (exitPositionPointUpdate > 1000)
                        {
                            bidItems.removeAt(pIndex)
                            updateBidCount(exitPositionPointUpdate, false)
                            Alerts.AlertDialogWarning(
                                context,
                                "Note : Bid Point can't be more than \n\u20b91000 !!!"
                            )
                        } else
                        {
                            // The entry is replaced in place, so the list keeps one entry per
                            // digit.
                            bidItems[pIndex] = BidDataBody(stDigits, exitPositionPointUpdate)
                        }
                    } else
                    {
                        bidBody = BidDataBody(stDigits, stPoints.toInt())
                        bidItems.add(bidBody)
                    }
                    // This runs on every path inside the balance check, including the over-limit
                    // removal above. pointCount relies on that pairing.
                    updateBidCount(stPoints.toInt(), true)
                }
            }
        }
    }

    fun addValidPana()
    {
        x.actDigits.setText("")
        x.actDigits.error = "Please Enter Valid Pana"
        x.actDigits.requestFocus()
    }

    private fun initAutoComplete(input: String)
    {
        generateJodiDigits(input)
        val actAdapter =
            ArrayAdapter(mContext!!, R.layout.row_act_item, myList)
        x.actDigits.threshold = 1
        x.actDigits.setAdapter(actAdapter)
        actAdapter.notifyDataSetChanged()
    }

    private fun generateJodiDigits(input: String)
    {
        myList.clear()
        // Empty input leaves the suggestion list empty.
        if (input.isNotEmpty())
        {
            for (it in BidValuesConst.jodiDigit)
            {
                // This is a substring match, so input "5" keeps every entry containing a 5, not
                // only those starting with it.
                if (it.contains(input))
                {
                    myList.add(it)
                }
            }
        }
    }

    private fun getProviderId(gameTypeNames: String)
    {

        BidApiCall.getProviderOpenCloseStatus(requireActivity(), mContext!!,
            providerResultData!!.providerId.toString(),
            retrofitApiClient!!, gameTypeNames, object : BidProviderOpenCloseStatus
            {
                override fun getStatus(open: Boolean, close: Boolean, date: String, id: String)
                {
                    providerDate = date
                    gameTypeId = id
                    Constant.showkeyboard(requireActivity())
                }
            })
    }

    fun bidSubmitDialog()
    {
        BidOpenCloseDialog().allBidListShowDialogOpen(
            mContext!!,
            providerResultData!!.providerName.toString(),
            providerDate,
            bidCount, pointCount, strGameSession, bidItems,
            object : BidFinalDialogOpenInterface
            {
                override fun onSubmitData()
                {
                    submitBidRequest()
                }
            }
        )
    }

    private fun submitBidRequest()
    {
        val bidSubmitBody = BidSubmitBody(
            AppPreference.getStringPreference(mContext, "userLoginId"),
            providerResultData!!.providerId,
            strGameSession, bidItems
        )
        BidApiCall.submitFinalBids(
            bidSubmitBody,
            mContext!!,
            requireActivity(),
            retrofitApiClient!!,
            object : BidSubmitResponseSuccessfully
            {
                override fun onSubmit()
                {
                    // The local list and totals are reset only after the server reports success.
                    afterSubmitBidClearData()
                }
            })
    }

    private fun keyboardIssueFix()
    {
        val rootView = requireActivity().window.decorView.rootView
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = rootView.rootView.height

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight = screenHeight - r.bottom
            // The keyboard is treated as open when the visible frame ends more than 15% of the
            // root height above the bottom. With a 2000px root and r.bottom at 1400, 600 > 300, so
            // the bid summary bar is hidden.
            if (keypadHeight > screenHeight * 0.15)
            {
                // keyboard is opened
                x.bid.llMainView.visibility = View.GONE
            } else
            {
                // keyboard is closed
                x.bid.llMainView.visibility = View.VISIBLE
            }
        }
        layoutListener = listener
        rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    override fun onDestroyView()
    {
        layoutListener?.let {
            activity?.window?.decorView?.rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        layoutListener = null
        super.onDestroyView()
    }
}
