package com.dorsanex.ui.fragment.dashboard_games_fragment

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dorsanex.constant.Constant
import com.dorsanex.databinding.FragmentSingleDigitNewBinding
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
import org.json.JSONException

class SingleDigitNewFragmentDashboard : Fragment() {
    lateinit var x: FragmentSingleDigitNewBinding

    private var strGameSession = ""
    private var isOpen = false
    private var isClose = false
    private var bidCount = 0
    private var providerResultData: DashBoardResult? = null
    private var pointCount = 0
    private val bidItems = ArrayList<BidDataBody>()
    private var gameTypeId = ""
    var temp = 0
    private var providerDate = ""

    /**
     * Maps each digit key ("0" to "9") to the points entered for it. A value of 0 marks an empty
     * field, and zero entries are left out of the bid count and the submitted list. A key is
     * removed outright when its input starts with "0". LinkedHashMap keeps insertion order, but
     * the submit handler sorts by bidDigit anyway.
     */
    private val map: MutableMap<String, Int> = LinkedHashMap()
    private var retrofitApiClient: RetrofitApiClient? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before init, because every step of init reads or attaches to
        // views through x.
        x = FragmentSingleDigitNewBinding.inflate(inflater, container, false)
        init()
        return x.root
    }

    fun init() {
        // The client is set before any call that could use it. getProviderId and submitBidRequest
        // dereference it with !!.
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit()
        // The layout listener goes on the activity's decor view, so it fires for any layout change
        // in the window, not only this fragment's views.
        keyboardIssueFix()

        // getData sets strGameSession before the watchers are attached, so the first edit already
        // sees a session.
        getData()
        setClickEvent()
    }

    private fun setClickEvent() {
        // Focus goes to the first points field when the view is built.
        x.oneEtPoint.requestFocus()
        x.clSelectGameType.setOnClickListener {
            bidSelectTypeDialog()
        }

        x.oneEtPoint.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The predicate `it <= ' '` trims spaces and control characters from both ends, so
                // input of only whitespace takes the empty branch.
                val text = s.toString().trim { it <= ' ' }
                when (text.length) {
                    0 -> {
                        x.oneEtPoint.hint = "Enter Points"
                        // An empty field stores 0 rather than removing the key, so the digit still
                        // sits in the map but adds nothing to the sum or the bid count.
                        map["1"] = 0
                    }

                    else -> {
                        // Parsing happens only when this check returns false. Otherwise the digit's
                        // entry is dropped from the map, and updateBid still runs from
                        // afterTextChanged.
                        if (!Constant.isNotValidDigitPoint(
                                requireContext(), "",text
                            )
                        ) {
                            // Points must not start with "0". The digit's entry is dropped
                            // entirely, so input such as "05" removes the digit from the totals
                            // instead of counting it as 5.
                            if (text.startsWith("0")) {
                                if (map.containsKey("1")) {
                                    map.remove("1")
                                }
                                val messagetxt = "Please Enter Valid Point!!!"
                                Alerts.AlertDialogWarning(context, messagetxt)
                            } else {
                                // Without a chosen session, nothing is stored. The session label
                                // is highlighted instead, and the digit keeps its previous value.
                                if (strGameSession.isEmpty()) {
                                    val openCloseDialog = BidOpenCloseDialog()
                                    openCloseDialog.spotLightEffect(
                                        requireActivity() as Activity,
                                        requireContext(),
                                        x.tvGameSession
                                    )
                                } else {
                                    // toInt throws for values past Int range, e.g. "99999999999".
                                    // The toast is shown and the digit's entry is dropped from
                                    // the map.
                                    try {
                                        map["1"] = text.toInt()
                                    } catch (e: NumberFormatException) {
                                        map.remove("1")
                                        Toast.makeText(
                                            requireContext(), "Invalid input. Please enter a valid number", Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        } else {
                            map.remove("1")
                        }
                    }
                }
            }

            // This runs after onTextChanged for the same edit, so the totals always reflect the
            // map entry that was just written or removed.
            override fun afterTextChanged(s: Editable?) {
                updateBid()
            }
        })

        x.twoEtPoint.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString().trim { it <= ' ' }
                when (text.length) {
                    0 -> {
                        x.twoEtPoint.hint = "Enter Points"
                        map["2"] = 0
                    }

                    else -> {
                        if (!Constant.isNotValidDigitPoint(
                                requireContext(), "",text
                            )
                        ) {
                            if (text.startsWith("0")) {
                                if (map.containsKey("2")) {
                                    map.remove("2")
                                }
                                val messagetxt = "Please Enter Valid Point!!!"
                                Alerts.AlertDialogWarning(context, messagetxt)
                            } else {
                                if (strGameSession.isEmpty()) {
                                    val openCloseDialog = BidOpenCloseDialog()
                                    openCloseDialog.spotLightEffect(
                                        requireActivity() as Activity,
                                        requireContext(),
                                        x.tvGameSession
                                    )
                                } else {
                                    try {
                                        map["2"] = text.toInt()
                                    } catch (e: NumberFormatException) {
                                        map.remove("2")
                                        Toast.makeText(
                                            requireContext(), "Invalid input. Please enter a valid number", Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        } else {
                            map.remove("2")
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                updateBid()
            }
        })
        x.threeEtPoint.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString().trim { it <= ' ' }
                when (text.length) {
                    0 -> {
                        x.threeEtPoint.hint = "Enter Points"
                        map["3"] = 0
                    }

                    else -> {
                        if (!Constant.isNotValidDigitPoint(
                                requireContext(), "",text
                            )
                        ) {
                            if (text.startsWith("0")) {
                                if (map.containsKey("3")) {
                                    map.remove("3")
                                }
                                val messagetxt = "Please Enter Valid Point!!!"
                                Alerts.AlertDialogWarning(context, messagetxt)
                            } else {
                                if (strGameSession.isEmpty()) {
                                    val openCloseDialog = BidOpenCloseDialog()
                                    openCloseDialog.spotLightEffect(
                                        requireActivity() as Activity,
                                        requireContext(),
                                        x.tvGameSession
                                    )
                                } else {
                                    try {
                                        map["3"] = text.toInt()
                                    } catch (e: NumberFormatException) {
                                        map.remove("3")
                                        Toast.makeText(
                                            requireContext(), "Invalid input. Please enter a valid number", Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        } else {
                            map.remove("3")
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                updateBid()
            }
        })
        x.fourEtPoint.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString().trim { it <= ' ' }
                when (text.length) {
                    0 -> {
                        x.fourEtPoint.hint = "Enter Points"
                        map["4"] = 0
                    }

                    else -> {
                        if (!Constant.isNotValidDigitPoint(
                                requireContext(), "",text
                            )
                        ) {
                            if (text.startsWith("0")) {
                                if (map.containsKey("4")) {
                                    map.remove("4")
                                }
                                val messagetxt = "Please Enter Valid Point!!!"
                                Alerts.AlertDialogWarning(context, messagetxt)
                            } else {
                                if (strGameSession.isEmpty()) {
                                    val openCloseDialog = BidOpenCloseDialog()
                                    openCloseDialog.spotLightEffect(
                                        requireActivity() as Activity,
                                        requireContext(),
                                        x.tvGameSession
                                    )
                                } else {
                                    try {
                                        map["4"] = text.toInt()
                                    } catch (e: NumberFormatException) {
                                        map.remove("4")
                                        Toast.makeText(
                                            requireContext(), "Invalid input. Please enter a valid number", Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        } else {
                            map.remove("4")
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                updateBid()
            }
        })
        x.fiveEtPoint.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString().trim { it <= ' ' }
                when (text.length) {
                    0 -> {
                        x.fiveEtPoint.hint = "Enter Points"
                        map["5"] = 0
                    }

                    else -> {
                        if (!Constant.isNotValidDigitPoint(
                                requireContext(), "",text
                            )
                        ) {
                            if (text.startsWith("0")) {
                                if (map.containsKey("5")) {
                                    map.remove("5")
                                }
                                val messagetxt = "Please Enter Valid Point!!!"
                                Alerts.AlertDialogWarning(context, messagetxt)
                            } else {
                                if (strGameSession.isEmpty()) {
                                    val openCloseDialog = BidOpenCloseDialog()
                                    openCloseDialog.spotLightEffect(
                                        requireActivity() as Activity,
                                        requireContext(),
                                        x.tvGameSession
                                    )
                                } else {
                                    try {
                                        map["5"] = text.toInt()
                                    } catch (e: NumberFormatException) {
                                        map.remove("5")
                                        Toast.makeText(
                                            requireContext(), "Invalid input. Please enter a valid number", Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        } else {
                            map.remove("5")
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                updateBid()
            }
        })
        x.sixEtPoint.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString().trim { it <= ' ' }
                when (text.length) {
                    0 -> {
                        x.sixEtPoint.hint = "Enter Points"
                        map["6"] = 0
                    }

                    else -> {
                        if (!Constant.isNotValidDigitPoint(
                                requireContext(), "",text
                            )
                        ) {
                            if (text.startsWith("0")) {
                                if (map.containsKey("6")) {
                                    map.remove("6")
                                }
                                val messagetxt = "Please Enter Valid Point!!!"
                                Alerts.AlertDialogWarning(context, messagetxt)
                            } else {
                                if (strGameSession.isEmpty()) {
                                    val openCloseDialog = BidOpenCloseDialog()
                                    openCloseDialog.spotLightEffect(
                                        requireActivity() as Activity,
                                        requireContext(),
                                        x.tvGameSession
                                    )
                                } else {
                                    try {
                                        map["6"] = text.toInt()
                                    } catch (e: NumberFormatException) {
                                        map.remove("6")
                                        Toast.makeText(
                                            requireContext(), "Invalid input. Please enter a valid number", Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        } else {
                            map.remove("6")
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                updateBid()
            }
        })
        x.sevenEtPoint.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString().trim { it <= ' ' }
                when (text.length) {
                    0 -> {
                        x.sevenEtPoint.hint = "Enter Points"
                        map["7"] = 0
                    }

                    else -> {
                        if (!Constant.isNotValidDigitPoint(
                                requireContext(), "",text
                            )
                        ) {
                            if (text.startsWith("0")) {
                                if (map.containsKey("7")) {
                                    map.remove("7")
                                }
                                val messagetxt = "Please Enter Valid Point!!!"
                                Alerts.AlertDialogWarning(context, messagetxt)
                            } else {
                                if (strGameSession.isEmpty()) {
                                    val openCloseDialog = BidOpenCloseDialog()
                                    openCloseDialog.spotLightEffect(
                                        requireActivity() as Activity,
                                        requireContext(),
                                        x.tvGameSession
                                    )
                                } else {
                                    try {
                                        map["7"] = text.toInt()
                                    } catch (e: NumberFormatException) {
                                        map.remove("7")
                                        Toast.makeText(
                                            requireContext(), "Invalid input. Please enter a valid number", Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        } else {
                            map.remove("7")
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                updateBid()
            }
        })
        x.eightEtPoint.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString().trim { it <= ' ' }
                when (text.length) {
                    0 -> {
                        x.eightEtPoint.hint = "Enter Points"
                        map["8"] = 0
                    }

                    else -> {
                        if (!Constant.isNotValidDigitPoint(
                                requireContext(), "",text
                            )
                        ) {
                            if (text.startsWith("0")) {
                                if (map.containsKey("8")) {
                                    map.remove("8")
                                }
                                val messagetxt = "Please Enter Valid Point!!!"
                                Alerts.AlertDialogWarning(context, messagetxt)
                            } else {
                                if (strGameSession.isEmpty()) {
                                    val openCloseDialog = BidOpenCloseDialog()
                                    openCloseDialog.spotLightEffect(
                                        requireActivity() as Activity,
                                        requireContext(),
                                        x.tvGameSession
                                    )
                                } else {
                                    try {
                                        map["8"] = text.toInt()
                                    } catch (e: NumberFormatException) {
                                        map.remove("8")
                                        Toast.makeText(
                                            requireContext(), "Invalid input. Please enter a valid number", Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        } else {
                            map.remove("8")
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                updateBid()
            }
        })
        x.nineEtPoint.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString().trim { it <= ' ' }
                when (text.length) {
                    0 -> {
                        x.nineEtPoint.hint = "Enter Points"
                        map["9"] = 0
                    }

                    else -> {
                        if (!Constant.isNotValidDigitPoint(
                                requireContext(), "",text
                            )
                        ) {
                            if (text.startsWith("0")) {
                                if (map.containsKey("9")) {
                                    map.remove("9")
                                }
                                val messagetxt = "Please Enter Valid Point!!!"
                                Alerts.AlertDialogWarning(context, messagetxt)
                            } else {
                                if (strGameSession.isEmpty()) {
                                    val openCloseDialog = BidOpenCloseDialog()
                                    openCloseDialog.spotLightEffect(
                                        requireActivity() as Activity,
                                        requireContext(),
                                        x.tvGameSession
                                    )
                                } else {
                                    try {
                                        map["9"] = text.toInt()
                                    } catch (e: NumberFormatException) {
                                        map.remove("9")
                                        Toast.makeText(
                                            requireContext(), "Invalid input. Please enter a valid number", Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        } else {
                            map.remove("9")
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                updateBid()
            }
        })
        x.zeroEtPoint.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString().trim { it <= ' ' }
                when (text.length) {
                    0 -> {
                        x.zeroEtPoint.hint = "Enter Points"
                        map["0"] = 0
                    }

                    else -> {
                        if (!Constant.isNotValidDigitPoint(
                                requireContext(), "",text
                            )
                        ) {
                            if (text.startsWith("0")) {
                                if (map.containsKey("0")) {
                                    map.remove("0")
                                }
                                val messagetxt = "Please Enter Valid Point!!!"
                                Alerts.AlertDialogWarning(context, messagetxt)
                            } else {
                                if (strGameSession.isEmpty()) {
                                    val openCloseDialog = BidOpenCloseDialog()
                                    openCloseDialog.spotLightEffect(
                                        requireActivity() as Activity,
                                        requireContext(),
                                        x.tvGameSession
                                    )
                                } else {
                                    try {
                                        map["0"] = text.toInt()
                                    } catch (e: NumberFormatException) {
                                        map.remove("0")
                                        Toast.makeText(
                                            requireContext(), "Invalid input. Please enter a valid number", Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        } else {
                            map.remove("0")
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                updateBid()
            }
        })

        // The list is rebuilt from the map on every press. Clearing it first stops a second press
        // from adding the same digits twice.
        x.bid.btnFinalSubmit.setOnClickListener {
            bidItems.clear()
            for ((key, value) in map) {
                if (value != 0) {
                    bidItems.add(
                        BidDataBody(key,value)
                    )
                }
            }
            // Sorting only matters with two or more items, and bids are then listed by digit
            // whatever order the fields were filled in.
            if (bidItems.size > 1) {
                bidItems.sortWith { o1, o2 ->
                    compareValues(
                        o1.bidDigit, o2.bidDigit
                    )
                }
            }
            // The confirmation dialog opens even when no digit has points, with an empty list.
            bidSubmitDialog()
        }
    }


    /**
     * Recomputes the totals across all ten digits from the map, not from the field texts. Example:
     * {"1"=10, "2"=0, "5"=25} gives 2 bids and 35 points, because the zero entry adds nothing and
     * is not counted.
     */
    private fun updateBid() {
        var sum = 0
        var bid = 0
        for ((_, value) in map) {
            if (value != 0) {
                bid += 1
            }
            sum += value
        }
        // The balance check runs on every edit of every field, so the warning reappears with each
        // keystroke while the sum stays above the wallet balance.
        val walletBalance = Constant.getWalletDouble(requireContext())
        x.bid.tvbids.text = bid.toString()
        x.bid.tvpoints.text = sum.toString()
        // These counters are what bidSubmitDialog shows. They are only updated here and in
        // afterSubmitBidClearData.
        bidCount = bid
        pointCount = sum
        if (sum > walletBalance) {
            val messagetxt = "Insufficient balance. Please add balance"
            Alerts.AlertDialogWarning(context, messagetxt)
        }
    }

    /**
     * All three arguments come from the fragment's arguments. requireArguments throws when none
     * were set. A missing "PROVIDER" leaves providerResultData null, and the !! uses in the
     * dialogs and the requests would then throw.
     */
    fun getData() {
        providerResultData = requireArguments().getSerializable("PROVIDER") as DashBoardResult?
        isOpen = requireArguments().getBoolean("isOpen")
        isClose = requireArguments().getBoolean("isClose")
        // The session is "Close" whenever isOpen is false, even if isClose is false too, so
        // strGameSession is never empty after this runs.
        strGameSession = if (isOpen) {
            "Open"
        } else {
            "Close"
        }
        x.tvGameSession.text = strGameSession
        getProviderId("Single Digit")
    }


    /**
     * Fetches the provider's current open/close state for the given game type and updates the
     * fragment's state from the reply.
     */
    @Throws(JSONException::class)
    private fun getProviderId(gameTypeNames: String) {
        BidApiCall.getProviderOpenCloseStatus(
            requireActivity() as Activity,
            requireContext(),
            providerResultData!!.providerId.toString(),
            retrofitApiClient!!,
            gameTypeNames,
            object:BidProviderOpenCloseStatus{
                override fun getStatus(
                    open: Boolean,
                    close: Boolean,
                    date: String,
                    id: String
                ) {
                    // The reply overwrites all four fields at once. providerDate and gameTypeId
                    // are filled only here.
                    this@SingleDigitNewFragmentDashboard.isOpen = open
                    this@SingleDigitNewFragmentDashboard.isClose = close
                    this@SingleDigitNewFragmentDashboard.providerDate = date
                    this@SingleDigitNewFragmentDashboard.gameTypeId = id
                    if (this@SingleDigitNewFragmentDashboard.isOpen) {
                        strGameSession = "Open"
                        x.tvGameSession.text = strGameSession
                    } else {
                        // When both flags are false, strGameSession and its label keep their
                        // earlier value.
                        if (this@SingleDigitNewFragmentDashboard.isClose) {
                            strGameSession = "Close"
                            x.tvGameSession.text = strGameSession
                        }
                    }
                    // The keyboard is shown again once the status is known, so point entry can
                    // carry on.
                    Constant.showkeyboard(requireActivity() as Activity)
                }

            }
        )
    }

    /**
     * Resets the bid list, the counters and their labels, and restores every field hint.
     */
    fun afterSubmitBidClearData() {
        bidItems.clear()
        map.clear()
        x.oneEtPoint.setText("")
        x.twoEtPoint.setText("")
        x.threeEtPoint.setText("")
        x.fourEtPoint.setText("")
        x.fiveEtPoint.setText("")
        x.sixEtPoint.setText("")
        x.sevenEtPoint.setText("")
        x.eightEtPoint.setText("")
        x.nineEtPoint.setText("")
        x.zeroEtPoint.setText("")
        bidCount = 0
        pointCount = 0
        x.bid.tvpoints.text = pointCount.toString()
        x.bid.tvbids.text = bidCount.toString()
        x.oneEtPoint.hint = "Enter Points"
        x.twoEtPoint.hint = "Enter Points"
        x.threeEtPoint.hint = "Enter Points"
        x.fourEtPoint.hint = "Enter Points"
        x.fiveEtPoint.hint = "Enter Points"
        x.sixEtPoint.hint = "Enter Points"
        x.sevenEtPoint.hint = "Enter Points"
        x.eightEtPoint.hint = "Enter Points"
        x.nineEtPoint.hint = "Enter Points"
        x.zeroEtPoint.hint = "Enter Points"
    }

    /**
     * The dialog is given the bidItems list itself. submitBidRequest later sends that same list,
     * so it must not change between the dialog opening and onSubmitData.
     */
    private fun bidSubmitDialog() {
        val openCloseDialog = BidOpenCloseDialog()
        openCloseDialog.allBidListShowDialogOpen(
            requireContext(),
            providerResultData!!.providerName.toString(),
            providerDate,
            bidCount,
            pointCount,
            strGameSession,
            bidItems,object :BidFinalDialogOpenInterface{
                override fun onSubmitData() {
                    submitBidRequest()
                }

            }
        )
    }

    /**
     * providerResultData and retrofitApiClient must already be set here, because both are
     * dereferenced with !!.
     */
    fun submitBidRequest(
    ) {
        // The user id is read from the "userLoginId" preference at submit time, not when the
        // fragment is created.
        val strUserId = AppPreference.getStringPreference(requireContext(), "userLoginId")
        val bidSubmitBody =
            BidSubmitBody(
                strUserId, providerResultData!!.providerId,
                strGameSession, bidItems,
            )
        BidApiCall.submitFinalBids(bidSubmitBody,
            requireContext(),
            requireActivity() as Activity,
            retrofitApiClient!!,
            object :BidSubmitResponseSuccessfully{
                // Local state is reset only through this success callback. If the request fails,
                // the list and the counters stay as they were.
                override fun onSubmit() {
                    afterSubmitBidClearData()
                }

            })
    }

    /**
     * Opens the type picker with the current open/close flags and the provider name, which needs
     * providerResultData to be set.
     */
    private fun bidSelectTypeDialog() {
        val openCloseDialog = BidOpenCloseDialog()
        openCloseDialog.openDialog(
            object : BidSelectTypeDialogInterface {
                override fun onSelectBidType(name: String) {
                    // The label's error is cleared once a type is picked, and the chosen name then
                    // becomes the session used by the watchers and on submit.
                    x.tvGameSession.error = null
                    strGameSession = name
                    x.tvGameSession.text = strGameSession
                }
            },
            requireContext(),
            isOpen,
            isClose,
            providerResultData!!.providerName.toString(),
        )
    }

    /**
     * Detects the soft keyboard from the window's visible frame and hides the bid summary bar
     * while the keyboard is up.
     */
    private fun keyboardIssueFix() {
        val activityRootView = requireActivity().window.decorView.rootView
        activityRootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()

            activityRootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = activityRootView.rootView.height
            // Whatever height lies below the visible frame is taken as the keyboard. Example:
            // screen 2000 px and r.bottom 1200 give 800, which is above 300 (15%), so the bar is
            // hidden.
            val keypadHeight = screenHeight - r.bottom
            if (keypadHeight > screenHeight * 0.15) { // keyboard is treated as shown above 15% of the screen height
                x.bid.llMainView.visibility = View.GONE
            } else {
                // A small gap such as a navigation bar stays under the threshold, so the bar
                // remains visible.
                x.bid.llMainView.visibility = View.VISIBLE
            }
        }
    }
}
