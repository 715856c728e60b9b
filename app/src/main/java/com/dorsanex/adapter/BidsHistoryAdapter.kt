/*
 * Shows bid history, one row per BidHistoryData. Each row has the bid time, transaction time, game
 * type, provider with session, digit, points, bid id and a result line. The Context and list are
 * taken at construction and used as given. The Context supplies strings and colours instead of
 * each row's own context. bind does all the formatting and picks the result line's text and colour
 * from the numeric winStatus.
 */
package com.dorsanex.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorsanex.R
import com.dorsanex.databinding.RowBidHistoryBinding
import com.dorsanex.modal.response.BidHistoryData
import com.dorsanex.utils.TimeConverter

class BidsHistoryAdapter(
    private val context: Context,
    private val list: ArrayList<BidHistoryData>
) : RecyclerView.Adapter<BidsHistoryAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: RowBidHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("UseCompatLoadingForColorStateLists")
        fun bind(item: BidHistoryData) {
            binding.tvBidtime.text = TimeConverter.getOnlyTime(item.createdAt)
            // The label string is joined directly to the formatted time, with no separator added
            // here.
            binding.tvTransactionTime.text =
                context.getString(R.string.transaction_time) +
                        TimeConverter.convertTimestampToFormattedTime(item.createdAt)
            binding.tvGameType.text = item.gameTypeName


            // If building the provider and session label throws, the row falls back to the
            // provider name alone.
            try {
                // An empty session shows only the provider. "Open" and "Close", matched in any
                // letter case, become bracketed upper-case tags. Any other session is appended as
                // it is. For example, provider "X" with session "close" shows "X [ CLOSE ]".
                if (item.gameSession.isEmpty()) {
                    binding.tvProviderName.text = item.providerName
                } else {
                    val session: String = if (item.gameSession.equals("Open",true)){
                        "[ OPEN ]"
                    } else if (item.gameSession.equals("Close", true)){
                        "[ CLOSE ]"
                    } else {
                        item.gameSession
                    }
                    binding.tvProviderName.text = item.providerName + " " + session
                }
            } catch (_: Exception) {
                binding.tvProviderName.text = item.providerName
            }
            binding.tvGameDigit.text = item.bidDigit

            // 0 shows the waiting text in the default text colour, 1 the loss text in red, and 5
            // the win text with gameWinPoints in brackets in green. Any other value sets neither
            // text nor colour, so the view keeps what it already shows.
            when (item.winStatus) {
                0 -> {
                    binding.winStatus.text = "Waiting for Result \u270b\uD83C\uDFFB"
                    val colorResId = context.resources.getColor(R.color.textColor, null)
                    binding.winStatus.setTextColor(colorResId)
                }

                1 -> {
                    binding.winStatus.text = "Better Luck Next Time \ud83d\udc4e\ud83c\udffb"
                    val colorResId = context.resources.getColor(R.color.red, null)
                    binding.winStatus.setTextColor(colorResId)
                }

                5 -> {
                    binding.winStatus.text =
                        "[" + item.gameWinPoints + "] You Win in this Bid \ud83d\udc4d\ud83c\udffb"
                    val colorResId = context.resources.getColor(R.color.green, null)
                    binding.winStatus.setTextColor(colorResId)
                }
            }

            binding.tvBidPoint.text = item.biddingPoints.toString()

            binding.tvBidId.text = item.bidId
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowBidHistoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size
}
