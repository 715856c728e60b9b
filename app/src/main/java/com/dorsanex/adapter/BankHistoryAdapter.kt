/*
 * Shows a read-only history of bank accounts from a list fixed at construction. Each row shows the
 * bank, holder, account number, IFSC, branch, verification state and the date the account was
 * added. Blank text fields show "-". The added date goes through formatBankHistoryDate, which
 * tries several timestamp layouts in turn and rewrites the first one that parses into a single
 * display form. If the result is empty, the date line is hidden.
 */
package com.dorsanex.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorsanex.R
import com.dorsanex.databinding.ItemBankHistoryBinding
import com.dorsanex.modal.response.BankResponse
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class BankHistoryAdapter(
    private val items: List<BankResponse>
) : RecyclerView.Adapter<BankHistoryAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemBankHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemBankHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val ctx  = holder.itemView.context
        val b    = holder.binding

        b.tvHeaderBankName.text = item.bankName.ifBlank { "-" }

        /**
         * The badge is shown only on active account rows.
         */
        b.tvActiveBadge.visibility = if (item.active) View.VISIBLE else View.GONE

        b.tvHolderName.text    = item.accountHolderName.ifBlank { "-" }
        b.tvAccountNumber.text = item.accountNumber.ifBlank { "-" }
        b.tvIfscCode.text      = item.ifscCode.ifBlank { "-" }
        /**
         * The branch is shown as resolved on the model, without the "-" fallback used for the
         * other fields.
         */
        b.tvBranchName.text    = item.resolvedBranch

        if (item.verified) {
            b.tvVerifyStatus.setText(R.string.verified_label)
            b.tvVerifyStatus.setTextColor(ContextCompat.getColor(ctx, R.color.green))
            // Verified rows clear the tint so the icon keeps its drawable's own colours.
            // Unverified rows tint it red to match the text.
            ImageViewCompat.setImageTintList(b.ivVerifyStatus, null)
        } else {
            b.tvVerifyStatus.setText(R.string.unverified_label)
            val red = ContextCompat.getColor(ctx, R.color.red)
            b.tvVerifyStatus.setTextColor(red)
            ImageViewCompat.setImageTintList(b.ivVerifyStatus, ColorStateList.valueOf(red))
        }

        val added = formatBankHistoryDate(item.createdAt)
        if (added.isNotBlank()) {
            b.tvAddedDate.visibility = View.VISIBLE
            b.tvAddedDate.text = ctx.getString(R.string.bank_added_on, added)
        } else {
            b.tvAddedDate.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = items.size

    companion object {
        /**
         * These are tried in order, longest layouts first. parse(String) can succeed on just the
         * start of the input, so a shorter pattern placed earlier could read a stamp that has
         * milliseconds or a time of day and drop the rest.
         */
        private val isoFormats = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "dd/MM/yyyy hh:mm:ss a",
            "dd/MM/yyyy"
        )

        /**
         * Returns "" for null or blank input. Otherwise it returns the reformatted date from the
         * first pattern that parses, or the trimmed input unchanged if none does, and the row then
         * shows that raw text.
         */
        fun formatBankHistoryDate(raw: String?): String {
            val input = raw?.trim().orEmpty()
            if (input.isEmpty()) return ""
            // Formatters are built on each call, so no SimpleDateFormat instance is shared between
            // calls.
            val out = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH)
            for (pattern in isoFormats) {
                // If a pattern throws while parsing, it is skipped and the next one is tried.
                try {
                    val parser = SimpleDateFormat(pattern, Locale.ENGLISH)
                    // A literal 'Z' marks the stamp as UTC, so those patterns parse in UTC. Other
                    // patterns, and the output formatter, use the device's default time zone.
                    if (pattern.endsWith("'Z'")) parser.timeZone = TimeZone.getTimeZone("UTC")
                    val date = parser.parse(input)
                    if (date != null) return out.format(date)
                } catch (_: Exception) { }
            }
            return input
        }
    }
}
