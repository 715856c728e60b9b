/*
 * Shows a list of jackpot games as rows: provider name, result and a coloured status title, plus a
 * play button styled as active or disabled from the item's bid status. The list is taken as given
 * and read by position; the caller sets onItemClick to receive the tapped row's item.
 */
package com.dorsanex.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorsanex.R
import com.dorsanex.databinding.JackpotGameItemBinding
import com.dorsanex.modal.response.JackpotGameData

class JackpotMarketAdapter(
    private val list: ArrayList<JackpotGameData>
) : RecyclerView.Adapter<JackpotMarketAdapter.ViewHolder>() {
    /**
     * Set by the caller; while it is null, row taps do nothing.
     */
    var onItemClick: ((JackpotGameData) -> Unit)? = null

    inner class ViewHolder(val binding: JackpotGameItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = JackpotGameItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        with(holder.binding) {
            tvProviderName.text = item.providerName
            tvGameResult.text = item.providerResult
            tvBettingStatus.text = item.title
            // titleColor must be a string Color.parseColor accepts, such as "#FF8800"; any other
            // value makes it throw while the row is bound.
            tvBettingStatus.setTextColor(Color.parseColor(item.titleColor))

            // Both branches set the icon and the background, so a recycled row never keeps the
            // previous item's play styling.
            if (item.bidStatus) {
                ivPlayImage.setImageResource(R.drawable.play_icon)
                ivPlay.setBackgroundResource(R.drawable.round_shape_orange)
            } else {
                ivPlayImage.setImageResource(R.drawable.play_icon_disable)
                ivPlay.setBackgroundResource(R.drawable.close_round_shape)
            }
            // The listener is replaced on every bind and captures this bind's item, so a tap
            // reports the data now shown in the row.
            main.setOnClickListener {
                onItemClick?.invoke(item)
            }
        }
    }

    override fun getItemCount(): Int = list.size
}
