/*
 * Detects restriction messages by keyword and shows a dialog that cannot be cancelled, whose one
 * button opens a support contact read from AppPreference. The button calls openSupportContact and,
 * when finishOnDismiss is set, also dismisses the dialog and finishes the task's activities.
 */
package com.dorsanex.utils

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.dorsanex.R
import com.dorsanex.databinding.DialogServerErrorBinding

object BlockedDialogHelper {

    /**
     * Case-insensitive substring match, so "Device BLOCKED" and "unbanned" both return true, and
     * null or blank returns false.
     */
    fun isBlockedMessage(message: String?): Boolean =
        !message.isNullOrBlank() &&
            (
                message.contains("blocked", ignoreCase = true) ||
                    message.contains("restricted by administrator", ignoreCase = true) ||
                    message.contains("banned", ignoreCase = true)
                )

    fun showBlockedDialog(
        activity: Activity,
        message: String,
        appPreference: AppPreference? = null,
        finishOnDismiss: Boolean = false
    ) {
        // Skipped on a finishing or destroyed activity, and checked again just before show.
        if (activity.isFinishing || activity.isDestroyed) return

        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogServerErrorBinding.inflate(LayoutInflater.from(activity))
        dialog.setContentView(binding.root)
        // Back press and outside taps cannot close it and the close icon is hidden, so the dialog
        // closes only through the button when finishOnDismiss is true.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.protectTouchEvents()

        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }

        binding.ivClose.visibility = View.GONE
        binding.title.visibility = View.VISIBLE
        binding.title.text = "Access Restricted"
        binding.errorIv.setImageResource(R.drawable.errorimage)
        binding.errorTv.text = message.ifBlank {
            "Your account or device has been restricted by the administrator. Please contact support."
        }
        binding.btnOk.text = "Contact Support"

        binding.btnOk.setOnClickListener {
            openSupportContact(activity, appPreference)
            if (finishOnDismiss && !activity.isFinishing && !activity.isDestroyed) {
                dialog.safeDismiss()
                activity.finishAffinity()
            }
        }

        // Any exception from show is swallowed and no dialog appears.
        try {
            if (!activity.isFinishing && !activity.isDestroyed) {
                dialog.show()
            }
        } catch (_: Exception) {
        }
    }

    private fun openSupportContact(activity: Activity, appPreference: AppPreference?) {
        // Without a passed instance, a new one over the same preference file is built; if that
        // throws, no number is found and nothing opens.
        val contactPreference = appPreference ?: runCatching {
            AppPreference(activity.applicationContext)
        }.getOrNull()
        // Uses whatsup1, or whatsup2 when that is blank, keeping only digits and '+': "+91 98-765"
        // becomes "+9198765".
        val whatsapp = (
            contactPreference?.getString("whatsup1").orEmpty().ifBlank {
                contactPreference?.getString("whatsup2").orEmpty()
            }
            ).replace(Regex("[^0-9+]"), "")

        if (whatsapp.isNotEmpty()) {
            try {
                // The chat link drops the leading '+'; if starting it throws, a dial screen opens
                // with the number as kept.
                val url = "https://api.whatsapp.com/send?phone=${whatsapp.removePrefix("+")}"
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                return
            } catch (_: Exception) {
            }
            try {
                activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$whatsapp")))
            } catch (_: Exception) {
            }
        }
    }
}
