/*
 * Fills a RecyclerView with starline game rates, one row per entry. Each row shows the game name
 * as its title and the payout_ratio_format string built from the price after RateFormat.price.
 */
package com.dorsanex.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorsanex.R
import com.dorsanex.databinding.StarlineGameRateItemBinding
import com.dorsanex.modal.response.StarlineRatesData
import com.dorsanex.utils.RateFormat

class StarlineRatesAdapter(private val list: ArrayList<StarlineRatesData>) :
    RecyclerView.Adapter<StarlineRatesAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: StarlineGameRateItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(StarlineGameRateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position comes from RecyclerView and is always below getItemCount, so this index
        // stays inside the list.
        val item = list[position]

        holder.binding.apply {
            tvTitle.text = item.gameName
            tvValue.text = root.context
                .getString(R.string.payout_ratio_format, RateFormat.price(item.gamePrice))
        }
    }
}
