/*
 * Lists bid entries, each showing its digit and points, with one game session label shared by
 * every row and a delete button. The host replaces the whole data set through updatedList and
 * receives delete taps through onDelete. The adapter tracks the RecyclerView it is attached to
 * only so that updatedList can stop scrolling before the data is swapped.
 */
package com.dorsanex.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorsanex.R
import com.dorsanex.databinding.RowBidListWithDeleteBinding
import com.dorsanex.modal.request.BidDataBody

@SuppressLint("NotifyDataSetChanged")
class BidSummaryAdapter() : RecyclerView.Adapter<BidSummaryAdapter.ViewHolder>() {
    private var list: List<BidDataBody> = listOf()
    /**
     * A single session label applies to every row.
     */
    private var gameSession: String = ""
    /**
     * Set while attached and cleared on detach, so no RecyclerView is held after detaching.
     */
    private var attachedRecyclerView: RecyclerView? = null

    var onDelete: ((Int) -> Unit)? = null

    inner class ViewHolder(val binding: RowBidListWithDeleteBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowBidListWithDeleteBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]
        val context = holder.itemView.context

        with(holder.binding) {
            tvDigits.text = data.bidDigit
            tvPoints.text = data.biddingPoints.toString()

            // "open" in any letter case is shown in green. Every other value, including an empty
            // session, is shown in red.
            if (gameSession.equals("open", ignoreCase = true)) {
                tvGameType.setTextColor(context.getColor(R.color.green))
            } else {
                tvGameType.setTextColor(context.getColor(R.color.red))
            }
            tvGameType.text = gameSession
        }

        holder.binding.btnDelete.setOnClickListener {
            // The position is read at tap time, so it stays correct after earlier rows are
            // removed. A tap that gives NO_POSITION is ignored.
            val p = holder.bindingAdapterPosition
            if (p != RecyclerView.NO_POSITION) onDelete?.invoke(p)
        }
    }

    override fun getItemCount(): Int = list.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        attachedRecyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        attachedRecyclerView = null
    }

    fun updatedList(list: ArrayList<BidDataBody>, gameSession: String) {
        // Stops any scroll in progress before the entire data set is replaced.
        attachedRecyclerView?.stopScroll()
        // Copies each item so later changes to the caller's list don't reach the adapter.
        this.list = list.map { it.copy() }
        this.gameSession = gameSession
        notifyDataSetChanged()
    }
}
