/*
 * Turns a right swipe on a chat row into a reply. The swipe callback finds the message at that row
 * in the adapter's current list, passes it to onReply, then redraws the row so it returns to
 * place. Drawing caps the drag at a quarter of the row's width, a swipe counts past 15% of the
 * width, and reordering by drag is turned off.
 */
package com.dorsanex.chat

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dorsanex.chat.modal.ChatModelRes

class ChatSwipeController(
    private val recyclerView: RecyclerView,
    private val onReply: (ChatModelRes) -> Unit
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {

    // Maximum swipe distance (0.25 = 25% of item width)
    private val maxSwipeRatio = 0.25f

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder,
        direction: Int
    ) {
        if (direction != ItemTouchHelper.RIGHT) return

        val pos = viewHolder.absoluteAdapterPosition
        val adapter = recyclerView.adapter as? ChatAdapter ?: return
        val list = adapter.currentList

        // A position of -1 for a detached holder, or one beyond a shrunken list, fails this check,
        // so no reply fires.
        if (pos !in list.indices) return
        val msg = list[pos]

        // Trigger reply
        onReply(msg)

        // Snap card back
        adapter.notifyItemChanged(pos)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // For a 400 px wide row the drawn offset stays within 0 to 100 px; any negative dX is
        // drawn as 0.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Limit how far user can drag
            val limitedDx = dX.coerceIn(0f, viewHolder.itemView.width * maxSwipeRatio)
            super.onChildDraw(c, recyclerView, viewHolder, limitedDx, dY, actionState, isCurrentlyActive)
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    // Reduce threshold to make reply trigger easier
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder) = 0.15f
}
