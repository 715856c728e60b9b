/*
 * Shows provider settings as rows of name and switch. A switch toggle reports the id and new
 * status through onSwitchChange. The caller can then show the requested state with
 * showPendingStatus and lock all switches with setSwitchesEnabled. It ends with confirmStatus,
 * which stores the new status in the item, or restoreStatus, which drops the request so the row
 * falls back to the item's stored status.
 */
package com.dorsanex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorsanex.databinding.SettingGameProviderItemBinding
import com.dorsanex.modal.response.ProviderSettingData

class SettingProviderAdapter : RecyclerView.Adapter<SettingProviderAdapter.ViewHolder>() {
    private val list = ArrayList<ProviderSettingData>()
    /**
     * Requested statuses by provider id that are not yet confirmed; a bind shows these in place of
     * item.status.
     */
    private val pendingStatuses = mutableMapOf<String, Boolean>()
    /**
     * Applied to every switch on bind, so toggling it rebinds all rows.
     */
    private var switchesEnabled = true
    var onSwitchChange: ((String, Boolean) -> Unit)? = null

    inner class ViewHolder(val binding: SettingGameProviderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ProviderSettingData) {
            binding.providerName.text = item.providerName

            // The listener is detached before isChecked is set, so a rebind sets the switch
            // without firing onSwitchChange.
            binding.notiSwitch.setOnCheckedChangeListener(null)
            // For example, item.status false with a pending true shows the switch on until
            // confirmStatus or restoreStatus removes the entry.
            binding.notiSwitch.isChecked = pendingStatuses[item.id] ?: item.status
            binding.notiSwitch.isEnabled = switchesEnabled
            binding.notiSwitch.contentDescription = item.providerName

            binding.notiSwitch.setOnCheckedChangeListener { _, status ->
                onSwitchChange?.invoke(item.id, status)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            SettingGameProviderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
        // Hides the divider only under the last row; e.g. with 3 items, only position 2 has none.
        if (position == list.size - 1) {
            holder.binding.hrLine.visibility = View.GONE
        } else {
            holder.binding.hrLine.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int = list.size

    fun setProviderList(list: ArrayList<ProviderSettingData>) {
        // The rows are copied into the adapter's own list, and all pending entries are dropped
        // because they belonged to the old data.
        this.list.clear()
        this.list.addAll(list)
        pendingStatuses.clear()
        notifyDataSetChanged()
    }

    fun showPendingStatus(providerId: String, status: Boolean) {
        pendingStatuses[providerId] = status
        val position = list.indexOfFirst { it.id == providerId }
        // indexOfFirst returns -1 when no id matches, the same value as NO_POSITION, so an unknown
        // id only stores the pending entry.
        if (position != RecyclerView.NO_POSITION) {
            notifyItemChanged(position)
        }
    }

    fun setSwitchesEnabled(enabled: Boolean) {
        // An unchanged value returns early and avoids rebinding every row.
        if (switchesEnabled == enabled) return
        switchesEnabled = enabled
        if (itemCount > 0) notifyItemRangeChanged(0, itemCount)
    }

    fun confirmStatus(providerId: String, status: Boolean) {
        pendingStatuses.remove(providerId)
        val position = list.indexOfFirst { it.id == providerId }
        if (position == RecyclerView.NO_POSITION) return
        // The item is replaced with a copy carrying the confirmed status, so later binds show it
        // with no pending entry.
        list[position] = list[position].copy(status = status)
        notifyItemChanged(position)
    }

    fun restoreStatus(providerId: String) {
        pendingStatuses.remove(providerId)
        val position = list.indexOfFirst { it.id == providerId }
        // No item changes here; rebinding shows the unchanged item.status, which undoes the shown
        // request.
        if (position != RecyclerView.NO_POSITION) {
            notifyItemChanged(position)
        }
    }
}
