/*
 * Lists one row per object in the JSON array, showing its "providerName", a switch set from its
 * "status" and a divider. Toggling a switch passes the object's "_id" and the new state to the
 * listener given to whenSwitchChange, which has to be registered before the user toggles any
 * switch, since it is dereferenced with !!.
 */
package com.dorsanex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorsanex.databinding.SettingGameProviderLayoutBinding
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SettingsGameAdapter(val providerArray: JSONArray) : RecyclerView.Adapter<SettingsGameAdapter.SettingsViewHolder>() {
    private var onSwitchChangePerform: OnSwitchChangePerform? = null

    inner class SettingsViewHolder(val binding: SettingGameProviderLayoutBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        val binding = SettingGameProviderLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SettingsViewHolder(binding)
    }


    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        val item: JSONObject = providerArray.getJSONObject(position)

        holder.binding.providerName.text = item.getString("providerName")
        // The old listener still holds the previously bound item, so clearing it keeps the
        // assignment below from reporting that item's "_id".
        holder.binding.notiSwitch.setOnCheckedChangeListener(null) // Prevent recycling issues
        holder.binding.notiSwitch.isChecked = item.getBoolean("status")

        holder.binding.notiSwitch.setOnCheckedChangeListener { _, isChecked ->
            onSwitchChangePerform!!.onSwitchChange(item.getString("_id"), isChecked)
        }

        // Hides the divider only under the last row: with three providers, position 2 hides it
        // while positions 0 and 1 show it.
        if (position == itemCount - 1)
            holder.binding.hrLine.visibility = View.INVISIBLE
        else
            holder.binding.hrLine.visibility = View.VISIBLE
    }

    fun whenSwitchChange(onSwitchChangePerform: OnSwitchChangePerform) {
        this.onSwitchChangePerform = onSwitchChangePerform
    }

    interface OnSwitchChangePerform {
        @Throws(JSONException::class)
        fun onSwitchChange(
            providerId: String,
            status: Boolean
        )
    }

    /**
     * Read from the array on every call, so the last-row check follows its current length.
     */
    override fun getItemCount(): Int = providerArray.length()
}
