/*
 * Lists deposit and withdrawal history entries in one row layout, choosing which fields to fill by
 * checking each item's runtime type. Deposits hide the withdrawal-mode table and the webhook time
 * row. Withdrawals show the mode table and show the webhook time row only when a response time is
 * present. In both cases the status text is coloured by exact string match into three groups:
 * pending, success and failure.
 */
package com.dorsanex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorsanex.R
import com.dorsanex.databinding.AdapterFundHistoryBinding
import com.dorsanex.modal.response.DepositFundHistoryData
import com.dorsanex.modal.response.WithdrawFundHistoryData
import com.dorsanex.utils.RateFormat
import com.dorsanex.utils.TimeConverter

/**
 * T only has to be non-null; an item that is neither DepositFundHistoryData nor
 * WithdrawFundHistoryData matches no branch and binds nothing, so a recycled row keeps its
 * previous contents.
 */
class FundHistoryAdapter<T: Any>(
    private val list: ArrayList<T>
) : RecyclerView.Adapter<FundHistoryAdapter<T>.ViewHolder>() {

    inner class ViewHolder(val binding: AdapterFundHistoryBinding)
        : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterFundHistoryBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        val context = holder.itemView.context
        if(item is DepositFundHistoryData){
            // Visibility is set on every bind because rows are reused across both item types;
            // without this a deposit could keep the table shown for an earlier withdrawal.
            holder.binding.tblWm.visibility = View.GONE
            holder.binding.llWebHookTime.visibility = View.GONE
            holder.binding.tvId.text = item.orderId
            // Deposit amounts go through RateFormat.price and the wallet_balance_format string
            // resource, while withdrawal amounts below are built by prefixing "₹" to reqAmount.
            holder.binding.tvAmount.text = context.getString(R.string.wallet_balance_format,RateFormat.price(item.transactionAmount))
            holder.binding.tvStatus.text = item.status
            holder.binding.tvType.text = item.type
            holder.binding.tvDate.text = TimeConverter.convertTimestampToFormattedTime(item.createdAt)
            // Matching is exact and case-sensitive, so "pending" or an unlisted status sets no
            // colour and the text keeps the colour the reused view last had.
            if(item.status == "Pending" || item.status == "In Progress"){
                holder.binding.tvStatus.setTextColor(context.getColor(R.color.new_colorAccent))
            }else if(item.status == "Approved" || item.status == "Completed" || item.status == "Success"){
                holder.binding.tvStatus.setTextColor(context.getColor(R.color.green))
            }else if(item.status == "Failed" || item.status == "Declined"){
                holder.binding.tvStatus.setTextColor(context.getColor(R.color.red))
            }
        }else if(item is WithdrawFundHistoryData){
            holder.binding.tblWm.visibility = View.VISIBLE

            // INVISIBLE rather than GONE hides the webhook time but keeps its space in the layout,
            // so withdrawal rows keep the same height whether or not a response time exists.
            if(item.webHookRespondedAt.isEmpty()){
                holder.binding.llWebHookTime.visibility = View.INVISIBLE
            }else{
                holder.binding.llWebHookTime.visibility = View.VISIBLE
            }
            holder.binding.tvId.text = item.orderId
            holder.binding.tvAmount.text = "₹${item.reqAmount}"
            holder.binding.tvStatus.text = item.status
            holder.binding.tvType.text = item.reqType
            holder.binding.tvMode.text = item.withdrawalMode
            holder.binding.tvDate.text = TimeConverter.convertTimestampToFormattedTime(item.createdAt)
            // This is formatted even when the value is empty, but in that case the row was made
            // invisible above.
            holder.binding.tvWebHookDate.text = TimeConverter.convertTimestampToFormattedTime(item.webHookRespondedAt)
            if(item.status == "Pending" || item.status == "In Progress"){
                holder.binding.tvStatus.setTextColor(context.getColor(R.color.new_colorAccent))
            }else if(item.status == "Approved" || item.status == "Completed"|| item.status == "Success"){
                holder.binding.tvStatus.setTextColor(context.getColor(R.color.green))
            }else if(item.status == "Failed" || item.status == "Declined"){
                holder.binding.tvStatus.setTextColor(context.getColor(R.color.red))
            }
        }
    }
}
