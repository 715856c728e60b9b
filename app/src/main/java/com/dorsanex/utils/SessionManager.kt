/*
 * Runs a single app-wide logout timer on the main thread and, when it expires, shows a
 * non-cancellable timeout dialog or, if no activity can host one, calls the view model's
 * setSessionTimeout directly. startSession works out the time left since login and posts a
 * runnable to a main-looper handler. stopSession cancels that runnable and dismisses any open
 * dialog. logoutUser builds and shows the dialog. The singleton fields logoutRunnable and
 * logoutDialog are the only shared state, and an on-screen dialog makes both startSession and
 * logoutUser return early.
 */
package com.dorsanex.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dorsanex.R
import com.dorsanex.modal.viewModel.SessionTimeoutViewModel

/**
 * Utility object responsible for managing session timeouts across the app.
 */
object SessionManager {

    /**
     * Compared against differences of System.currentTimeMillis(), so it is in milliseconds: 480
     * 000 ms is eight minutes.
     */
    private const val SESSION_TIMEOUT = 480_000L

    /**
     * Kept so stopSession can cancel exactly this task with removeCallbacks.
     */
    private var logoutRunnable: Runnable? = null
    /**
     * Bound to the main looper, so the timer fires and dialogs are built on the UI thread
     * whichever thread started the session.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Set only after a dialog has been shown successfully; cleared by stopSession, the dismiss
     * listener or a failed show.
     */
    private var logoutDialog: Dialog? = null
    private const val TAG = "SessionManager"

    /**
     * loginTime is an epoch timestamp in milliseconds. A call from another thread is re-posted to
     * the main looper, so the fields are only written there.
     */
    fun startSession(context: Context, loginTime: Long, sessionVm: SessionTimeoutViewModel) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { startSession(context, loginTime, sessionVm) }
            return
        }

        // A non-positive login time means there is no session: clear any timer or dialog and
        // schedule nothing.
        if (loginTime <= 0) {
            stopSession()
            return
        }
        // Restarting now would dismiss the visible dialog through stopSession, so it is left
        // alone.
        if (logoutDialog?.isShowing == true) return

        // Cancels any earlier runnable, so repeated calls keep at most one pending timer.
        stopSession()

        // Example: a login 100 000 ms ago leaves 380 000 ms; a login 500 000 ms ago gives −20 000,
        // so logout happens at once.
        val elapsed = System.currentTimeMillis() - loginTime
        val remaining = SESSION_TIMEOUT - elapsed

        if (remaining <= 0L) {
            logoutUser(context, sessionVm, null)
            return
        }

        logoutRunnable = Runnable {
            logoutUser(context, sessionVm)
        }

        handler.postDelayed(logoutRunnable!!, remaining)
    }


    /**
     * The field is cleared before dismiss(), so the dismiss listener's identity check finds it
     * already null. runCatching swallows any exception thrown by dismiss().
     */
    fun stopSession() {
        logoutRunnable?.let { handler.removeCallbacks(it) }
        logoutRunnable = null

        val dialog = logoutDialog
        logoutDialog = null

        if (dialog == null) return

        if (Looper.myLooper() == Looper.getMainLooper()) {
            runCatching { dialog.dismiss() }
        } else {
            handler.post { runCatching { dialog.dismiss() } }
        }
    }


    @JvmStatic
    @JvmOverloads
    fun logoutUser(
        context: Context? = null,
        sessionVm: SessionTimeoutViewModel? = null,
        token: String? = null
    ) {
        if (logoutDialog?.isShowing == true) return

        // Also cancels the timer runnable, which may be the caller.
        stopSession()

        val activity = context?.let { findActivity(it) }
        if (activity == null || !canShowDialog(activity)) {
            sessionVm?.setSessionTimeout()
            return
        }

        // A null token means the decor view is not attached to a window, so the fallback is used
        // instead of adding a dialog.
        val windowToken = activity.window?.decorView?.windowToken ?: run {
            sessionVm?.setSessionTimeout()
            return
        }

        try {
            val dialog = Dialog(activity, R.style.AppDialogTheme)
            val view = LayoutInflater
                .from(activity)
                .inflate(R.layout.dialog_session_error, null)

            dialog.setContentView(view)
            // The dialog cannot be cancelled, so the OK button is the only way to close it.
            dialog.setCancelable(false)

            dialog.window?.run {
                try {
                    setBackgroundDrawableResource(android.R.color.transparent)
                } catch (e: Resources.NotFoundException) {
                    Log.w(
                        TAG,
                        "Resource not found for transparent background, using ColorDrawable fallback",
                        e
                    )
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                } catch (e: Throwable) {
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
            }

            // Dismisses first, then hands the timeout to the view model.
            view.findViewById<View>(R.id.btn_ok)?.setOnClickListener {
                runCatching { dialog.dismiss() }
                sessionVm?.setSessionTimeout()
            }

            // The identity check stops a late dismiss of an older dialog from clearing the field
            // for a newer one.
            dialog.setOnDismissListener {
                if (logoutDialog === dialog) {
                    logoutDialog = null
                }
            }

            dialog.show()

            // The width is applied after show(), and only if the activity still has a live,
            // attached window.
            dialog.window?.let { window ->
                if (!activity.isFinishing &&
                    !activity.isDestroyed &&
                    activity.window?.decorView?.windowToken != null
                ) {
                    window.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            }

            logoutDialog = dialog
        } catch (e: WindowManager.BadTokenException) {
            // Each failure logs, leaves no dialog recorded and falls back to signalling the view
            // model directly.
            Log.w(
                TAG,
                "Unable to add or show the session timeout dialog (BadTokenException)",
                e
            )
            logoutDialog = null
            sessionVm?.setSessionTimeout()
        } catch (e: Resources.NotFoundException) {
            Log.w(
                TAG,
                "Resource not found when displaying session timeout dialog (#0x1080264), falling back to direct logout",
                e
            )
            logoutDialog = null
            sessionVm?.setSessionTimeout()
        } catch (e: IllegalArgumentException) {
            Log.w(
                TAG,
                "Caught IllegalArgumentException in logoutUser: ${e.message}",
                e
            )
            logoutDialog = null
            sessionVm?.setSessionTimeout()
        } catch (e: IllegalStateException) {
            Log.w(
                TAG,
                "Activity is no longer able to show the session timeout dialog",
                e
            )
            logoutDialog = null
            sessionVm?.setSessionTimeout()
        } catch (t: Throwable) {
            Log.w(TAG, "Unexpected error displaying session timeout dialog", t)
            logoutDialog = null
            sessionVm?.setSessionTimeout()
        }
    }

    /**
     * Unwraps ContextWrapper layers recursively. takeIf stops a wrapper whose base is itself, and
     * a context that is neither an Activity nor a wrapper yields null.
     */
    private fun findActivity(context: Context): Activity? {
        if (context is Activity) return context
        return (context as? ContextWrapper)
            ?.baseContext
            ?.takeIf { it !== context }
            ?.let(::findActivity)
    }

    /**
     * An activity that is not a LifecycleOwner passes the last test, because the null result is
     * not equal to false.
     */
    private fun canShowDialog(activity: Activity): Boolean =
        !activity.isFinishing &&
                !activity.isDestroyed &&
                activity.window?.decorView?.windowToken != null &&
                (activity as? LifecycleOwner)
                    ?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) != false
}
