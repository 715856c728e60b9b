/*
 * Shows a checkable list of provider filters. Each checkbox writes its state back into the
 * matching Filter object, so the list itself holds the selection the caller reads later.
 */
package com.dorsanex.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorsanex.databinding.RowFilterListBinding
import com.dorsanex.modal.response.Filter

class ProviderFilterAdapter() : RecyclerView.Adapter<ProviderFilterAdapter.ViewHolder>() {
    /**
     * Replaced as a whole by setProviderList; the change listeners index into whichever list is
     * current.
     */
    var list = ArrayList<Filter>()

    inner class ViewHolder(val binding: RowFilterListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Filter) {
            binding.tvProviderName.text = item.providerName

            if (item.checked){
                binding.checkbox.isChecked = true
            }else{
                binding.checkbox.isChecked = false
            }

            // The write goes to list at the holder's current adapter position, so checked state
            // stays with the Filter and survives row recycling.
            binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
                list[bindingAdapterPosition].checked = isChecked
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowFilterListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    /**
     * Keeps the caller's own list rather than a copy, so checkbox changes show up in the caller's
     * objects. notifyDataSetChanged redraws every row.
     */
    fun setProviderList(list: ArrayList<Filter>) {
        this.list = list
        notifyDataSetChanged()
    }
}
