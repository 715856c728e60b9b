/*
 * Shows a list of starline games as rows: a coloured title, the provider name, the result and a
 * play button styled from the bid status. The list is read by position as given; the caller sets
 * onClickItem to receive the tapped row's item.
 */
package com.dorsanex.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorsanex.R
import com.dorsanex.databinding.StarlineGameItemBinding
import com.dorsanex.modal.response.StarLineGameData

class StarlineMarketAdapter(private val list: ArrayList<StarLineGameData>) :
    RecyclerView.Adapter<StarlineMarketAdapter.ViewHolder>() {

    var onClickItem: ((StarLineGameData) -> Unit)? = null

    inner class ViewHolder(val binding: StarlineGameItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            StarlineGameItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        with(holder.binding) {
            tvBidStatus.text = item.title
            tvBidTime.text = item.providerName
            tvBidResult.text = item.providerResult
            // titleColor must be a string Color.parseColor accepts, such as "#00AA00"; any other
            // value makes it throw during binding.
            tvBidStatus.setTextColor(Color.parseColor(item.titleColor))

            // Both branches set the image and the background, so a recycled row cannot keep the
            // last item's active or disabled look.
            if (item.bidStatus) {
                ivOpen.setImageResource(R.drawable.play_icon)
                ivPlay.setBackgroundResource(R.drawable.round_shape_orange)
            } else {
                ivOpen.setImageResource(R.drawable.play_icon_disable)
                ivPlay.setBackgroundResource(R.drawable.close_round_shape)
            }
            // Set again on each bind with this bind's item; while onClickItem is null, taps are
            // ignored.
            main.setOnClickListener {
                onClickItem?.invoke(item)
            }
        }
    }

    override fun getItemCount(): Int = list.size
}
