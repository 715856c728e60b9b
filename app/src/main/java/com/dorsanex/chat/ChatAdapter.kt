/*
 * Feeds a chat list in a RecyclerView by turning each ChatModelRes into one of two row layouts.
 * getItemViewType picks the sender or receiver layout, onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder lets that holder fill in the content before wiring taps to the
 * public listener properties. The host screen owns the shared state: it sets highlightedMessageId
 * to tint one row, and it sets currentlyPlayingPosition and isPlaying, which change the play icon
 * only when a row is next bound. New lists go through ListAdapter, whose ChatDiffCallback matches
 * rows by id, and the companion's emoji check enlarges and centers messages made only of emoji.
 */
package com.dorsanex.chat

import android.content.Context
import android.graphics.PorterDuff
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorsanex.R
import com.dorsanex.chat.modal.ChatModelRes
import com.dorsanex.databinding.ChatReceiveUiBinding
import com.dorsanex.databinding.ChatSendUiBinding
import com.dorsanex.utils.TimeConverter
import com.dorsanex.utils.Utils
import java.util.regex.Pattern

class ChatAdapter : ListAdapter<ChatModelRes, RecyclerView.ViewHolder>(ChatDiffCallback()) {

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; any other value
     * makes onCreateViewHolder throw.
     */
    private val SENDER_VIEW_TYPE = 0
    private val RECEIVER_VIEW_TYPE = 1

    /**
     * Called with the row's adapter position, its seek bar and the message when the play/pause
     * icon is tapped; bind only resets the bar to zero and the times to 0:00, and nothing else in
     * this adapter moves them.
     */
    var audioClickListener: ((position: Int, seekBar: SeekBar, chatModelRes: ChatModelRes) -> Unit)? = null
    var onImageClickListener: ((chatModelRes: ChatModelRes, imageView: AppCompatImageView) -> Unit)? = null
    var onFileClickListener: ((chatModelRes: ChatModelRes) -> Unit)? = null
    var onVideoClickListener: ((chatModelRes: ChatModelRes) -> Unit)? = null
    /**
     * Receives the replyToMessageId of the tapped quote; it is attached only to rows whose reply
     * id is non-empty.
     */
    var onReplyLayoutClickListener: ((messageId: String) -> Unit)? = null
    /**
     * Compared with the bound position in onBindViewHolder, and -1 matches no row. Changing this
     * or isPlaying alters no icon until the affected rows are rebound, for example through
     * notifyItemChanged.
     */
    var currentlyPlayingPosition = -1
    var isPlaying = false

    /** Message id currently highlighted. */
    var highlightedMessageId: String? = null
        set(value) {
            // The new value is stored before any notify call, so the rebinds it triggers already
            // see it. Example: moving from id "a" at index 3 to "b" at index 7 notifies row 7,
            // then row 3, while setting the same id again does nothing.
            val prev = field
            field = value
            if (prev == value) return
            // With no rows there is nothing to refresh, but the value is kept and takes effect
            // when rows arrive and bind.
            if (currentList.isEmpty()) return
            // Clearing to null searches for an empty id, so here only a row with an empty id would
            // be refreshed besides the previous one.
            val nextIdx = currentList.indexOfFirst { it.id == (value ?: "") }
            if (nextIdx >= 0) notifyItemChanged(nextIdx)
            if (prev != null) {
                val prevIdx = currentList.indexOfFirst { it.id == prev }
                if (prevIdx >= 0) notifyItemChanged(prevIdx)
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SENDER_VIEW_TYPE -> SenderViewHolder.from(parent)
            RECEIVER_VIEW_TYPE -> ReceiverViewHolder.from(parent)
            else -> throw Exception("Invalid view type!")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val context = holder.itemView.context

        // The highlight is re-evaluated on every bind, and resource 0 removes the background, so a
        // recycled row that was highlighted loses its tint.
        val isMessageHighlighted = item.id == highlightedMessageId
        holder.itemView.setBackgroundResource(
            if (isMessageHighlighted) {
                R.drawable.bg_chat_message_highlight
            } else {
                0
            },
        )

        // The row is bound by the holder type that getItemViewType chose, so every sender type
        // gets its content bound.
        if (holder is SenderViewHolder) {
            holder.bind(item, context)
            // The width is forced back to WRAP_CONTENT on each bind, so the bubble sizes to its
            // content whatever the recycled view held.
            val wrapperLayoutParams = holder.binding.llSendBubbleContainer.layoutParams as ViewGroup.MarginLayoutParams
            wrapperLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            holder.binding.llSendBubbleContainer.layoutParams = wrapperLayoutParams
            // Passing null when there is no reply id leaves the quote with no click action; a
            // message with replyMessage text but no id still shows the quote, set up in bind.
            holder.binding.replyLayout.setOnClickListener(
                if (!item.replyToMessageId.isNullOrEmpty()) {
                    View.OnClickListener { onReplyLayoutClickListener?.invoke(item.replyToMessageId ?: "") }
                } else {
                    null
                }
            )
            // Pause shows only when this row is the playing position and isPlaying is true; for
            // example, currentlyPlayingPosition 4 with isPlaying false still shows play on row 4.
            holder.binding.ivPlayPauseMedia.setImageResource(if (position == currentlyPlayingPosition && isPlaying) R.drawable.icf_pause else R.drawable.icf_play_button)
            // The position passed to the listener is the row's current adapter position at click time.
            holder.binding.ivPlayPauseMedia.setOnClickListener { val pos = holder.adapterPosition; if (pos != RecyclerView.NO_POSITION) audioClickListener?.invoke(pos, holder.binding.sbMediaProgress, item) }
            // While a finger is down or moving on the seek bar, the parent is told not to
            // intercept, so the drag is not taken as a list scroll. Returning false lets the
            // SeekBar still handle the event itself.
            holder.binding.sbMediaProgress.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> holder.itemView.parent.let { (it as? ViewGroup)?.requestDisallowInterceptTouchEvent(true) }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> holder.itemView.parent.let { (it as? ViewGroup)?.requestDisallowInterceptTouchEvent(false) }
                }
                false
            }
            // Unlike the file and video containers, this tap is not guarded by firstImageUrl.
            holder.binding.ivSender.setOnClickListener {
                onImageClickListener?.invoke(item, holder.binding.ivSender)
            }
            holder.binding.rlFileContainer.setOnClickListener {
                // The tap reaches the listener only when the bound item really has a file
                // attachment.
                if (item.hasFileAttachment()) {
                    onFileClickListener?.invoke(item)
                }
            }
            holder.binding.rlVideoContainer.setOnClickListener {
                // The tap reaches the listener only when the bound item has a video URL.
                if (item.firstVideoUrl.isNotEmpty()) {
                    onVideoClickListener?.invoke(item)
                }
            }
        } else if (holder is ReceiverViewHolder) {
            holder.bind(item, context)
            // The receiver row resets both its outer wrapper and its inner container, whereas the
            // sender row resets only its container.
            val wrapperLayoutParams = holder.binding.llReceiveBubbleWrapper.layoutParams as ViewGroup.MarginLayoutParams
            val containerLayoutParams = holder.binding.llReceiveBubbleContainer.layoutParams as ViewGroup.MarginLayoutParams
            wrapperLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            containerLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            holder.binding.llReceiveBubbleWrapper.layoutParams = wrapperLayoutParams
            holder.binding.llReceiveBubbleContainer.layoutParams = containerLayoutParams
            holder.binding.replyLayoutIn.setOnClickListener(
                if (!item.replyToMessageId.isNullOrEmpty()) {
                    View.OnClickListener { onReplyLayoutClickListener?.invoke(item.replyToMessageId ?: "") }
                } else {
                    null
                }
            )
            holder.binding.ivPlayPauseMedia.setImageResource(if (position == currentlyPlayingPosition && isPlaying) R.drawable.icf_pause else R.drawable.icf_play_button)
            holder.binding.ivPlayPauseMedia.setOnClickListener { val pos = holder.adapterPosition; if (pos != RecyclerView.NO_POSITION) audioClickListener?.invoke(pos, holder.binding.sbMediaProgress, item) }
            holder.binding.sbMediaProgress.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> holder.itemView.parent.let { (it as? ViewGroup)?.requestDisallowInterceptTouchEvent(true) }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> holder.itemView.parent.let { (it as? ViewGroup)?.requestDisallowInterceptTouchEvent(false) }
                }
                false
            }
            holder.binding.ivReceiver.setOnClickListener {
                onImageClickListener?.invoke(item, holder.binding.ivReceiver)
            }
            holder.binding.rlFileContainer.setOnClickListener {
                if (item.hasFileAttachment()) {
                    onFileClickListener?.invoke(item)
                }
            }
            holder.binding.rlVideoContainer.setOnClickListener {
                if (item.firstVideoUrl.isNotEmpty()) {
                    onVideoClickListener?.invoke(item)
                }
            }
        }
    }

    /**
     * Example: senderType "agent" gives the receiver layout whatever messageType is. An unlisted
     * senderType such as "" falls through to messageType, where 2 means receiver and any other
     * value means sender.
     */
    override fun getItemViewType(position: Int): Int {
        val currentItem = getItem(position)
        when (currentItem.senderType) {
            "user" -> return SENDER_VIEW_TYPE
            "admin" -> return RECEIVER_VIEW_TYPE
            "agent" -> return RECEIVER_VIEW_TYPE
            "contact" -> return SENDER_VIEW_TYPE
        }
        return if (currentItem.messageType == 2) RECEIVER_VIEW_TYPE else SENDER_VIEW_TYPE
    }

    /**
     * Fills every part of a sent-message row on each call and sets each content container visible
     * or gone explicitly, so nothing from a previously bound message stays shown.
     */
    class SenderViewHolder private constructor(val binding: ChatSendUiBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChatModelRes, context: Context) {
            // Any exception thrown while binding is logged at debug level, and the remaining steps
            // of this bind, including the time label, are skipped.
            try {
                // The ticks work like this: messageStatus 2 gives a blue double tick; otherwise a
                // status of "delivered", in any letter case, gives a white double tick; anything
                // else gives a white single tick. This runs before the deleted check, so deleted
                // messages keep their tick.
                if (item.messageStatus.toInt() == 2) {
                    binding.ivMessageStatus.setImageResource(R.drawable.ic_double_tick_indicator_blue)
                    binding.ivMessageStatus.setColorFilter(ContextCompat.getColor(context, R.color.blue), PorterDuff.Mode.SRC_IN)
                } else if (item.status.equals("delivered", true)) {
                    binding.ivMessageStatus.setImageResource(R.drawable.icf_double_tick_indicator)
                    binding.ivMessageStatus.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN)
                } else {
                    binding.ivMessageStatus.setImageResource(R.drawable.ic_single_tick_indicator)
                    binding.ivMessageStatus.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN)
                }
                // A deleted message hides the reply and all media and shows the deleted text in
                // the normal message view.
                if (item.deleted) {
                    binding.replyLayout.visibility = View.GONE
                    binding.rlImageContainer.visibility = View.GONE
                    binding.rlAudioView.visibility = View.GONE
                    binding.rlFileContainer.visibility = View.GONE
                    binding.rlVideoContainer.visibility = View.GONE
                    binding.tvMessage.visibility = View.VISIBLE
                    binding.tvMessage.text = context.getString(R.string.chat_message_deleted)
                } else {
                    // The quote shows when replyMessage has text, and the name and quoted text are
                    // set only in that case.
                    binding.replyLayout.visibility = if (item.replyMessage.isNotEmpty()) {
                        binding.txtQuotedUsername.text = item.replyName
                        binding.txtQuotedMsg.text = item.replyMessage
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // Content is chosen in this order: image, file, audio, video, then plain text.
                    // The first match wins, so a message with both an image URL and a file shows
                    // only the image.
                    if (item.firstImageUrl.isNotEmpty()) {
                        binding.rlAudioView.visibility = View.GONE
                        binding.rlFileContainer.visibility = View.GONE
                        binding.rlVideoContainer.visibility = View.GONE
                        binding.rlImageContainer.visibility = View.VISIBLE
                        // The stored path is combined with the chat base URL. Glide loads only
                        // when the result is not blank and shows errorimage if loading fails.
                        val imageUrl = Utils.toFullMediaUrl(Utils.getChatBaseUrl(), item.firstImageUrl)
                        if (imageUrl.isNotBlank()) {
                            Glide.with(context).load(imageUrl).centerCrop().error(R.drawable.errorimage).into(binding.ivSender)
                        }
                        binding.tvImgMessage.visibility = View.GONE
                        // A caption equal to "image" in any letter case, for example "Image", is
                        // not shown; any other non-empty text is shown as the caption.
                        if (item.message.isNotEmpty() && !item.message.equals("image", ignoreCase = true)) {
                            binding.tvImgMessage.visibility = View.VISIBLE
                            binding.tvImgMessage.text = item.message
                            applyMessageTextSize(binding.tvImgMessage, item.message)
                        }
                        binding.tvMessage.visibility = View.GONE
                    } else if (item.hasFileAttachment()) {
                        binding.rlImageContainer.visibility = View.GONE
                        binding.rlAudioView.visibility = View.GONE
                        binding.rlVideoContainer.visibility = View.GONE
                        binding.rlFileContainer.visibility = View.VISIBLE
                        // Example: a PDF with no file name shows the pdf_document string, a
                        // bullet, then the file_attachment string.
                        val fileName = item.firstFileName.ifEmpty {
                            context.getString(R.string.file_attachment)
                        }
                        binding.tvFileName.text = if (item.isFirstAttachmentPdf) {
                            "${context.getString(R.string.pdf_document)} " + "\u2022" + " $fileName"
                        } else {
                            fileName
                        }
                        binding.tvMessage.visibility = View.GONE
                    } else if (item.firstAudioUrl.isNotEmpty()) {
                        binding.rlImageContainer.visibility = View.GONE
                        binding.rlFileContainer.visibility = View.GONE
                        binding.rlVideoContainer.visibility = View.GONE
                        binding.rlAudioView.visibility = View.VISIBLE
                        // Audio rows start at 0:00 with an empty bar on every bind.
                        binding.tvAudioCurrentTime.text = "0:00"
                        binding.tvAudioDuration.text = "0:00"
                        binding.sbMediaProgress.progress = 0
                        binding.tvMessage.visibility = View.GONE
                    } else if (item.firstVideoUrl.isNotEmpty()) {
                        binding.rlImageContainer.visibility = View.GONE
                        binding.rlAudioView.visibility = View.GONE
                        binding.rlFileContainer.visibility = View.GONE
                        binding.rlVideoContainer.visibility = View.VISIBLE
                        // The message text doubles as the video label, falling back to the video
                        // string when it is empty.
                        binding.tvVideoLabel.text = if (item.message.isNotEmpty()) {
                            item.message
                        } else {
                            context.getString(R.string.video)
                        }
                        binding.tvMessage.visibility = View.GONE
                        // The thumbnail is requested from the video URL itself; the placeholder
                        // shows while loading and on error.
                        val thumbUrl = Utils.toFullMediaUrl(Utils.getChatBaseUrl(), item.firstVideoUrl)
                        Glide.with(context)
                            .load(thumbUrl)
                            .placeholder(R.drawable.bg_video_thumbnail_placeholder)
                            .error(R.drawable.bg_video_thumbnail_placeholder)
                            .centerCrop()
                            .into(binding.ivVideoThumb)
                    } else {
                        binding.rlImageContainer.visibility = View.GONE
                        binding.rlAudioView.visibility = View.GONE
                        binding.rlFileContainer.visibility = View.GONE
                        binding.rlVideoContainer.visibility = View.GONE
                        // For plain text, an empty message hides the text view entirely.
                        if (item.message.isNotEmpty()) {
                            binding.tvMessage.visibility = View.VISIBLE
                            binding.tvMessage.text = item.message
                            applyMessageTextSize(binding.tvMessage, item.message)
                        } else {
                            binding.tvMessage.visibility = View.GONE
                        }
                    }
                }
                // The time is set after every branch, deleted messages included.
                binding.tvMessageTime.text = TimeConverter.getChatTime(item.dateTime, item.dateTimestamp)
            } catch (e: Exception) {
                Log.d(ChatAdapter::class.simpleName, e.toString())
            }
        }

        companion object {
            /**
             * Inflates without attaching to the parent, because RecyclerView adds the view itself.
             */
            fun from(parent: ViewGroup): SenderViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ChatSendUiBinding.inflate(layoutInflater, parent, false)
                return SenderViewHolder(binding)
            }
        }
    }

    /**
     * Follows the same content order as the sender row, but a deleted message uses a separate
     * tvInMessageDeleted view instead of tvMessage, and the row shows no delivery ticks.
     */
    class ReceiverViewHolder private constructor(val binding: ChatReceiveUiBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChatModelRes, context: Context) {
            try {
                if (item.deleted) {
                    binding.replyLayoutIn.visibility = View.GONE
                    binding.rlInChatImageContainer.visibility = View.GONE
                    binding.rlAudioView.visibility = View.GONE
                    binding.rlFileContainer.visibility = View.GONE
                    binding.rlVideoContainer.visibility = View.GONE
                    binding.tvMessage.visibility = View.GONE
                    binding.tvInMessageDeleted.visibility = View.VISIBLE
                    binding.tvInMessageDeleted.text = context.getString(R.string.chat_message_deleted)
                } else {
                    // Hidden for every message that is not deleted, since a recycled row may have
                    // shown it.
                    binding.tvInMessageDeleted.visibility = View.GONE
                    binding.replyLayoutIn.visibility = if (item.replyMessage.isNotEmpty()) {
                        binding.txtQuotedUsernameIn.text = item.replyName
                        binding.txtQuotedMsgIn.text = item.replyMessage
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    if (item.firstImageUrl.isNotEmpty()) {
                        binding.rlAudioView.visibility = View.GONE
                        binding.rlFileContainer.visibility = View.GONE
                        binding.rlVideoContainer.visibility = View.GONE
                        binding.rlInChatImageContainer.visibility = View.VISIBLE
                        val imageUrl = Utils.toFullMediaUrl(Utils.getChatBaseUrl(), item.firstImageUrl)
                        if (imageUrl.isNotBlank()) {
                            Glide.with(context).load(imageUrl).centerCrop().error(R.drawable.errorimage).into(binding.ivReceiver)
                        }
                        binding.tvInImgMessage.visibility = View.GONE
                        if (item.message.isNotEmpty() && !item.message.equals("image", ignoreCase = true)) {
                            binding.tvInImgMessage.visibility = View.VISIBLE
                            binding.tvInImgMessage.text = item.message
                            applyMessageTextSize(binding.tvInImgMessage, item.message)
                        }
                        binding.tvMessage.visibility = View.GONE
                    } else if (item.hasFileAttachment()) {
                        binding.rlInChatImageContainer.visibility = View.GONE
                        binding.rlAudioView.visibility = View.GONE
                        binding.rlVideoContainer.visibility = View.GONE
                        binding.rlFileContainer.visibility = View.VISIBLE
                        val fileName = item.firstFileName.ifEmpty {
                            context.getString(R.string.file_attachment)
                        }
                        binding.tvFileName.text = if (item.isFirstAttachmentPdf) {
                            "${context.getString(R.string.pdf_document)} " + "\u2022" + " $fileName"
                        } else {
                            fileName
                        }
                        binding.tvMessage.visibility = View.GONE
                    } else if (item.firstAudioUrl.isNotEmpty()) {
                        binding.rlInChatImageContainer.visibility = View.GONE
                        binding.rlFileContainer.visibility = View.GONE
                        binding.rlVideoContainer.visibility = View.GONE
                        binding.rlAudioView.visibility = View.VISIBLE
                        binding.tvAudioCurrentTime.text = "0:00"
                        binding.tvAudioDuration.text = "0:00"
                        binding.sbMediaProgress.progress = 0
                        binding.tvMessage.visibility = View.GONE
                    } else if (item.firstVideoUrl.isNotEmpty()) {
                        binding.rlInChatImageContainer.visibility = View.GONE
                        binding.rlAudioView.visibility = View.GONE
                        binding.rlFileContainer.visibility = View.GONE
                        binding.rlVideoContainer.visibility = View.VISIBLE
                        binding.tvVideoLabel.text = if (item.message.isNotEmpty()) {
                            item.message
                        } else {
                            context.getString(R.string.video)
                        }
                        binding.tvMessage.visibility = View.GONE
                        val thumbUrl = Utils.toFullMediaUrl(Utils.getChatBaseUrl(), item.firstVideoUrl)
                        Glide.with(context)
                            .load(thumbUrl)
                            .placeholder(R.drawable.bg_video_thumbnail_placeholder)
                            .error(R.drawable.bg_video_thumbnail_placeholder)
                            .centerCrop()
                            .into(binding.ivVideoThumb)
                    } else {
                        binding.rlInChatImageContainer.visibility = View.GONE
                        binding.rlAudioView.visibility = View.GONE
                        binding.rlFileContainer.visibility = View.GONE
                        binding.rlVideoContainer.visibility = View.GONE
                        if (item.message.isNotEmpty()) {
                            binding.tvMessage.visibility = View.VISIBLE
                            binding.tvMessage.text = item.message
                            applyMessageTextSize(binding.tvMessage, item.message)
                        } else {
                            binding.tvMessage.visibility = View.GONE
                        }
                    }
                }
                binding.tvMessageTime.text = TimeConverter.getChatTime(item.dateTime, item.dateTimestamp)
            } catch (e: Exception) {
                Log.d(ChatAdapter::class.simpleName, e.toString())
            }
        }

        companion object {
            fun from(parent: ViewGroup): ReceiverViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ChatReceiveUiBinding.inflate(layoutInflater, parent, false)
                return ReceiverViewHolder(binding)
            }
        }
    }

    class ChatDiffCallback : DiffUtil.ItemCallback<ChatModelRes>() {
        /**
         * Rows count as the same message when their ids match; contents are compared with ==,
         * meaning ChatModelRes.equals decides whether a row is rebound.
         */
        override fun areItemsTheSame(oldItem: ChatModelRes, newItem: ChatModelRes) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ChatModelRes, newItem: ChatModelRes) = oldItem == newItem
    }

    companion object {
        /**
         * True if [text] contains at least one emoji character and only
         * emoji / variation selectors / ZWJ / whitespace. Plain words stay false.
         */
        fun isOnlyEmoji(text: CharSequence?): Boolean {
            // Null, empty and whitespace-only text all count as not emoji-only.
            val raw = text?.toString()?.trim().orEmpty()
            if (raw.isEmpty()) return false
            return try {
                // The first pattern must match the whole trimmed text, made of pictographs,
                // emoji-presentation characters, any emoji followed by U+FE0F, zero-width joiners
                // and whitespace. The second pattern requires at least one real emoji, so text
                // made only of joiners fails. A plain digit such as "5" fails, because it counts
                // only when U+FE0F follows it. Both patterns are compiled on every call.
                val onlyEmojiPattern = Pattern.compile(
                    "^(?:\\p{Extended_Pictographic}|\\p{Emoji_Presentation}|\\p{Emoji}\\uFE0F|\\u200D|\\s)+$",
                    Pattern.UNICODE_CHARACTER_CLASS,
                )
                val containsEmojiPattern = Pattern.compile(
                    "(?:\\p{Extended_Pictographic}|\\p{Emoji_Presentation}|\\p{Emoji}\\uFE0F)",
                    Pattern.UNICODE_CHARACTER_CLASS,
                )
                onlyEmojiPattern.matcher(raw).matches() &&
                    containsEmojiPattern.matcher(raw).find()
            } catch (e: Exception) {
                false
            }
        }

        fun applyMessageTextSize(textView: TextView, message: CharSequence?) {
            val emojiOnly = isOnlyEmoji(message)
            // Both branches set the size and the gravity, so a recycled TextView that last showed
            // an emoji-only message is always reset.
            val sizeRes = if (emojiOnly) {
                R.dimen.chat_emoji_text_size
            } else {
                R.dimen.chat_message_text_size
            }
            // getDimension already returns pixels for the current density, so the unit is PX to
            // avoid scaling the size twice.
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textView.resources.getDimension(sizeRes),
            )
            textView.gravity = if (emojiOnly) {
                Gravity.CENTER
            } else {
                Gravity.CENTER_VERTICAL
            }
        }
    }
}
