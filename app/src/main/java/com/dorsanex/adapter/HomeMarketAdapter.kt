/*
 * Lists markets on the home screen, showing each one's name, result, open and close times, a
 * status label and a play icon. Taps on the row or on the info icon go to callbacks that the
 * caller sets. The constructor copies the given list into the adapter's own ArrayList. Later
 * changes to the caller's list therefore do not change what is shown.
 */
package com.dorsanex.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorsanex.R
import com.dorsanex.databinding.HomeMarketItemBinding
import com.dorsanex.modal.response.HomeMarketData

class HomeMarketAdapter(
    list: List<HomeMarketData>
) : RecyclerView.Adapter<HomeMarketAdapter.ViewHolder>() {

    private val list = ArrayList(list)

    var onItemClick: ((HomeMarketData) -> Unit)? = null
    var onInfoBtnClick: ((HomeMarketData) -> Unit)? = null

    inner class ViewHolder(val binding: HomeMarketItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = HomeMarketItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        val binding = holder.binding
        binding.tvProviderName.text = item.providerName
        binding.tvGameResult.text = item.providerResult
        binding.tvOpen.text = item.obt
        binding.tvClose.text = item.cbt
        // Blank counts as missing: for example, a blank title with providerStatus "Closed" shows
        // "Closed", and if both are blank the label reads "Running Now".
        val statusText = if (!item.title.isNullOrBlank()) {
            item.title
        } else {
            if (!item.providerStatus.isNullOrBlank()) item.providerStatus else "Running Now"
        }

// Bind text
        binding.tvBettingStatus.text = statusText

// Resolve color from titleColor first, then providerStatusColor, then default
        val colorHex = when {
            // A colour is taken only if it starts with "#"; a value such as "#zz" still passes
            // this check, makes Color.parseColor throw, and the catch below falls back to the
            // default.
            !item.titleColor.isNullOrBlank() && item.titleColor.startsWith("#") -> item.titleColor
            !item.providerStatusColor.isNullOrBlank() && item.providerStatusColor.startsWith("#") -> item. providerStatusColor
            else -> "#37A148" // Default
        }

        val textColorInt = try {
            Color. parseColor(colorHex)
        } catch (e: Exception) {
            Color.parseColor("#37A148") // Fallback
        }

        binding.tvBettingStatus.setTextColor(textColorInt)

        // Play icon reflects whether bidding is open
        binding.imgButton.setImageResource(if (item.bidStatus) R.drawable.play_icon else R.drawable.play_icon_disable)

        // A tap anywhere on the item is forwarded to imgButton's click, so both paths reach
        // onItemClick through the single listener below.
        binding.mainItem.setOnClickListener {
            binding.imgButton.performClick()
        }

        binding.imgButton.setOnClickListener {
            onItemClick?.invoke(item)
        }

        binding.ivInfo.setOnClickListener {
            onInfoBtnClick?.invoke(item)
        }
    }

    override fun getItemCount(): Int = list.size

}
