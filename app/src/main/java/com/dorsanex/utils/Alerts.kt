/*
 * Shows the app's modal dialogs and turns failed HTTP responses into display data, all from one
 * singleton object. Every public show method first checks canShowDialog, then builds a Dialog from
 * a view binding with a transparent, full-width window and wires its buttons; most buttons dismiss
 * the dialog before running the caller's callback. The finished dialog goes to showSafely, which
 * shows it only on the main thread and records a WeakReference in activeDialogs. That reference is
 * removed by the dismiss listener or by the owning Activity's onDestroy, so dismissAll and
 * dismissDialogsFor can close whatever is still open. Error dialogs also share one tracked slot
 * and a 500 ms duplicate filter, and mapAPIError chooses the image and text for a failed request.
 */
package com.dorsanex.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonParser
import com.dorsanex.R
import com.dorsanex.adapter.FinalBidSummaryAdapter
import com.dorsanex.databinding.DialogChatImagePickerBinding
import com.dorsanex.databinding.DialogFinalBidSummaryBinding
import com.dorsanex.databinding.DialogInfoBinding
import com.dorsanex.databinding.DialogLogoutConfirmationBinding
import com.dorsanex.databinding.DialogOtherInfoBinding
import com.dorsanex.databinding.DialogSelectBidBinding
import com.dorsanex.databinding.DialogServerErrorBinding
import com.dorsanex.databinding.DialogSuccessBinding
import com.dorsanex.databinding.DialogUpdateBinding
import com.dorsanex.modal.local.APIErrorData
import com.dorsanex.modal.request.BidDataBody
import com.dorsanex.modal.response.HomeMarketData
import com.dorsanex.modal.response.JackpotGameData
import com.dorsanex.modal.response.StarLineGameData
import retrofit2.HttpException
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections

/**
 * Because this is an object, all state below is process-wide: every caller shares one error-dialog
 * slot, one duplicate filter and one registry of shown dialogs.
 */
object Alerts {

    /**
     * The single error dialog currently tracked. It is weak so a stale entry cannot keep a
     * finished Activity alive; a new error dialog replaces it.
     */
    private var activeErrorDialog: WeakReference<Dialog>? = null
    /**
     * Together with lastErrorTimestamp, this lets showErrorDialog drop a repeat of the same
     * message that arrives within 500 ms.
     */
    private var lastErrorMessage: String? = null
    private var lastErrorTimestamp: Long = 0L
    /**
     * Weak references to every dialog registered by showSafely. Collections.synchronizedList locks
     * single calls only, so any iteration over it must hold synchronized(activeDialogs), as
     * dismissAll and dismissDialogsFor do.
     */
    private val activeDialogs = Collections.synchronizedList(mutableListOf<WeakReference<Dialog>>())

    fun isErrorDialogShowing(): Boolean {
        // True only while the tracked error dialog is still reachable and on screen; a cleared
        // reference or a dismissed dialog gives false.
        return activeErrorDialog?.get()?.isShowing == true
    }

    // ------------------ Lifecycle Dialog Management ------------------

    /**
     * Dismiss all dialogs shown via Alerts (safe no-op if none).
     * Uses WeakReferences so it won't leak any Dialog or Activity.
     */
    fun dismissAll() {
        try {
            // The error dialog is handled first and separately, because the slot is a field of its
            // own and is cleared whether or not the dialog was still showing.
            activeErrorDialog?.get()?.let { it.dismissSafely() }
            activeErrorDialog = null
        } catch (_: Throwable) { }

        // The lock is held for the whole walk so another thread's add or remove cannot break the
        // iterator mid-loop.
        synchronized(activeDialogs) {
            val it = activeDialogs.iterator()
            while (it.hasNext()) {
                val ref = it.next()
                try { ref.get()?.dismissSafely() } catch (_: Throwable) { }
                // Always drop the reference so we don't keep the Dialog reachable
                it.remove()
            }
        }
    }

    /**
     * Dismiss only dialogs that belong to the provided [activity].
     * Live dialogs from other activities remain untouched.
     */
    fun dismissDialogsFor(activity: Activity) {
        // Active single error dialog tied to this activity
        try {
            activeErrorDialog?.get()?.let { dlg ->
                val baseCtx = dlg.context
                // The check compares identity, not equality, so only a dialog whose context
                // resolves to this exact Activity instance is closed. If the tracked dialog is
                // hidden or belongs elsewhere, the slot is kept.
                if (baseCtx.findActivity() === activity && dlg.isShowing) {
                    dlg.dismissSafely()
                    activeErrorDialog = null
                }
            }
        } catch (_: Throwable) { }

        synchronized(activeDialogs) {
            val iterator = activeDialogs.iterator()
            while (iterator.hasNext()) {
                val ref = iterator.next()
                val dlg = ref.get()
                val baseCtx = dlg?.context
                // A reference already cleared by GC counts as a match, so each call also prunes
                // dead entries. Live dialogs of other activities fail the identity test and stay
                // registered.
                val shouldDismiss = dlg == null || baseCtx?.findActivity() === activity

                if (shouldDismiss) {
                    try {
                        dlg?.dismissSafely()
                    } catch (_: Throwable) { /* swallow */ }

                    // REMOVE the reference regardless, preventing the list from growing with GC'ed entries
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Safe dismiss helper: never throws and only dismisses if showing.
     */
    fun Dialog.dismissSafely() {
        // runCatching swallows anything dismiss throws, such as a window that is already detached,
        // so callers in click listeners and cleanup loops never see an exception.
        runCatching { if (isShowing) dismiss() }
    }

    /**
     * Resolve a Context to an Activity by walking through ContextWrappers.
     */
    fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.takeIf { it !== this }?.findActivity()
        else -> null
    }

    /**
     * Can we safely show a Dialog tied to this [context]?
     * - Activity must not be finishing/destroyed
     * - window.decorView.windowToken must be non-null
     * - If it's a LifecycleOwner, it must be at least STARTED
     */
    fun canShowDialog(context: Context): Boolean {
        // A context with no Activity behind it, such as the application context, can never host a
        // dialog here.
        val activity = context.findActivity() ?: return false
        if (activity.isFinishing || activity.isDestroyed) return false
        val window = activity.window ?: return false
        // A null token means the Activity window is not attached yet or is already detached.
        // Showing then would fail with BadTokenException.
        if (window.decorView.windowToken == null) return false

        // For modern activities, require at least STARTED
        (activity as? LifecycleOwner)?.lifecycle?.let { lc ->
            return lc.currentState.isAtLeast(Lifecycle.State.STARTED)
        }
        // If not a LifecycleOwner, allow it.
        return true
    }

    /**
     * Show a dialog only if it is safe and register it so it gets dismissed with the owner's lifecycle.
     */
    private fun showSafely(context: Context, dialog: Dialog): Boolean {
        // Must be on main thread to interact with View/WindowManager
        if (Looper.myLooper() != Looper.getMainLooper()) return false

        // This repeats the checks the public methods already made, which covers a caller reaching
        // here through another path.
        if (!canShowDialog(context)) return false

        // Register as a WeakReference so it can be dismissed when Activity is destroyed
        val ref = WeakReference(dialog)
        // Registration happens before show, so each failure branch below must undo it. Otherwise
        // the list would keep an entry for a dialog that never appeared.
        activeDialogs.add(ref)

        // For a non-LifecycleOwner Activity, lifecycleOwner is null and only the dismiss listener
        // cleans up.
        val activity = context.findActivity()
        val lifecycleOwner = activity as? LifecycleOwner
        // Dismiss the dialog and clean up when the owner is destroyed
        val observer = object : DefaultLifecycleObserver {
            // When the Activity is destroyed, the dialog is closed and its observer and registry
            // entry are dropped, so neither outlives the owner.
            override fun onDestroy(owner: LifecycleOwner) {
                dialog.dismissSafely()
                owner.lifecycle.removeObserver(this)
                activeDialogs.remove(ref)
            }
        }
        lifecycleOwner?.lifecycle?.addObserver(observer)

        // When dismissed, ensure we remove the weak ref and observer to avoid leaks
        dialog.setOnDismissListener {
            lifecycleOwner?.lifecycle?.removeObserver(observer)
            activeDialogs.remove(ref)
        }

        // Protect against occasional InputChannel race and show.
        try {
            // protectTouchEvents is called once before show and once after it, with the window
            // state differing between the two calls.
            dialog.protectTouchEvents()
            dialog.show()
            // Protect again right after show in case the window wasn't ready yet.
            dialog.protectTouchEvents()
            return true
        } catch (badToken: WindowManager.BadTokenException) {
            // Window token invalid (activity already destroyed or window removed)
            lifecycleOwner?.lifecycle?.removeObserver(observer)
            activeDialogs.remove(ref)
            Log.w("Alerts", "Dialog skipped because its window token is invalid", badToken)
            return false
        } catch (invalidDisplay: WindowManager.InvalidDisplayException) {
            // Display invalid/removed (e.g., external display detached)
            lifecycleOwner?.lifecycle?.removeObserver(observer)
            activeDialogs.remove(ref)
            Log.w("Alerts", "Dialog skipped because display is invalid", invalidDisplay)
            return false
        } catch (ex: RuntimeException) {
            lifecycleOwner?.lifecycle?.removeObserver(observer)
            activeDialogs.remove(ref)
            val msg = ex.message ?: ""
            // Some platform versions report these failures only through the message text, so the
            // message decides which log line is written. The cleanup and the false result are the
            // same either way.
            if (msg.contains("InputChannel is not initialized", ignoreCase = true) || msg.contains(
                    "BadTokenException",
                    ignoreCase = true
                )
            ) {
                Log.w(
                    "Alerts",
                    "Dialog skipped due to uninitialized InputChannel or bad token: $msg"
                )
            } else {
                Log.w("Alerts", "RuntimeException during dialog.show(): $msg", ex)
            }
            return false
        } catch (t: Throwable) {
            // This is the last resort for any other Throwable. Cleanup matches the other branches,
            // and callers only ever see false.
            lifecycleOwner?.lifecycle?.removeObserver(observer)
            activeDialogs.remove(ref)
            Log.w("Alerts", "Dialog skipped or failed to show safely", t)
            return false
        }
    }

    // ------------------ Deduplication for error dialogs ------------------
    fun showErrorDialog(
        context: Context,
        errorImg: Int,
        errorMsg: String,
        title: String = "",
        onCancelClick: (() -> Unit)? = null,
        onOkayClick: (() -> Unit)? = null
    ) {
        // Do not attempt to show dialogs when a device-level session switch is pending
        if (DeviceSwitch.pending) return

        // Skip if context is not safe for showing dialogs
        if (!canShowDialog(context)) return

        val currentTime = System.currentTimeMillis()
        // Worked example: the same text at t=1000 and again at t=1300 is dropped, because 300 <
        // 500. The same text at t=1600 shows. Any different text always shows.
        if (errorMsg == lastErrorMessage && currentTime - lastErrorTimestamp < 500) return
        // The message and time are recorded before showSafely runs. A repeat within 500 ms is
        // therefore suppressed even if the first attempt failed to show.
        lastErrorMessage = errorMsg
        lastErrorTimestamp = currentTime

        // Safely dismiss any previous error dialog
        try { activeErrorDialog?.get()?.dismissSafely() } catch (_: Throwable) { }

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogBinding = DialogServerErrorBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(dialogBinding.root)
        // The dialog cannot be cancelled with back or an outside tap, so it closes only through
        // ivClose or btnOk, each with its own callback.
        dialog.setCancelable(false)
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        // An empty title, which is the default, hides the title view completely instead of leaving
        // a blank row.
        if (title.isNotEmpty()) {
            dialogBinding.title.visibility = View.VISIBLE
            dialogBinding.title.text = title
        } else {
            dialogBinding.title.visibility = View.GONE
        }

        dialogBinding.errorIv.setImageResource(errorImg)
        dialogBinding.errorTv.text = errorMsg

        dialogBinding.ivClose.setOnClickListener {
            dialog.dismissSafely()
            onCancelClick?.invoke()
        }

        dialogBinding.btnOk.setOnClickListener {
            dialog.dismissSafely()
            onOkayClick?.invoke()
        }

        // Save as single active error dialog as a WeakReference
        activeErrorDialog = WeakReference(dialog)

        showSafely(context, dialog)
    }

    fun showLogoutDialog(
        context: Context,
                         onLogoutClick: () -> Unit, // Triggered when Logout button is clicked
                         onCancelClick: (() -> Unit)? = null   // Optional: triggered when Cancel or Close
    ) {
        if (!canShowDialog(context)) return

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogBinding = DialogLogoutConfirmationBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(dialogBinding.root)
        // Back or an outside tap dismisses this dialog without calling onCancelClick; only the two
        // explicit controls call it.
        dialog.setCancelable(true) // Enable dismiss on outside click or back
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        // ivClose and btnCancel lead to the same outcome, so both call onCancelClick.
        dialogBinding.ivClose.setOnClickListener {
            dialog.dismissSafely()
            onCancelClick?.invoke()
        }

        dialogBinding.btnCancel.setOnClickListener {
            dialog.dismissSafely()
            onCancelClick?.invoke()
        }

        dialogBinding.btnLogout.setOnClickListener {
            dialog.dismissSafely()
            onLogoutClick()
        }

        showSafely(context, dialog)
    }

    fun showSuccessDialog(
        context: Context,
        successImg: Int,
        successMsg: String,
        isHeadingVisible: Boolean,
        onOkayClick: (() -> Unit)? = null
    ) {
        if (!canShowDialog(context)) return
        val activity = context.findActivity()
        val win = activity?.window ?: return
        // This repeats the window checks already done inside canShowDialog.
        if (win.decorView.windowToken == null) return

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogBinding = DialogSuccessBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(dialogBinding.root)
        // Not cancellable, so the only way out is btnOk, which also runs onOkayClick.
        dialog.setCancelable(false)

        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        // isHeadingVisible only toggles tvHeading. The message always goes into tvTitle.
        if (isHeadingVisible) {
            dialogBinding.tvHeading.visibility = View.VISIBLE
        } else {
            dialogBinding.tvHeading.visibility = View.GONE
        }

        dialogBinding.ivSuccess.setImageResource(successImg)
        dialogBinding.tvTitle.text = successMsg

        dialogBinding.btnOk.setOnClickListener {
            dialog.dismissSafely()
            onOkayClick?.invoke()
        }

        showSafely(context, dialog)
    }

    //Show Home Market Info Dialog
    fun <T> showInfoDialog(context: Context, data: T, isBidClose: Boolean) {
        if (!canShowDialog(context)) return

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogInfoBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        // true shows the llClose block. false hides crossImg instead, and each branch leaves the
        // other view at its layout default.
        if (isBidClose) {
            binding.llClose.visibility = View.VISIBLE
        } else {
            binding.crossImg.visibility = View.GONE
        }

        binding.btnOk.setOnClickListener {
            dialog.dismissSafely()
        }

        if (data is HomeMarketData) {
            binding.tvGamename.text = data.providerName
            binding.tvOpenresulttime.text = data.obrt
            binding.tvCloseresulttime.text = data.cbrt
            binding.tvOblt.text = data.obt
            binding.tvCblt.text = data.cbt
            binding.tvTitle.text = data.title
            // parseColor throws on a null or malformed string, such as one with no leading '#'.
            // runCatching turns that into null, and tvTitle then keeps its layout color.
            runCatching {
                Color.parseColor(data.titleColor)
            }.getOrNull()?.let { color ->
                binding.tvTitle.setTextColor(color)
            }
        }

        showSafely(context, dialog)
    }

    //Show Starline and Jackpot Data Dialog
    fun <T> showOtherInfoDialog(context: Context, data: T) {
        if (!canShowDialog(context)) return

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogOtherInfoBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        // Only these two types are matched. Any other data falls through the when, and the dialog
        // shows with unfilled text fields.
        when (data) {
            is StarLineGameData -> {
                // The title is prefixed to tell the two game kinds apart. For example,
                // providerName "Morning" gives "Starline-Morning" or "Jackpot-Morning".
                binding.tvTitle.text = "Starline-${data.providerName}"
                binding.tvBidStatus.text = data.title
                binding.tvBidTime.text = data.BT
                binding.tvBidResultTime.text = data.BRT
            }
            is JackpotGameData -> {
                binding.tvTitle.text = "Jackpot-${data.providerName}"
                binding.tvBidStatus.text = data.title
                binding.tvBidTime.text = data.BT
                binding.tvBidResultTime.text = data.BRT
            }
        }

        binding.btnOk.setOnClickListener {
            dialog.dismissSafely()
        }

        showSafely(context, dialog)
    }

    fun showBidSelectTypeDialog(
        context: Context,
        session: Boolean,
        providerName: String,
        onOpenClick: (() -> Unit)? = null,
        onCloseClick: (() -> Unit)? = null
    ) {
        if (!canShowDialog(context)) return

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogSelectBidBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        binding.tvOpenBid.text = "$providerName OPEN"
        binding.tvCloseBid.text = "$providerName CLOSE"

        // Default message for open closed
        binding.tvOpen.text = "Open Bid is closed for today"

        // Default message for close
        binding.tvClose.text = "Close Bid is closed for today"

        // session only affects the open row: true turns it green and marks it running. false keeps
        // the "closed for today" text and the layout background.
        if (session) {
            binding.llOpen.background = context.resources.getDrawable(R.drawable.shape_green, null)
            binding.tvOpen.setTextColor(context.getColor(R.color.green))
            binding.tvOpen.text = "Bid running for Open"
        }

        // The close row is always styled as running, whatever the value of session.
        binding.llClose.background = context.resources.getDrawable(R.drawable.shape_green, null)
        binding.tvClose.setTextColor(context.getColor(R.color.green))
        binding.tvClose.text = "Bid running for Close"

        binding.llOpen.setOnClickListener {
            dialog.dismissSafely()
            // Tapping the open row always dismisses the dialog, but onOpenClick runs only when
            // session is true. A tap on a closed open row just closes the dialog.
            if (session) onOpenClick?.invoke()
        }

        binding.llClose.setOnClickListener {
            dialog.dismissSafely()
            onCloseClick?.invoke()
        }

        showSafely(context, dialog)
    }

    fun showBidSummaryDialog(
        context: Context,
        bidItems: ArrayList<BidDataBody>?,
        providerName: String,
        providerDate: String,
        gameSession: String,
        bidCount: Int,
        bidPoints: Int,
        walletBalance: Double,
        onSubmitClick: (() -> Unit)? = null,
        onCancelClick: (() -> Unit)? = null
    ) {
        if (!canShowDialog(context)) return

        // Validate bidItems before showing dialog
        try {
            // Drop null entries
            val validBids = bidItems?.filterNotNull() ?: emptyList()

            // If no valid bids, just return - don't show UI
            if (validBids.isEmpty()) return

            // Additional validation with proper error display
            for (bid in validBids) {
                // The allowed range is 1..9999 inclusive. For example, biddingPoints of 0 or 10000
                // stops the whole summary and shows the error dialog instead; 9999 passes. The
                // first bad bid ends the loop.
                if (bid.biddingPoints !in 1..9999) {
                    // Reject bids outside the allowed point range
                    showErrorDialog(
                        context,
                        R.drawable.errorimage,
                        "Bid amount must be between 1 and 9,999 points!"
                    )
                    return
                }
            }

            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val binding = DialogFinalBidSummaryBinding.inflate(LayoutInflater.from(context))
            dialog.setContentView(binding.root)
            dialog.setCancelable(true)
            dialog.window?.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
            }

            // Set summary texts
            binding.tvCurrentTime.text = "$providerName - $providerDate"
            // The totals come from the caller's bidCount and bidPoints, not from validBids, so
            // they are not recomputed after null entries are dropped.
            binding.tvTotalBid.text = bidCount.toString()
            binding.tvTotalBidAmount.text = bidPoints.toString()
            binding.tvBeforeWalletBalance.text = walletBalance.toString()
            // This is computed as a Double. For example, walletBalance 500.0 and bidPoints 120
            // show "380.0"; the value can go negative if points exceed the balance.
            binding.tvWalletAfterDeduct.text = (walletBalance - bidPoints).toString()

            // Setup RecyclerView with the valid bidItems
            val adapter = FinalBidSummaryAdapter(validBids, gameSession)
            binding.rvBids.adapter = adapter

            binding.btnSubmit.setOnClickListener {
                // The button is disabled before dismissing, so a quick second tap cannot run
                // onSubmitClick twice.
                binding.btnSubmit.isEnabled = false
                dialog.dismissSafely()
                // Defensive error handling via try-catch block
                if (onSubmitClick != null) {
                    // An exception thrown by the caller's submit callback is logged, not rethrown,
                    // so it cannot crash the click handler.
                    try {
                        onSubmitClick()
                    } catch (t: Throwable) {
                        Log.e("Alerts", "Error in onSubmitClick", t)
                    }
                }
            }
            binding.btnCancel.setOnClickListener {
                dialog.dismissSafely()
                if (onCancelClick != null) {
                    try {
                        onCancelClick()
                    } catch (t: Throwable) {
                        Log.e("Alerts", "Error in onCancelClick", t)
                    }
                }
            }

            // The outer try also covers inflation, adapter creation and the error dialog above;
            // any failure there is logged, and no dialog results.
            showSafely(context, dialog)
        } catch (t: Throwable) {
            Log.e("Alerts", "Failed to show bid summary dialog", t)
        }
    }


    fun showDownloadAPKDialog(
        context: Context,
        message: String,
        forceUpdate: Boolean,
        onCancelClick: (() -> Unit)? = null,
        onUpdateClick: ((AppCompatTextView, ProgressBar, AppCompatButton, Dialog) -> Unit)? = null
    ) {
        // The dialog cannot be cancelled, and with forceUpdate true the close icon is hidden too.
        // btnOk is then the only active control.
        if (!canShowDialog(context)) return  // ✅ Safe guard

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogBinding = DialogUpdateBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(dialogBinding.root)
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        if (forceUpdate) {
            dialogBinding.ivClose.visibility = View.GONE
        }

        dialogBinding.txtMessage.text = message
        dialog.setCancelable(false)

        dialogBinding.btnOk.setOnClickListener {
            // btnOk does not dismiss the dialog. It passes the update text, progress bar, button
            // and dialog to the caller, who drives download progress and decides when to close.
            onUpdateClick?.invoke(
                dialogBinding.txtUpdate,
                dialogBinding.progressBar,
                dialogBinding.btnOk,
                dialog
            )
        }

        dialogBinding.ivClose.setOnClickListener {
            dialog.dismissSafely()  // ✅ Safe dismissal
            onCancelClick?.invoke()
        }

        showSafely(context, dialog)
    }

    fun showChatImagePickerDialog(
        context: Context,
        onCameraClick: (() -> Unit)? = null,
        onGalleryClick: (() -> Unit)? = null,
        onVideoClick: (() -> Unit)? = null,
        onDocumentClick: (() -> Unit)? = null
    ) {
        if (!canShowDialog(context)) return

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogChatImagePickerBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)

        // The window is pinned to the bottom of the screen and uses the DialogSlideBottom
        // animation style. The other dialogs in this file use the default gravity.
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)  // Bottom alignment
            setWindowAnimations(R.style.DialogSlideBottom)  // Slide animation
        }

        // Show the dialog safely
        showSafely(context, dialog)

        // ✅ Close button
        binding.ivClose.setOnClickListener {
            // The click listeners are attached after showSafely returns. Taps are handled on the
            // same main thread, so none can arrive before the listeners are set.
            dialog.dismissSafely()
        }

        // ✅ Camera option
        binding.llPickCamera.setOnClickListener {
            dialog.dismissSafely()
            // Each option dismisses the sheet first and then calls its own optional callback; a
            // null callback just closes the sheet.
            onCameraClick?.invoke()
        }

        // ✅ Gallery option
        binding.llPickGallery.setOnClickListener {
            dialog.dismissSafely()
            onGalleryClick?.invoke()
        }

        // ✅ Video option
        binding.llPickVideo.setOnClickListener {
            dialog.dismissSafely()
            onVideoClick?.invoke()
        }

        // ✅ Document option
        binding.llPickDocument.setOnClickListener {
            dialog.dismissSafely()
            onDocumentClick?.invoke()
        }
    }


    // ------------------ API Error Handling ------------------

    fun mapAPIError(e: HttpException): APIErrorData {
        // The code is kept as a string for APIErrorData and converted back with toInt for each
        // comparison.
        val statusCode = e.code().toString()
        // Only 500 and 504 get the alert image; every other status, listed here or not, gets
        // errorimage.
        val errorImg = when (statusCode.toInt()) {
            400 -> R.drawable.errorimage
            500 -> R.drawable.alert
            504 -> R.drawable.alert
            404, 403 -> R.drawable.errorimage
            else -> R.drawable.errorimage
        }

        // Default error message
        var errorMessage = "Unexpected error occurred. Please try again"

        when (statusCode.toInt()) {
            400, 403, 404 -> {
                val defaultMessage = when (statusCode.toInt()) {
                    404 -> "Data Not Found"
                    403 -> "Access Forbidden"
                    else -> "Bad Request"
                }

                try {
                    // The two !! operators throw when there is no response or no error body. The
                    // catch below swallows that, along with JSON that is not an object or has no
                    // "message" string. errorMessage then keeps its initial generic text. string()
                    // reads the body, and an OkHttp body can be read only once.
                    val errorJsonString = e.response()!!.errorBody()!!.string()
                    val errorMessageObj = JsonParser().parse(errorJsonString)
                    // For example, a 404 whose body is {"message":"No record"} yields "No record".
                    errorMessage = errorMessageObj.asJsonObject["message"].asString
                        ?: defaultMessage
                } catch (ex: Exception) {
                    // Ignored
                }
            }

            500 -> {
                // For 500, any failure while reading or parsing falls back to "Internal Server
                // Error" rather than the generic initial text.
                errorMessage = try {
                    val errorJsonString = e.response()!!.errorBody()!!.string()
                    val errorMessageObj = JsonParser().parse(errorJsonString)
                    errorMessageObj.asJsonObject["message"].asString ?: "Internal Server Error"
                } catch (ex: Exception) {
                    "Internal Server Error"
                }
            }

            // For 504, the body is not read; a fixed timeout message is always used.
            504 -> {
                errorMessage =
                    "The request is taking longer than expected. Please try again in a moment."
            }

            else -> {
                // Any other status, such as 401 or 502, gets this fixed text and the errorimage
                // drawable.
                errorMessage = "Something went wrong"
            }
        }

        // The status is returned as its decimal string, for example "404", with the chosen message
        // and drawable resource id.
        return APIErrorData(statusCode, errorMessage, errorImg)
    }


}
