/*
 * Keeps one shared, non-cancelable, full-screen loading dialog. show finds the hosting Activity,
 * drops a held dialog whose owner is another, finishing or destroyed activity, builds a new one if
 * none is held, then shows it. hide clears the shared reference and then dismisses. Because one
 * field holds the dialog, showing from a second activity replaces the first activity's dialog.
 */
package com.dorsanex.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import com.dorsanex.databinding.DialogLoadingBinding

@SuppressLint("StaticFieldLeak")
object Common {

    /**
     * Null whenever no dialog is held. hide resets it, as does any exception while showing, so the
     * next show builds a fresh dialog.
     */
    private var dialog: Dialog? = null

    fun show(context: Context) {
        if (!Alerts.canShowDialog(context)) return

        // Returns silently when no Activity can be found behind the context, because the dialog is
        // built on an Activity.
        val activity: Activity = findActivity(context) ?: return

        // Drop a dialog anchored to a dead/different activity
        dialog?.let {
            val owner = findActivity(it.context)
            // Example: if the dialog was built on activity A and show is called from B, owner A !=
            // B, so A's dialog is dismissed and a new one is built for B.
            if (owner == null || owner != activity || owner.isFinishing || owner.isDestroyed) {
                runCatching { if (it.isShowing) it.dismiss() }
                dialog = null
            }
        }

        if (dialog == null) {
            val newDialog = Dialog(activity)
            dialog = newDialog

            newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            binding = DialogLoadingBinding.inflate(LayoutInflater.from(activity))

            newDialog.setContentView(binding.root)
            newDialog.setCancelable(false)

            // The transparent background and MATCH_PARENT size let the inflated layout cover the
            // whole window. FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds.
            newDialog.window!!.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
        }

        // Skips show when the dialog is already visible. Any exception here drops the reference so
        // that dialog is not reused.
        try {
            if (dialog?.isShowing != true) dialog?.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
            dialog = null
        } catch (e: WindowManager.InvalidDisplayException) {
            e.printStackTrace()
            dialog = null
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            dialog = null
        } catch (e: Throwable) {
            e.printStackTrace()
            dialog = null
        }
    }

    @JvmStatic
    @JvmOverloads
    fun hide(activity: Activity? = null) {
        val d = dialog ?: return
        // If caller gives an activity, only hide when it matches the dialog's owner
        if (activity != null) {
            val owner = findActivity(d.context)
            // An owner that cannot be found does not block hiding.
            if (owner != null && owner != activity) return
        }
        // Cleared before dismissing so that a failing dismiss never leaves the old dialog held.
        dialog = null
        runCatching {
            if (d.isShowing) {
                try {
                    d.dismiss()
                } catch (_: IllegalArgumentException) {
                } catch (_: WindowManager.BadTokenException) {
                } catch (_: IllegalStateException) {
                }
            }
        }
    }
    private lateinit var binding: DialogLoadingBinding
    private fun findActivity(context: Context): Activity? {
        var ctx: Context? = context
        // Unwraps ContextWrapper layers until an Activity appears. The identity check stops a
        // wrapper whose base is itself from looping forever.
        while (ctx is ContextWrapper) {
            if (ctx is Activity) return ctx
            val base = ctx.baseContext
            if (base === ctx) break
            ctx = base
        }
        return ctx as? Activity
    }
}
