/*
 * A LinearLayoutManager that catches IndexOutOfBoundsException during layout and scrolling, logs
 * it and carries on instead of crashing. A layout pass that throws is abandoned partway, and a
 * scroll that throws reports no movement.
 */
package com.dorsanex.utils

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SafeLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context) : super(context)

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    constructor(context: Context,  attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Only IndexOutOfBoundsException is caught; any other exception still propagates.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("SafeLayoutManager", "Caught IndexOutOfBoundsException in onLayoutChildren", e)
        }
    }

    /**
     * Returning 0 tells RecyclerView that no scroll distance was consumed for this event.
     */
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        return try {
            super.scrollVerticallyBy(dy, recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("SafeLayoutManager", "Caught IndexOutOfBoundsException in scrollVerticallyBy", e)
            0
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        return try {
            super.scrollHorizontallyBy(dx, recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("SafeLayoutManager", "Caught IndexOutOfBoundsException in scrollHorizontallyBy", e)
            0
        }
    }


    /**
     * Turning off predictive item animations means RecyclerView skips the extra pre-layout pass
     * they need.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
