/*
 * Shows saved bank accounts, one row per BankResponse, and marks each row by whether it is
 * verified and active. The host must call setBankList before the RecyclerView asks for a count,
 * because the list is lateinit. Rows are then bound from that list by position. Taps on a row's
 * status text, radio button or update area all go back through onStatusClick with that row's bound
 * position, and the caller decides what to do.
 */
package com.dorsanex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorsanex.R
import com.dorsanex.databinding.AdapterBankListBinding
import com.dorsanex.modal.response.BankResponse

class BankDetailsAdapter : RecyclerView.Adapter<BankDetailsAdapter.ViewHolder>() {

    /**
     * Unset until setBankList runs, so getItemCount or a bind before that call throws.
     */
    private lateinit var list: ArrayList<BankResponse>

    /**
     * Receives the position passed to onBindViewHolder when the status text, radio button or
     * update area of a row is tapped.
     */
    var onStatusClick: ((Int) -> Unit)? = null

    inner class ViewHolder(val binding: AdapterBankListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: BankResponse) = with(binding) {
            tvExitAccountHolder.text = item.accountHolderName
            tvExitAccountNo.text = item.accountNumber
            tvExitBank.text = item.bankName
            tvExitIFSC.text = item.ifscCode

            llUpdateBank.visibility = View.VISIBLE
            // The radio button's checked state comes only from the data below and is not meant to
            // be set by the user.
            rbButton.isClickable = false
            rbButton.isFocusable = false

            // There are three cases. Verified and active shows the active layout and checks the
            // radio. Verified but inactive shows the "activate" prompt. Unverified shows the
            // failure layout. Each case hides the other two views, so a recycled row keeps nothing
            // from its previous item.
            if (item.verified) {
                if (item.active) {
                    llActiveBak.visibility = View.VISIBLE
                    tvBankStatus.visibility = View.GONE
                    llBankAddFail.visibility = View.GONE
                    rbButton.isChecked = true
                } else {
                    llActiveBak.visibility = View.GONE
                    tvBankStatus.text = context.getString(R.string.activate_bank)
                    tvBankStatus.visibility = View.VISIBLE
                    llBankAddFail.visibility = View.GONE
                    rbButton.isChecked = false
                }
            } else {
                llActiveBak.visibility = View.GONE
                tvBankStatus.visibility = View.GONE
                llBankAddFail.visibility = View.VISIBLE
                rbButton.isChecked = false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterBankListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        val context = holder.itemView.context
        holder.bind(context, item)

        holder.binding.tvBankStatus.setOnClickListener {
            onStatusClick?.invoke(position)
        }
        holder.binding.rbButton.setOnClickListener {
            onStatusClick?.invoke(position)
        }
        holder.binding.llUpdateBank.setOnClickListener {
            onStatusClick?.invoke(position)
        }
    }

    override fun getItemCount(): Int = list.size


    /**
     * Keeps the given list itself, not a copy, and rebinds every row.
     */
    fun setBankList(list: ArrayList<BankResponse>) {
        this.list = list
        notifyDataSetChanged()
    }

    /** Returns the item at the given position, or null if out of range */
    fun getItem(position: Int): BankResponse? =
        list.getOrNull(position)
}
