package com.dorsanex.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorsanex.databinding.ChartItemBinding

/**
 * Chart-tab list adapter.
 *
 *  - Market rows show two buttons: Jodi and Pana.
 *  - Starline / Jackpot rows show a single chart button.
 *
 * The tab's [kind] ("starline" | "market" | "jackpot") is set on each [submit]; [onChart] is called
 * with the tapped provider and the chart kind so the host can open the matching chart view.
 */
class ChartAdapter(
    private val onChart: (ChartProviderItem, String) -> Unit
) : RecyclerView.Adapter<ChartAdapter.ViewHolder>() {

    private var list = listOf<ChartProviderItem>()
    private var kind = "market"   // controls chart button visibility

    inner class ViewHolder(val binding: ChartItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ChartItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.binding.tvProviderName.text = item.name

        // Every kind other than "market" gets the single chart button and passes its kind through
        // unchanged.
        if (kind == "market") {
            holder.binding.llMarketButtons.visibility = View.VISIBLE
            holder.binding.btnChart.visibility        = View.GONE

            // Listeners are reset on every bind because holders are recycled across rows and tab
            // kinds.
            holder.binding.btnJodi.setOnClickListener { onChart(item, "jodi") }
            holder.binding.btnPana.setOnClickListener { onChart(item, "pana") }
            // A tap on the row itself opens the Jodi chart.
            holder.itemView.setOnClickListener        { onChart(item, "jodi") }
        } else {
            holder.binding.llMarketButtons.visibility = View.GONE
            holder.binding.btnChart.visibility        = View.VISIBLE

            // The lambda reads the kind field when tapped, not when bound.
            holder.binding.btnChart.setOnClickListener { onChart(item, kind) }
            holder.itemView.setOnClickListener         { onChart(item, kind) }
        }
    }

    override fun getItemCount() = list.size

    fun submit(newList: List<ChartProviderItem>, newKind: String) {
        list = newList
        kind = newKind
        // Full refresh, because a new kind changes which buttons every row shows.
        notifyDataSetChanged()
    }
}
