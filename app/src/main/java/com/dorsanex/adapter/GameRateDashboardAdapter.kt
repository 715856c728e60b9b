/*
 * Renders a mixed list of section headers and rate groups, mapping each GameRateDashboard subtype
 * to its own layout. getItemViewType picks the view type and onCreateViewHolder inflates the
 * matching binding. onBindViewHolder then casts the holder back by the item's subtype. The casts
 * succeed because both steps branch on the same item at the same position. Each rate group fills a
 * nested list through its own GameRateAdapter.
 */
package com.dorsanex.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorsanex.databinding.GameRateHeaderItemBinding
import com.dorsanex.databinding.GameRateListItemBinding
import com.dorsanex.modal.response.GameRateDashboard

class GameRateDashboardAdapter(private val list: List<GameRateDashboard>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_GAME = 0
        private const val TYPE_RATE_LIST = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the two constants throws; getItemViewType only ever returns
        // these two.
        return when (viewType) {
            TYPE_GAME -> HeaderViewHolder(GameRateHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TYPE_RATE_LIST -> GameRateViewHolder(GameRateListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = list[position]) {
            is GameRateDashboard.GameType -> (holder as HeaderViewHolder).bind(item)
            is GameRateDashboard.GameRates -> (holder as GameRateViewHolder).bind(item)
        }
    }

    /**
     * The when has no else, so it compiles only while these two subtypes cover every case; adding
     * a subtype means adding a branch here and in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (list[position]) {
        is GameRateDashboard.GameType -> TYPE_GAME
        is GameRateDashboard.GameRates -> TYPE_RATE_LIST
    }

    override fun getItemCount(): Int = list.size

    inner class HeaderViewHolder(val binding: GameRateHeaderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GameRateDashboard.GameType) {
            binding.tvHeader.text = item.type
        }
    }

    inner class GameRateViewHolder(val binding: GameRateListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GameRateDashboard.GameRates) {
            // A new GameRateAdapter is created on every bind, so the nested list is rebuilt each
            // time the row is bound rather than reused.
            val adapter = GameRateAdapter()
            binding.rvGameList.adapter = adapter
            adapter.setGameList(item.gameRate)
        }
    }
}
