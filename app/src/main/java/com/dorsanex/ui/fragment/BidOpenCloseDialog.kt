/*
 * Builds and shows the bid-flow dialogs: a chooser between open and close bidding, three
 * near-identical confirmation summaries for regular, starline and jackpot bids, and a one-target
 * spotlight tutorial around the game-type field. The chooser reports the picked type through
 * BidSelectTypeDialogInterface, and each summary hands the final confirmation to
 * BidFinalDialogOpenInterface.onSubmitData. The summary methods share one order: reject an empty
 * bid list, reject a bid whose points exceed the stored wallet balance, then inflate
 * dialog_final_bid_summary, fill the totals, bind the list to BidFinalAdapter and show. No state
 * is kept between calls; every method creates its own Dialog from the passed Context.
 */
package com.dorsanex.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorsanex.R
import com.dorsanex.adapter.bid_list_submit.BidFinalAdapter
import com.dorsanex.constant.Constant
import com.dorsanex.interface_class.BidFinalDialogOpenInterface
import com.dorsanex.interface_class.BidSelectTypeDialogInterface
import com.dorsanex.modal.game_bid_data.BidDataBody
import com.dorsanex.utils.Alerts
import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.OnTargetListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.RoundedRectangle

/**
 * Holds no state; each call works only with its arguments and the wallet value read through
 * Constant.
 */
class BidOpenCloseDialog {
    /**
     * Shows the open/close chooser for providerName. Each row starts in its "closed for today"
     * look and turns green with a running text only when its flag is true. A tap on either row
     * always dismisses the dialog, but onSelectBidType receives "Open" or "Close" only when that
     * side is enabled, so tapping a closed row just closes the chooser.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun openDialog(bidDialogInterface : BidSelectTypeDialogInterface, context: Context, isOpenEnable: Boolean, isCloseEnable: Boolean, providerName : String) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Cancelable, so back or an outside tap dismisses without any callback.
        dialog.setCancelable(true)
        val window = dialog.window
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_select_bid)

        val layoutWindow = dialog.window
        // The window spans the screen width while its height follows the layout.
        layoutWindow!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        val tvOpenBid = dialog.findViewById<TextView>(R.id.tvOpenBid)
        val tvCloseBid = dialog.findViewById<TextView>(R.id.tvCloseBid)
        val tvOpen = dialog.findViewById<TextView>(R.id.tvOpen)
        val tvClose = dialog.findViewById<TextView>(R.id.tvClose)
        val llOpen = dialog.findViewById<LinearLayout>(R.id.llOpen)
        val llClose = dialog.findViewById<LinearLayout>(R.id.llClose)

        tvOpenBid!!.text = "$providerName OPEN"
        tvCloseBid!!.text = "$providerName CLOSE"
        // Default texts for the disabled case; the if blocks below overwrite them, so with both
        // flags true both rows show as running.
        tvOpen!!.text = "Open Bid is closed for today"
        tvClose!!.text = "Close Bid is closed for today"
        if (isOpenEnable) {
            llOpen!!.setBackgroundDrawable(context.resources.getDrawable(R.drawable.shape_green))
            tvOpen.setTextColor(context.getColor(R.color.green))
            tvOpen.text ="Bid running for Open"
        }
        if (isCloseEnable) {
            llClose!!.setBackgroundDrawable(context.resources.getDrawable(R.drawable.shape_green))

            tvClose.setTextColor(context.getColor(R.color.green))
            tvClose.text ="Bid running for Close"
        }

        llOpen!!.setOnClickListener{
            if (isOpenEnable) {
                bidDialogInterface.onSelectBidType("Open")
            }
            dialog.dismiss()
        }
        llClose!!.setOnClickListener{
            if (isCloseEnable) {
                bidDialogInterface.onSelectBidType("Close")
            }
            dialog.dismiss()
        }
        dialog.show()

    }

    /**
     * Shows the summary for a regular bid before submission. The header reads "providerName -
     * providerDate", the totals show bidCount and pointCount, and the wallet rows show the balance
     * before and after the deduction. Nothing is sent until Submit is pressed, which calls
     * onSubmitData; Cancel closes with no callback.
     */
    @SuppressLint("SetTextI18n")
    fun allBidListShowDialogOpen(
        context: Context,
        providerName: String,
        providerDate : String,
        bidCount: Int,
        pointCount: Int,
        gameSession: String,
        bidItems: ArrayList<BidDataBody>,
        bidFinalDialogOpenInterface: BidFinalDialogOpenInterface
    ) {

        // An empty list stops here with a warning, and no dialog is created.
        if (bidItems.isEmpty()) {
            Alerts.AlertDialogWarning(
                context, "Please Enter Valid Pana"
            )
            return
        }

        val walletBalDouble = Constant.getWalletDouble(context)
        // Only a preview, since the stored balance is not changed here. Example: balance 250.0 and
        // pointCount 300 give -50.0, which is rejected; balance 300.0 gives 0.0, which passes
        // because only values below zero fail.
        val deductWallet = walletBalDouble- pointCount
        if (deductWallet < 0.0) {
            Alerts.AlertDialogWarning(
                context,"Insufficient balance. Please add balance"
            )
            return
        }

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so the dialog can only be left through Submit or Cancel.
        dialog.setCancelable(false)
        val window = dialog.window
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_final_bid_summary)

        val layoutWindow = dialog.window
        layoutWindow!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        val tvCurrentTime = dialog.findViewById<TextView>(R.id.tvCurrentTime)
        val rvFinalBidListSingleDigit = dialog.findViewById<RecyclerView>(R.id.rvFinalBidListSingleDigit)
        val tvTotalBid = dialog.findViewById<TextView>(R.id.tvTotalBid)
        val tvTotalBidAmount = dialog.findViewById<TextView>(R.id.tvTotalBidAmount)
        val tvBeforeWalletBalance = dialog.findViewById<TextView>(R.id.tvBeforeWalletBalance)
        val tvWalletAfterDeduct = dialog.findViewById<TextView>(R.id.tvWalletAfterDeduct)
        val btnSubmitSingleDigit = dialog.findViewById<TextView>(R.id.btnSubmitSingleDigit)
        val btnCancelSingleDigit = dialog.findViewById<TextView>(R.id.btnCancelSingleDigit)


        val walletBal = Constant.getWalletDouble(context)
        tvCurrentTime!!.text = "$providerName - $providerDate"
        tvTotalBid!!.text = "$bidCount"
        tvTotalBidAmount!!.text = "$pointCount"
        tvBeforeWalletBalance!!.text = "$walletBal"
        tvBeforeWalletBalance.text = walletBalDouble.toString()
        tvWalletAfterDeduct!!.text = deductWallet.toString()

        // The adapter receives the caller's list together with gameSession, and
        // notifyDataSetChanged after setting it asks the list for a full redraw.
        val bidFinalAdapter = BidFinalAdapter(context, bidItems,gameSession)
        rvFinalBidListSingleDigit!!.layoutManager = LinearLayoutManager(context)
        rvFinalBidListSingleDigit.adapter = bidFinalAdapter
        bidFinalAdapter.notifyDataSetChanged()

        btnSubmitSingleDigit!!.setOnClickListener{
            dialog.dismiss()
            // Disabling the button keeps a repeated tap from calling onSubmitData a second time.
            btnSubmitSingleDigit.isEnabled = false
            bidFinalDialogOpenInterface.onSubmitData()
        }
        btnCancelSingleDigit!!.setOnClickListener {  dialog.dismiss() }
        dialog.show()

    }

    /**
     * Marks tvGameSession with an error and focus, then dims the activity with a spotlight over
     * that field and shows the layout_select_gametype overlay. The spotlight stays until btnNext
     * in the overlay is pressed.
     */
    fun spotLightEffect(activity: Activity, context: Context, tvGameSession : TextView) {

        tvGameSession.setError("Please Select Game Type!!!")
        tvGameSession.requestFocus()

// create your targets list
        val targets: MutableList<Target> =ArrayList()

        val firstRoot = FrameLayout(context)
        // Because a root is given, inflate attaches the layout to firstRoot and returns firstRoot,
        // so first is the FrameLayout holding the overlay and btnNext is found inside it.
        val first: View = activity.layoutInflater.inflate(R.layout.layout_select_gametype, firstRoot)

// set up a target
        val firstTarget = Target.Builder().setAnchor(tvGameSession).setShape( RoundedRectangle(tvGameSession.height.toFloat() ,tvGameSession.width.toFloat(),15.toFloat())).setOverlay(
            first
        ).setOnTargetListener(object : OnTargetListener {
            // The target and spotlight listeners only print to standard output and drive no logic.
            override fun onStarted() {
                print("\"first target is started\",")
            }

            override fun onEnded() {
                print("first target is ended")
            }
        })
            .build()

// add the target into the list
        targets.add(firstTarget)

        // The overlay fades in over 500 ms with a DecelerateInterpolator of factor 2.
        val spotlight = Spotlight.Builder(activity).setTargets(targets).setBackgroundColor(R.color.spotlightBackground).setDuration(500L).setAnimation(
            DecelerateInterpolator(2f)).setOnSpotlightListener(object : OnSpotlightListener {
            override fun onStarted() {
                print("spotlight is started")
            }

            override fun onEnded() {
                print("spotlight is end")
            }
        }).build()

        spotlight.start()

        // The click listener is attached after start. Calling finish ends the single target and
        // the whole spotlight.
        first.findViewById<Button>(R.id.btnNext).setOnClickListener { spotlight.finish() }

    }



    /**
     * Starline version of the summary, with the same checks and buttons as
     * allBidListShowDialogOpen. The header is "Starline providerName", and no date is taken.
     */
    @SuppressLint("SetTextI18n")
    fun startLineSubmitBidDialog(
        context: Context,
        providerName: String,
        bidCount: Int,
        pointCount: Int,
        gameSession: String,
        bidItems: ArrayList<BidDataBody>,
        bidFinalDialogOpenInterface: BidFinalDialogOpenInterface
    ) {

        if (bidItems.isEmpty()) {
            Alerts.AlertDialogWarning(
                context, "Please Enter Valid Pana"
            )
            return
        }

        val walletBalDouble = Constant.getWalletDouble(context)
        // Same rule as the regular summary: a result below zero blocks the dialog, and exactly
        // zero is allowed.
        val deductWallet = walletBalDouble- pointCount
        if (deductWallet < 0.0) {
            Alerts.AlertDialogWarning(
                context,"Insufficient balance. Please add balance"
            )
            return
        }

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        val window = dialog.window
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_final_bid_summary)

        val layoutWindow = dialog.window
        layoutWindow!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        val tvCurrentTime = dialog.findViewById<TextView>(R.id.tvCurrentTime)
        val rvFinalBidListSingleDigit = dialog.findViewById<RecyclerView>(R.id.rvFinalBidListSingleDigit)
        val tvTotalBid = dialog.findViewById<TextView>(R.id.tvTotalBid)
        val tvTotalBidAmount = dialog.findViewById<TextView>(R.id.tvTotalBidAmount)
        val tvBeforeWalletBalance = dialog.findViewById<TextView>(R.id.tvBeforeWalletBalance)
        val tvWalletAfterDeduct = dialog.findViewById<TextView>(R.id.tvWalletAfterDeduct)
        val btnSubmitSingleDigit = dialog.findViewById<TextView>(R.id.btnSubmitSingleDigit)
        val btnCancelSingleDigit = dialog.findViewById<TextView>(R.id.btnCancelSingleDigit)


        val walletBal = Constant.getWalletDouble(context)
        tvCurrentTime!!.text = "Starline $providerName"
        tvTotalBid!!.text = "$bidCount"
        tvTotalBidAmount!!.text = "$pointCount"
        tvBeforeWalletBalance!!.text = "$walletBal"
        tvBeforeWalletBalance.text = walletBalDouble.toString()
        tvWalletAfterDeduct!!.text = deductWallet.toString()

        val bidFinalAdapter = BidFinalAdapter(context, bidItems,gameSession)
        rvFinalBidListSingleDigit!!.layoutManager = LinearLayoutManager(context)
        rvFinalBidListSingleDigit.adapter = bidFinalAdapter
        bidFinalAdapter.notifyDataSetChanged()

        btnSubmitSingleDigit!!.setOnClickListener{
            // The dialog closes before the callback runs, so onSubmitData starts with the summary
            // already gone.
            dialog.dismiss()
            btnSubmitSingleDigit.isEnabled = false
            bidFinalDialogOpenInterface.onSubmitData()
        }
        btnCancelSingleDigit!!.setOnClickListener {  dialog.dismiss() }
        dialog.show()

    }


    /**
     * Jackpot version of the summary, with the same checks and buttons. It differs only in how the
     * header is built from providerName.
     */
    @SuppressLint("SetTextI18n")
    fun jackPotSubmitBidDialog(
        context: Context,
        providerName: String,
        bidCount: Int,
        pointCount: Int,
        gameSession: String,
        bidItems: ArrayList<BidDataBody>,
        bidFinalDialogOpenInterface: BidFinalDialogOpenInterface
    ) {

        if (bidItems.isEmpty()) {
            Alerts.AlertDialogWarning(
                context, "Please Enter Valid Pana"
            )
            return
        }

        val walletBalDouble = Constant.getWalletDouble(context)
        val deductWallet = walletBalDouble- pointCount
        if (deductWallet < 0.0) {
            Alerts.AlertDialogWarning(
                context,"Insufficient balance. Please add balance"
            )
            return
        }

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        val window = dialog.window
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_final_bid_summary)

        val layoutWindow = dialog.window
        layoutWindow!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        val tvCurrentTime = dialog.findViewById<TextView>(R.id.tvCurrentTime)
        val rvFinalBidListSingleDigit = dialog.findViewById<RecyclerView>(R.id.rvFinalBidListSingleDigit)
        val tvTotalBid = dialog.findViewById<TextView>(R.id.tvTotalBid)
        val tvTotalBidAmount = dialog.findViewById<TextView>(R.id.tvTotalBidAmount)
        val tvBeforeWalletBalance = dialog.findViewById<TextView>(R.id.tvBeforeWalletBalance)
        val tvWalletAfterDeduct = dialog.findViewById<TextView>(R.id.tvWalletAfterDeduct)
        val btnSubmitSingleDigit = dialog.findViewById<TextView>(R.id.btnSubmitSingleDigit)
        val btnCancelSingleDigit = dialog.findViewById<TextView>(R.id.btnCancelSingleDigit)


        val walletBal = Constant.getWalletDouble(context)
        val removeLastText = "Jackpot $providerName"
        // Keeps the text up to the last '-', so providerName must contain one; without it
        // lastIndexOf gives -1 and substring throws. Example: providerName "Gold-02" gives
        // "Jackpot Gold-02", which is cut to "Jackpot Gold".
        val mText = removeLastText.substring(0, removeLastText.lastIndexOf("-"))

        tvCurrentTime!!.text = mText
        tvTotalBid!!.text = "$bidCount"
        tvTotalBidAmount!!.text = "$pointCount"
        tvBeforeWalletBalance!!.text = "$walletBal"
        tvBeforeWalletBalance.text = walletBalDouble.toString()
        tvWalletAfterDeduct!!.text = deductWallet.toString()

        val bidFinalAdapter = BidFinalAdapter(context, bidItems,gameSession)
        rvFinalBidListSingleDigit!!.layoutManager = LinearLayoutManager(context)
        rvFinalBidListSingleDigit.adapter = bidFinalAdapter
        bidFinalAdapter.notifyDataSetChanged()

        btnSubmitSingleDigit!!.setOnClickListener{
            dialog.dismiss()
            btnSubmitSingleDigit.isEnabled = false
            bidFinalDialogOpenInterface.onSubmitData()
        }
        btnCancelSingleDigit!!.setOnClickListener {  dialog.dismiss() }
        dialog.show()

    }
}
