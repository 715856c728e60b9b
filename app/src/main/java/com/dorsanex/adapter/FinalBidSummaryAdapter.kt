/*
 * Shows a read-only list of bids, one row per bid with its digit and points. Every row also shows
 * the single session label passed to the constructor, green when it equals "open" in any letter
 * case and red otherwise. The bids are copied once at construction, so the rows follow the
 * adapter's own list rather than the caller's.
 */
package com.dorsanex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorsanex.R
import com.dorsanex.databinding.DialogFinalBidGameItemBinding
import com.dorsanex.modal.request.BidDataBody

class FinalBidSummaryAdapter(
    list: List<BidDataBody>?,
    private val gameSession: String?
) : RecyclerView.Adapter<FinalBidSummaryAdapter.ViewHolder>() {

    /**
     * Drops null entries and keeps the result of copy() for each bid in a new list; a null
     * argument gives an empty list, so getItemCount returns 0.
     */
    private val list: List<BidDataBody> =
        list?.filterNotNull()?.map { it.copy() } ?: emptyList()

    inner class ViewHolder(val binding: DialogFinalBidGameItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DialogFinalBidGameItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull returns early for an out-of-range position instead of throwing, which leaves
        // the row showing what it was last bound to.
        val item = list.getOrNull(position) ?: return
        val context: Context = holder.itemView.context
        val binding = holder.binding

        // --- Bind Digit and Points ---
        binding.tvDigits.text = item.bidDigit ?: ""
        binding.tvPoints.text = item.biddingPoints.toString()

        // --- Safely resolve gameSession ---
        val safeGameSession = gameSession ?: ""

        // --- Color by session type ---
        if (safeGameSession.equals("open", ignoreCase = true)) {
            binding.tvGameType.setTextColor(context.getColor(R.color.green))
        } else {
            binding.tvGameType.setTextColor(context.getColor(R.color.red))
        }

        binding.tvGameType.text = safeGameSession
    }

    override fun getItemCount(): Int = list.size
}
