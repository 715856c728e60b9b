/*
 * Shows footer text on a label, either passed in or read from the "footerText" preference, and
 * falls back to `trusted_by` when it is blank.
 */
package com.dorsanex.utils

import android.widget.TextView
import com.dorsanex.R

fun renderTrustFooter(label: TextView, appPreference: AppPreference) {
    renderTrustFooter(label, appPreference.getString("footerText"))
}

fun renderTrustFooter(label: TextView, text: String) {
    label.text = text.ifBlank { label.context.getString(R.string.trusted_by) }
}
