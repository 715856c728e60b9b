/*
 * Draws the footer string into the activity's tvTrust view through renderTrustFooter.
 */
package com.dorsanex.ui.activity

import com.dorsanex.utils.renderTrustFooter

private class TrustFooterUpdate(private val activity: SplashActivity, private val footer: String) {
    fun run() {
        // Does nothing if the binding is null or the activity is finishing or destroyed.
        val b = activity.binding ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        renderTrustFooter(b.tvTrust, footer)
    }
}

internal fun showTrustFooterText(activity: SplashActivity, footer: String) = TrustFooterUpdate(activity, footer).run()
