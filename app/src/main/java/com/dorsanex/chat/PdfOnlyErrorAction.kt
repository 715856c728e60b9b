/*
 * Shows the view_doc_pdf_only error dialog. It is skipped when the activity is finishing or
 * destroyed, since the dialog needs a live window.
 */
package com.dorsanex.chat

import com.dorsanex.R
import com.dorsanex.utils.Alerts

internal class PdfOnlyErrorAction(
    private val activity: ChatActivity
) {
    operator fun invoke() {
        if (!activity.isFinishing && !activity.isDestroyed) {
            Alerts.showErrorDialog(
                activity,
                R.drawable.errorimage,
                activity.getString(R.string.view_doc_pdf_only)
            )
        }
    }
}
