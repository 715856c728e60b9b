/*
 * Shows passbook records as rows with the balance, a description, a formatted date and a coloured
 * transaction amount. Each bind formats amounts through string resources, and the record's
 * filterType decides whether the amount is shown as a red debit or a green credit.
 */
package com.dorsanex.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorsanex.R
import com.dorsanex.databinding.RowPassbookBinding
import com.dorsanex.modal.response.PassbookRecords
import com.dorsanex.utils.TimeConverter

class PassbookAdapter(private val list: ArrayList<PassbookRecords>) :
    RecyclerView.Adapter<PassbookAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: RowPassbookBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowPassbookBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder) {
            val data = list[position]
            val context = itemView.context
            // currentAmount is turned into text with toString and put into the
            // wallet_balance_format resource, so its exact digits come from the number's own
            // toString.
            binding.tvCamount.text = context.getString(R.string.wallet_balance_format, data.currentAmount.toString())
            binding.tvDescription.text = data.description
            binding.tvDate.text =
                TimeConverter.convertTimestampToFormattedTime(data.createdAt)

            // Only filterType 1, 3, 4, 8 and 9 use the red debit format. Every other value falls
            // to the green credit format, so for example 2, 0 or an unknown 12 shows as a credit.
            if (data.filterType == 1 || data.filterType == 3 || data.filterType == 4 || data.filterType == 8 || data.filterType == 9) {
                binding.tvAmount.setTextColor(context.getColor(R.color.red))
                binding.tvAmount.text = context.getString(R.string.wallet_balance_debit, data.transactionAmount.toString())
            } else {
                binding.tvAmount.setTextColor(context.getColor(R.color.green))
                binding.tvAmount.text = context.getString(R.string.wallet_balance_credit, data.transactionAmount.toString())
            }
        }
    }

    override fun getItemCount(): Int = list.size

}
