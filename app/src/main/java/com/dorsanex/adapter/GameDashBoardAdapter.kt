/*
 * Shows dashboard game tiles, each with a name and an image that Glide loads, and reports taps
 * through onItemClick. When a tile is recycled, its pending image request is cleared. This keeps a
 * slow load from landing in a tile that now shows a different game.
 */
package com.dorsanex.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorsanex.databinding.DashboardGameItemBinding
import com.dorsanex.modal.local.GameDashboardItem

class GameDashBoardAdapter(
    private val list: ArrayList<GameDashboardItem>
) : RecyclerView.Adapter<GameDashBoardAdapter.ViewHolder>() {

    /**
     * Assigned by the caller; it is read when the tap happens, so it can be set after binding, and
     * while it is null taps do nothing.
     */
    var onItemClick: ((GameDashboardItem) -> Unit)? = null

    inner class ViewHolder(val binding: DashboardGameItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GameDashboardItem) {
            binding.tvGameName.text = item.gameName

            Glide.with(binding.ivGameIcon)
                .load(item.gameImage)
                .fitCenter()
                .dontAnimate()
                .into(binding.ivGameIcon)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DashboardGameItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)

        // The listener is replaced on each bind so that it captures the item at this position, not
        // the one the reused view held before.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(item)
        }
    }


    override fun getItemCount(): Int {
        return list.size
    }

    override fun onViewRecycled(holder: ViewHolder) {
        Glide.with(holder.binding.ivGameIcon).clear(holder.binding.ivGameIcon)
        super.onViewRecycled(holder)
    }
}
