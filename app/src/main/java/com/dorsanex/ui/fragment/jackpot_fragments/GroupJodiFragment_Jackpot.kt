/*
 * Lets the user type a two-digit jackpot jodi and a point value, expands that jodi into a group of
 * related jodis, shows them as bids, and submits the group. onCreateView inflates the layout, then
 * init wires the API client, keyboard listener, arguments, adapter and click handlers. createBid
 * validates the inputs and hands off to generateJodiDigits, which replaces bidItems and refreshes
 * the bid and point totals. Deleting a row, the final submit dialog and the success callback all
 * work on the same bidItems, bidCount and pointCount, and every call passes the fixed session
 * "Open".
 */
package com.dorsanex.ui.fragment.jackpot_fragments

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.dorsanex.R
import com.dorsanex.adapter.bid_list_submit.BidSubmitAdapter
import com.dorsanex.constant.Constant
import com.dorsanex.databinding.FragmentJodiDigitBinding
import com.dorsanex.interface_class.BidFinalDialogOpenInterface
import com.dorsanex.interface_class.BidProviderOpenCloseStatus
import com.dorsanex.interface_class.BidSubmitResponseSuccessfully
import com.dorsanex.modal.JackpotResult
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

class GroupJodiFragment_Jackpot : Fragment(), View.OnClickListener {
    lateinit var x: FragmentJodiDigitBinding
    private val myList = ArrayList<String>()

    private lateinit var bidSubmitAdapter: BidSubmitAdapter

    private var bidCount = 0
    private var pointCount = 0

    /**
     * Paired by index with twosArray, so 1↔6, 2↔7, 3↔8, 4↔9 and 5↔0; generateJodiDigits uses this
     * pairing to find each digit's partner.
     */
    private var onesArray = arrayOf("1", "2", "3", "4", "5")
    private var twosArray = arrayOf("6", "7", "8", "9", "0")

    /**
     * Never reassigned, so the adapter, the dialog and the submit body always receive "Open".
     */
    private var strGameSession = "Open"

    private var providerResultData: JackpotResult? = null
    private var mContext: Context? = null
    private var retrofitApiClient: RetrofitApiClient? = null
    /**
     * Holds only the group from the latest Add, because generateJodiDigits clears it before it
     * fills it again.
     */
    private var bidItems = ArrayList<BidDataBody>()
    private var gameTypeId = ""
    private var layoutRootView: View? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        x = FragmentJodiDigitBinding.inflate(inflater, container, false)
        // Must run after the inflate above, because every step in init reads or writes the
        // inflated views.
        init()
        return x.root

    }

    fun init() {
        mContext = activity

        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit()

        keyboardIssueFix()

        getData()

        setBidAdapter()

        setClickEvent()

    }

    fun getData() {
        // requireArguments throws if the fragment was created without arguments; a missing
        // "PROVIDER" entry leaves null here, and the later !! uses then fail.
        providerResultData = requireArguments().getSerializable("PROVIDER") as JackpotResult?

    }

    fun setBidAdapter() {
        bidSubmitAdapter = BidSubmitAdapter(mContext, this)
        x.rvBidList.adapter = bidSubmitAdapter

    }

    /**
     * Runs from the submit success callback: it empties the list and zeroes both totals, and
     * updateAdapter then clears the inputs and redraws the list.
     */
    fun afterSubmitBidClearData() {
        bidItems.clear()
        bidCount = 0
        pointCount = 0
        x.bid.tvpoints.text = pointCount.toString()
        x.bid.tvbids.text = (bidCount.toString())
        updateAdapter()
    }

    private fun updateAdapter() {
        x.actDigits.setText("")
        x.etPoints.setText("")
        bidSubmitAdapter.updateBid(bidItems, strGameSession)
    }

    fun setDigitValidation() {
        // Rejects any input containing characters other than ASCII letters and digits
        val filter = InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                // The pattern is tested against each inserted character on its own; one rejected
                // character makes the filter return "" and drops the whole insertion, while null
                // keeps it unchanged.
                if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*").matcher(
                        source[i].toString()).matches()) {
                    return@InputFilter ""
                }
            }
            null
        }
        // Digits are capped at 2 characters and points at 5, on top of the character filter.
        x.actDigits.filters = arrayOf(filter, InputFilter.LengthFilter(2))
        x.etPoints.filters = arrayOf(filter, InputFilter.LengthFilter(5))
    }

    fun setClickEvent() {
        setDigitValidation()

        x.bid.btnFinalSubmit.setOnClickListener {
            bidSubmitDialog()
        }

        x.btnAddBid.setOnClickListener {
            createBid()
        }

        x.etPoints.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                createBid()
            }
            // Returning false leaves the Done action unconsumed, so the keyboard's default
            // handling still runs after createBid.
            false
        }


    }

    /**
     * Checks run in a fixed order and stop at the first failure: two characters, points present,
     * Constant's check, no leading zero, 1 to 1000, wallet at least the single point value, then
     * BalanceCheck. For example, digits "12" with points "50" reach generateJodiDigits only if the
     * wallet holds at least 50 and BalanceCheck returns true.
     */
    private fun createBid() {
        x.actDigits.requestFocus()

        val stDigits = x.actDigits.text.toString().trim()
        val stPoints = x.etPoints.text.toString().trim()

        val walletBal = Constant.getWalletDouble(mContext)

        if (stDigits.isEmpty() || stDigits.length < 2) {
            x.actDigits.error = "2 Digit Required!!!"
            x.actDigits.requestFocus()

        } else {
            if (stPoints.isEmpty()) {
                x.etPoints.error = "Please Enter Point!!!"
                x.etPoints.requestFocus()

            } else if (!Constant.isNotValidDigitPoint(mContext, stDigits, stPoints)) {
                // Rejects "0" as well as padded values such as "05".
                if (stPoints.startsWith("0")) {
                    Alerts.AlertDialogWarning(mContext, "Please Enter Valid Point!!!")

                } else if (stPoints.toInt() < 1) {
                    Alerts.AlertDialogWarning(mContext, "Note : Bid Point can't be less than \n\u20b91 !!!")

                } else {
                    if (stPoints.toInt() > 1000) {
                        Alerts.AlertDialogWarning(mContext, "Note : Bid Point can't be more than \n\u20b91000 !!!")
                    } else {
                        if (walletBal < stPoints.toInt()) {
                            Alerts.AlertDialogWarning(mContext, "Insufficient balance. Please add balance")

                        } else {
                            // BalanceCheck gets the running points label and the new point value;
                            // only a true result builds the group.
                            if (BalanceCheck.checkBalance(
                                    x.bid.tvpoints,
                                    stPoints.toInt(),
                                    requireContext()
                                )
                            ) {
                                generateJodiDigits(stDigits, stPoints)
                            }
                        }
                    }

                }


            }


        }


    }


    /**
     * Builds the group from each digit and its partner in the paired arrays. For "12", the
     * partners are 6 and 7, giving 21, 26, 12, 17, 71, 76, 62, 67. For a repeated digit such as
     * "33", the four-entry branch gives 33, 38, 83, 88. A character found in neither array leaves
     * its partner "", which yields one-character entries.
     */
    private fun generateJodiDigits(input: String, stPoints: String) {
        myList.clear()
        if (input.isNotEmpty()) {
            // Each Add replaces the previous group instead of adding to it; the adapter is shown
            // the empty list before the new group is built.
            bidItems.clear()
            bidSubmitAdapter.updateBid(bidItems, strGameSession)

            val d1 = input[0].toString()
            val d2 = input[1].toString()

            var r1 = "";
            var r2 = "";

            if (d1 != d2) {
                // Find the corresponding element of the input digit in the onesArray or twosArray
                if (onesArray.contains(d1)) {
                    val i = onesArray.indexOf(d1)
                    r1 = twosArray[i]
                } else if (twosArray.contains(d1)) {
                    val i = twosArray.indexOf(d1)
                    r1 = onesArray[i]
                }

                if (onesArray.contains(d2)) {
                    val i = onesArray.indexOf(d2)
                    r2 = twosArray[i]
                } else if (twosArray.contains(d2)) {
                    val i = twosArray.indexOf(d2)
                    r2 = onesArray[i]
                }


                myList.add(d2 + d1)
                myList.add(d2 + r1)
                myList.add(d1 + d2)
                myList.add(d1 + r2)
                myList.add(r2 + d1)
                myList.add(r2 + r1)
                myList.add(r1 + d2)
                myList.add(r1 + r2)

                val newList = ArrayList<String>()

                // Dedupe matters when the two digits are partners: "16" produces 61, 66, 16, 11
                // twice each, and that collapses to four bids in first-seen order.
                newList.addAll(removeDuplicates(myList))
                myList.clear()
                myList.addAll(newList)

            } else {
                if (onesArray.contains(d1)) {
                    val i = onesArray.indexOf(d1)
                    r1 = twosArray[i]
                } else if (twosArray.contains(d1)) {
                    val i = twosArray.indexOf(d1)
                    r1 = onesArray[i]
                }

                myList.add(d1 + d1)
                myList.add(d1 + r1)
                myList.add(r1 + d1)
                myList.add(r1 + r1)
            }

            for (i in myList) {
                // Every jodi in the group gets the same point value.
                val bidItem = BidDataBody(i, stPoints.toInt())
                bidItems.add(bidItem)
            }


            bidSubmitAdapter.updateBid(bidItems, strGameSession)
            requireView().findViewById<EditText>(R.id.etPoints).setText("")
            requireView().findViewById<AutoCompleteTextView>(R.id.actDigits).setText("")

        }

        if (bidItems.size == 0) {
            requireView().findViewById<AutoCompleteTextView>(R.id.actDigits).setText("")
            requireView().findViewById<EditText>(R.id.etPoints).setText("")
        }

        // Totals come from the new group. For example, eight bids at 50 points show 8 bids and 400
        // points.
        if (bidItems.size > 0) {
            val bCnt = bidItems.size.toString()
            bidCount = bidItems.size

            var bdPnt = 0
            for (i in bidItems) {
                bdPnt += i.biddingPoints
            }
            val bPnt = bdPnt.toString()
            pointCount = bdPnt

            x.bid.btnFinalSubmit.text = "Submit"
            x.bid.tvbids.text = bCnt
            x.bid.tvpoints.text = bPnt
        } else
            x.bid.btnFinalSubmit.text = "Submit"

    }

    /**
     * Keeps the first occurrence of each element in its original order; contains makes this
     * quadratic, which the group's limit of eight entries keeps small.
     */
    fun <T> removeDuplicates(list: ArrayList<T>): ArrayList<T> {
        val newList: ArrayList<T> = ArrayList()
        for (element: T in list) if (!newList.contains(element)) {
            newList.add(element)
        }
        return newList
    }


    override fun onClick(v: View?) {
        if (v?.id == R.id.btnDelete) {
            // The row's position comes from the delete button's tag and must be an Int, or the
            // cast throws.
            val pos = v.tag as Int
            bidItems.removeAt(pos)
            bidSubmitAdapter.updateBid(bidItems, strGameSession)

            // Both totals are recounted from the remaining list rather than adjusted, so they
            // match bidItems after a removal.
            if (bidItems.size >= 0) {
                val bCnt = bidItems.size.toString()
                bidCount = bidItems.size
                var bdPnt = 0
                var bPnt = ""

                for (i in bidItems) {
                    bdPnt += i.biddingPoints
                }
                bPnt = bdPnt.toString()
                pointCount = bdPnt

                x.bid.tvbids.text = bCnt
                x.bid.tvpoints.text = bPnt

            }

        }

    }


    private fun getProviderId(gameTypeNames: String) {

        BidApiCall.getJackpotProviderId(
            requireActivity(),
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

    private fun bidSubmitDialog() {
        val bidOpenCloseDialog = BidOpenCloseDialog()
        // The !! calls throw if no provider was passed in; the dialog title is the provider name
        // and modifiedAt joined by " - ".
        val providerName = providerResultData!!.providerName
        bidOpenCloseDialog.jackPotSubmitBidDialog(
            mContext!!,
            providerName + " - " + providerResultData!!.modifiedAt,
            bidCount, pointCount, strGameSession, bidItems,
            object : BidFinalDialogOpenInterface {
                // Submission happens only after the user confirms in the dialog.
                override fun onSubmitData() {
                    submitBidRequest()
                }
            })
    }

    /**
     * Sends the whole current group under the stored "userLoginId"; the list and totals are
     * cleared only when the success callback fires.
     */
    fun submitBidRequest() {
        val userId = AppPreference.getStringPreference(mContext, "userLoginId")
        val providerId = providerResultData!!.providerId
        val submitBidBody = BidSubmitBody(
            userId,
            providerId,
            strGameSession, bidItems
        )

        BidApiCall.submitJackpotFinalBids(
            submitBidBody,
            mContext!!,
            requireActivity(),
            retrofitApiClient!!,
            object : BidSubmitResponseSuccessfully {
                override fun onSubmit() {
                    afterSubmitBidClearData()
                }
            })

    }


    private fun keyboardIssueFix() {
        // The listener is attached to the activity's decor view, which lives longer than this
        // fragment's views, so onDestroyView has to remove it.
        val activityRootView = requireActivity().window.decorView.rootView

        // Hide the bottom bid bar while the soft keyboard takes up more than 15% of the screen
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            activityRootView.getWindowVisibleDisplayFrame(r)

            val screenHeight = activityRootView.rootView.height
            // The keypad height is the part of the screen below the visible frame. For example, a
            // 2000 px screen with a visible bottom of 1200 gives 800, which is above 300 (15%), so
            // the bar is hidden.
            val keypadHeight = screenHeight - r.bottom

            if (keypadHeight > screenHeight * 0.15) {
                x.bid.llMainView.visibility = View.GONE
            } else {
                x.bid.llMainView.visibility = View.VISIBLE
            }
        }
        activityRootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Both references are kept so onDestroyView can remove this exact listener from this exact
        // view tree.
        layoutRootView = activityRootView
        layoutListener = listener

    }

    override fun onDestroyView() {
        // Removed before super so later layout passes cannot reach the bid bar views after they
        // are gone.
        layoutListener?.let { layoutRootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        layoutListener = null
        layoutRootView = null
        super.onDestroyView()
    }

}
