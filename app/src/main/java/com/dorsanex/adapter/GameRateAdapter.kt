/*
 * Shows one row per game with its name and price, read by position from the list last passed to
 * setGameList.
 */
package com.dorsanex.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorsanex.databinding.RowGameRatesBinding
import com.dorsanex.modal.response.GameRatesItem

/** Each game's name and price in a row_game_rates row, as the old game_rates_adapter rows show them. */
class GameRateAdapter : RecyclerView.Adapter<GameRateAdapter.ViewHolder>() {

    /**
     * Starts empty, so no rows show until setGameList is called.
     */
    private var list: List<GameRatesItem> = emptyList()

    /**
     * Keeps the passed list itself and redraws every row, with no diffing; an empty list shows
     * nothing.
     */
    fun setGameList(list: ArrayList<GameRatesItem>) {
        this.list = list
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: RowGameRatesBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RowGameRatesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvName.text = list[position].gameName.toString()
        holder.binding.tvGameRate.text = list[position].gamePrice.toString()
    }

    override fun getItemCount() = list.size
}
