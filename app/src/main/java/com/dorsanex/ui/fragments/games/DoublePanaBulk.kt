/*
 * Lets the user place bulk double-pana bids for either a main market or a starline market. The
 * user types a point value and taps a digit from 0 to 9. Each pana in that digit's group from
 * GameDigitList.DOUBLEPAPABULK then gets those points, added up in map. bidItems is rebuilt from
 * map to feed the list adapter and the submit request, while bids and bidPoints hold the running
 * summary. The wallet balance, loaded through MainViewModel, gates both additions and final
 * submission. Submit results come back through SubmitBidViewModel's LiveData and share one
 * handler.
 */
package com.dorsanex.ui.fragments.games

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.adapter.BidSummaryAdapter
import com.dorsanex.databinding.FragmentDoublePanaBulkBinding
import com.dorsanex.modal.request.BidDataBody
import com.dorsanex.modal.request.BidSubmitReq
import com.dorsanex.modal.request.MainBidSubmitReq
import com.dorsanex.modal.response.BidSubmitRes
import com.dorsanex.modal.response.HomeMarketData
import com.dorsanex.modal.response.StarLineGameData
import com.dorsanex.modal.viewModel.MainViewModel
import com.dorsanex.modal.viewModel.SharedViewModel
import com.dorsanex.modal.viewModel.SubmitBidViewModel
import com.dorsanex.ui.activity.GameNavigationActivity
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.DataState
import com.dorsanex.utils.GameDigitList
import com.dorsanex.utils.Status
import com.dorsanex.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@AndroidEntryPoint(Fragment::class)
class DoublePanaBulk : Hilt_DoublePanaBulk() {

    /**
     * Selects the flow: 0 is the main market and 1 is starline. It is first copied from the host
     * activity and can then be overwritten by the shared provider callbacks in initialSetup.
     */
    private var from: Int=0
    private var homeMarketData: HomeMarketData? = null
    private var starlineMarketData: StarLineGameData? = null

    private lateinit var appPreference: AppPreference
    private lateinit var hostActivity: GameNavigationActivity
    private val shareVm: SharedViewModel by activityViewModels()
    private val submitBidVm: SubmitBidViewModel by viewModels()
    private var walletBalance: Double = 0.0

    private lateinit var binding: FragmentDoublePanaBulkBinding
    private lateinit var mainVm: MainViewModel

    /**
     * Set from the home market's session in initialSetup. It serves as the fallback session label
     * whenever tvGameSession is blank.
     */
    private var isOpen: Boolean = false
    private var isClose: Boolean = true
    private var gameType = ""
    /**
     * Number of digits with positive points and their total, recomputed by updateBidSummary.
     * bidPoints is compared against walletBalance before submitting.
     */
    private var bids: Int = 0
    private var bidPoints: Int = 0
    /**
     * Digit string mapped to accumulated points stored as a string; it is the source from which
     * bidItems is rebuilt. Repeated taps add to an existing entry instead of creating a duplicate.
     */
    private val map: MutableMap<String, String> = mutableMapOf()
    private val bidItems = ArrayList<BidDataBody>()
    /**
     * Indexed by the tapped digit; each element is a group of panas whose size multiplies the
     * entered points.
     */
    private val validDoublePana = GameDigitList.DOUBLEPAPABULK
    private val bidAdapter = BidSummaryAdapter()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
    : View {

        // The cast throws if the fragment is hosted by another activity. mainVm, appPreference and
        // from come from the host and must be set here, before onViewCreated uses them.
        hostActivity=requireActivity() as GameNavigationActivity
        mainVm=hostActivity.mainVm
        appPreference=hostActivity.appPreference
        from=hostActivity.from

         binding= FragmentDoublePanaBulkBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view,savedInstanceState)

        // The adapter's delete callback is wired before any list is shown. initialSetup reads the
        // shared providers before the session and title are set. apiCall requests the balance that
        // the observer then stores.
        setupAdapter()
        initialSetup()
        observer()
        apiCall()
        setBtnClick()
    }

    private fun observer(){
        // walletBalance stays 0.0 until the first value arrives, so any addition with a positive
        // total is refused until then.
        mainVm.currentWalletBalanceLiveData.observe(viewLifecycleOwner){balance->
            walletBalance = balance
        }

        // Main market and starline results both go to the same handler.
        submitBidVm.submitMainMarketBidLiveData.observe(viewLifecycleOwner){
            it?.let {
                handleSubmitBidRes(it)
            }
        }

        submitBidVm.submitStarLineBidLiveData.observe(viewLifecycleOwner){
            it?.let {
                handleSubmitBidRes(it)
            }
        }
    }

    private fun setBtnClick(){

        // Rebuilds bidItems from map, dropping entries that are non-numeric or not positive. If
        // the list ends up empty and the balance suffices, the click does nothing.
        binding.bid.btnFinalSubmit.setOnClickListener {
            bidItems.clear()
            map.forEach{(digit,points)->
                points.toIntOrNull()?.takeIf{it>0}?.let{
                    bidItems.add(BidDataBody(digit,it))
                }
            }
            if (bidItems.size > 0 && bidPoints <= walletBalance) {
                bidSubmitDialog()
            } else if (bidPoints > walletBalance) {
                Alerts.showErrorDialog(
                    requireContext(), R.drawable.errorimage,
                    "Your wallet balance is not sufficient!",
                    onOkayClick = {
                        binding.etPoints.text?.clear()
                        resetInput()
                    }
                )
            }


        }

        // Every digit button validates the point field before adding that digit's group.
        binding.tv0.setOnClickListener {
            if (isValidPoint()) {
                createBulkBid(0, binding.tv0)
            }
        }

        binding.tv1.setOnClickListener {
            if (isValidPoint()) {
                createBulkBid(1, binding.tv1)
            }
        }

        binding.tv2.setOnClickListener {
            if (isValidPoint()) {
                createBulkBid(2, binding.tv2)
            }
        }

        binding.tv3.setOnClickListener {
            if (isValidPoint()) {
                createBulkBid(3, binding.tv3)
            }
        }

        binding.tv4.setOnClickListener {
            if (isValidPoint()) {
                createBulkBid(4, binding.tv4)
            }
        }

        binding.tv5.setOnClickListener {
            if (isValidPoint()) {
                createBulkBid(5, binding.tv5)
            }
        }

        binding.tv6.setOnClickListener {
            if (isValidPoint()) {
                createBulkBid(6, binding.tv6)
            }
        }

        binding.tv7.setOnClickListener {
            if (isValidPoint()) {
                createBulkBid(7, binding.tv7)
            }
        }

        binding.tv8.setOnClickListener {
            if (isValidPoint()) {
                createBulkBid(8, binding.tv8)
            }
        }

        binding.tv9.setOnClickListener {
            if (isValidPoint()) {
                createBulkBid(9, binding.tv9)
            }
        }

        binding.etPoints.setOnEditorActionListener{_,actionId,_->
            if(actionId==EditorInfo.IME_ACTION_DONE){
                Utils.hideKeyboard(requireActivity())

            }
            // Returning false lets the editor's default done handling run after the keyboard is
            // hidden.
            return@setOnEditorActionListener false
        }
    }

    /**
     * Sets an error on the field and focuses it when the input is blank, unparseable or not
     * positive.
     */
    private fun isValidPoint(): Boolean {
        val input = binding.etPoints.text?.toString()?.trim().orEmpty()
        val points = input.toIntOrNull()
        if (input.isEmpty() || points == null || points <= 0) {
            binding.etPoints.error = "Please Enter Valid Points!"
            binding.etPoints.requestFocus()
            return false
        }

        // Reject leading zeros like 01, 02
        if (input.startsWith("0")) {
            binding.etPoints.text?.clear()
            binding.etPoints.error = "Please Enter Valid Points!"
            binding.etPoints.requestFocus()
            return false
        }

        return true
    }

    /**
     * Example: if the group for digit 3 held 12 panas, with 10 points entered and bidPoints
     * already 50, totalPoints is 12*10+50 = 170. The group is added only if walletBalance is at
     * least 170. Each pana then gains 10 on top of what it had, so tapping the same digit twice
     * gives each pana 20.
     */
    private fun createBulkBid(clickDigit: Int, digitButton: View) {

        val input = binding.etPoints.text?.toString()?.trim().orEmpty()
        // Returns silently when the text does not parse or the digit has no group in the table.
        val points = input.toIntOrNull() ?: return
        val digits = validDoublePana.getOrNull(clickDigit) ?: return

        val totalPoints = (digits.size * points) + bidPoints

        if (totalPoints <= walletBalance) {
            // The button is highlighted only on success and stays highlighted until resetBtn.
            digitButton.setBackgroundResource(R.drawable.shape_bulk_select)
            digits.forEach { digit ->
                val digitKey = digit.toString()
                val currentPoints = map[digitKey]?.toIntOrNull() ?: 0
                map[digitKey] = (currentPoints + points).toString()

            }
            // The summary and the list are both recomputed from map after it changes.
            updateBidSummary()
            setAdapter()
        } else {
            Alerts.showErrorDialog(
                requireContext(), R.drawable.errorimage,
                "Your wallet balance is not sufficient!",
                onOkayClick = {
                    binding.etPoints.text?.clear()
                }
            )
        }
    }


    private fun apiCall(){
        mainVm.getWalletBalance()

    }


    /**
     * Formats the current day as dd/MM/yyyy in the English locale. If formatting throws, the
     * dialog shows the text "Error" instead.
     */
    private fun todayDate(): String{
        return try {
            val sdf=SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            val currentDate=Date()
            sdf.format(currentDate)
        }catch (e:Exception){
            "Error"
        }
    }

    private fun bidSubmitDialog() {
        // Called from a click, so it stops if the fragment is no longer attached. It also stops
        // when the host returns no current provider.
        if (context == null || !isAdded || isDetached) return
        val provider = hostActivity.currentProviderOrShowError() ?: return
        val gameSession = binding.tvGameSession.text?.toString()?.takeIf { it.isNotBlank() }
            ?: if (isOpen) "Open" else "Close"

        // A from value other than 0 or 1 shows no dialog.
        when (from) {
            0 -> {
                Alerts.showBidSummaryDialog(
                    requireContext(),
                    bidItems,
                    provider.name,
                    todayDate(),
                    gameSession,
                    bids,
                    bidPoints,
                    walletBalance,
                    onSubmitClick = {
                        val userId = appPreference.getString("userLoginId")
                        val req = MainBidSubmitReq(
                            userId = userId,
                            providerId = provider.id,
                            gameSession = gameSession,
                            bidData = bidItems
                        )
                        submitBidVm.submitMainMarketBid(req)
                    }
                )
            }

            1 -> {
                // Starline passes the formatted game type where the main flow passes the provider
                // name, and the provider name where the date goes. The session is fixed to "Open",
                // and the request carries no session field.
                Alerts.showBidSummaryDialog(
                    requireContext(),
                    bidItems,
                    getString(R.string.starline_game_format, gameType),
                    provider.name,
                    "Open",
                    bids,
                    bidPoints,
                    walletBalance,
                    onSubmitClick = {
                        val userId = appPreference.getString("userLoginId")
                        val req = BidSubmitReq(
                            userId = userId,
                            providerId = provider.id,
                            bidData = bidItems
                        )
                        submitBidVm.submitStarLineBid(req)
                    }
                )
            }
        }
    }



    /**
     * Counts only entries with positive points. Example: {"112":"10","113":"20"} gives bids 2 and
     * bidPoints 30.
     */
    private fun updateBidSummary() {
        var validBidCount = 0
        var totalPoints = 0
        map.forEach { (_, points) ->
            val p = points.toIntOrNull() ?: 0
            if (p > 0) {
                validBidCount++
                totalPoints += p
            }
        }
        bids = validBidCount
        bidPoints = totalPoints

        binding.bid.tvbids.text = bids.toString()
        binding.bid.tvpoints.text = bidPoints.toString()
    }

    private fun setupAdapter() {
        binding.rvBidList.adapter = bidAdapter

        // Deleting removes the digit's whole accumulated amount from map, then refreshes the list
        // and the summary. When the last item goes, all digit buttons lose their highlight.
        bidAdapter.onDelete = { position ->
            bidItems.getOrNull(position)?.let { item ->
                map.remove(item.bidDigit)
                bidItems.removeAt(position)

                val gameSession = if (from == 0) {
                    binding.tvGameSession.text?.toString()?.takeIf { it.isNotBlank() }
                        ?: if (isOpen) "Open" else "Close"
                } else {
                    "Open"
                }
                bidAdapter.updatedList(bidItems, gameSession)
                updateBidSummary()
                if (bidItems.size == 0) {
                    resetBtn()
                }
            }
        }
    }

    /**
     * Rebuilds bidItems in map's iteration order; mutableMapOf keeps insertion order. The adapter
     * gets the current session label, which is always "Open" for starline.
     */
    fun setAdapter() {
        bidItems.clear()

        map.forEach { (digit, points) ->
            val pointValue = points.toIntOrNull() ?: 0

            if (pointValue > 0) {
                bidItems.add(
                    BidDataBody(
                        bidDigit = digit,
                        biddingPoints = pointValue
                    )
                )
            }
        }

        val gameSession = if (from == 0) {
            binding.tvGameSession.text?.toString()?.takeIf { it.isNotBlank() }
                ?: if (isOpen) "Open" else "Close"
        } else {
            "Open"
        }
    bidAdapter.updatedList(bidItems, gameSession)
    }

    private fun initialSetup() {
        // Each callback may overwrite from, the market data and gameType. The when below reads
        // their values as they stand once these registrations return.
        shareVm.mainProviderLiveData.observeCurrent(viewLifecycleOwner) {
            from = it.from
            homeMarketData = it.providerData
            gameType = it.gameType
        }

        shareVm.starlineProviderLiveData.observeCurrent(viewLifecycleOwner) {
            from = it.from
            starlineMarketData = it.providerData
            gameType = it.gameType
        }

        binding.etPoints.requestFocus()
        Utils.showKeyBoard(requireContext(),binding.etPoints)

        when (from) {
            0 -> {
                hostActivity.binding.title.text = "${homeMarketData?.providerName} - $gameType"
                // A null session compares unequal to "Open", so it falls through to Close.
                isOpen = homeMarketData?.session.equals("Open", ignoreCase = true)
                binding.tvGameSession.text = if (isOpen) "Open" else "Close"
            }
            1 -> {
                // Starline has no session choice, so the session picker is hidden.
                binding.llGameType.visibility = View.GONE
                hostActivity.binding.title.text =
                    getString(R.string.starline_title_format, starlineMarketData?.providerName.orEmpty(), gameType)
            }
        }
        setClickListener()
    }

    private fun setClickListener() {
        // Choosing a session only relabels tvGameSession and redraws the list with the new label;
        // map and totals stay as they were.
        binding.clSelectGameType.setOnClickListener {
            if (!isAdded) return@setOnClickListener
            val ctx = context ?: return@setOnClickListener
            val gameName = hostActivity.currentProviderOrShowError()?.name ?: return@setOnClickListener
            Alerts.showBidSelectTypeDialog(
                ctx,
                isOpen,
                gameName,
                onOpenClick = {
                    binding.tvGameSession.text = "Open"
                    setAdapter()
                },
                onCloseClick = {
                    binding.tvGameSession.text = "Close"
                    setAdapter()
                }
            )
        }
    }

    /**
     * Puts the default drawable back on all ten digit buttons.
     */
    private fun resetBtn() {
        val digitButtons = listOf(
            binding.tv0, binding.tv1, binding.tv2, binding.tv3, binding.tv4,
            binding.tv5, binding.tv6, binding.tv7, binding.tv8, binding.tv9
        )
        digitButtons.forEach { button ->
            button.setBackgroundResource(R.drawable.shape_bulk_digit)
        }
    }

     /**
      * Clears every piece of bid state and the displayed counters. It runs after submit results
      * and after the insufficient-balance dialog on final submit.
      */
     fun resetInput() {
         bidItems.clear()
         map.clear()
         binding.bid.tvbids.text = "0"
         binding.bid.tvpoints.text = "0"
         bids = 0
         bidPoints = 0
        setAdapter()
        resetBtn()
    }

    /**
     * LOADING shows the host's progress indicator, and the other two states hide it. On SUCCESS
     * the JSON is parsed into BidSubmitRes with Gson. Status 1 stores the new balance, refreshes
     * it, and on OK resets input and clicks the host's back button to leave the screen. Any other
     * status shows the message and resets input.
     */
    private fun handleSubmitBidRes(response:  DataState<JsonObject>){
        when(response.status){
            Status.SUCCESS->{
                hostActivity.hide()
                val gson= Gson()
                // The !! throws if SUCCESS arrives without data.
                val responseString=response.data?.toString()!!
                val dataClass=gson.fromJson(responseString,BidSubmitRes::class.java)
                if (dataClass.status==1){
                    // Stores the returned balance in preferences, and apiCall refetches it so
                    // walletBalance updates through the observer.
                    appPreference.saveDouble("userWalletBalanceFloat",dataClass.updatedWalletBal)
                    apiCall()
                        Alerts.showSuccessDialog(
                            requireContext(), R.drawable.success_new,
                            dataClass.message,
                            false,
                            onOkayClick = {
                                resetInput()
                                hostActivity.binding.ivBacks.performClick()
                            }
                        )
                }else{
                    Alerts.showErrorDialog(requireContext(), R.drawable.errorimage, dataClass.message, onOkayClick = {
                        resetInput()
                    })
                }

            }
            Status.ERROR->{
                hostActivity.hide()
                // errorImg and message are force-unwrapped, so an ERROR state missing either one
                // throws.
                Alerts.showErrorDialog(requireContext(),response.errorImg!!,response.message!!)
            }
            Status.LOADING->{
                hostActivity.show()
            }
            else -> {}
        }
    }


}
