/*
 * Shows notifications as rows of title, message, formatted creation time and an optional image
 * loaded with Glide. Each bind picks an image source, then either loads it into a visible view or
 * clears and hides the view. The list is read by position as given.
 */
package com.dorsanex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorsanex.databinding.NotificationItemBinding
import com.dorsanex.modal.response.NotificationData
import com.dorsanex.utils.TimeConverter

class NotificationAdapter(private val list: ArrayList<NotificationData>) :
    RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: NotificationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: NotificationData) {
            binding.txtTitleNotification.text = item.title
            binding.txtNewsDescription.text = item.message
            binding.tvTime.text = TimeConverter.convertTimestampToFormattedTime(item.createdAt)
            // Prefers image over imageUrl, and a blank value counts as missing: image " " with
            // imageUrl "a.png" gives "a.png", and both null or blank gives null.
            val imageUrl = item.image?.takeIf { it.isNotBlank() } ?: item.imageUrl?.takeIf { it.isNotBlank() }
            if (!imageUrl.isNullOrBlank()) {
                binding.ivNotificationImage.visibility = View.VISIBLE
                Glide.with(binding.ivNotificationImage.context)
                    .load(imageUrl)
                    .into(binding.ivNotificationImage)
            } else {
                // Clearing cancels any Glide load still pending from the row's earlier item, so a
                // late image cannot appear in a row that should have none.
                Glide.with(binding.ivNotificationImage.context).clear(binding.ivNotificationImage)
                binding.ivNotificationImage.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size
}
