package com.dorsanex.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper

/**
 * Apply per-dialog touch-event protection (does not affect other DialogFragments).
 */
internal fun Dialog.protectTouchEvents() {
    // Without a window or an existing callback there is nothing to wrap, so this is a no-op.
    val w = window ?: return
    val cb = w.callback ?: return
    // Repeated calls leave a single wrapper rather than nesting them.
    if (cb is SafeWindowCallback) return
    w.callback = SafeWindowCallback(cb)
}

/**
 * Safe dismiss for DialogFragment usage.
 *
 * Avoid crashing if dismiss() happens after the host Activity is destroyed or during Activity teardown.
 */
internal fun Dialog.safeDismiss() {
    try {
        if (!isShowing) return

        // Skip dismissing when the hosting Activity is already destroyed / being finished.
        var context: Context = context
        // Unwraps ContextWrapper layers to reach the hosting Activity. If none is found, dismiss
        // proceeds.
        while (context is ContextWrapper && context !is Activity) {
            context = context.baseContext
        }
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return

        dismiss()
    } catch (_: Exception) {
        // Intentionally swallow to prevent another crash surface.
    }
}
