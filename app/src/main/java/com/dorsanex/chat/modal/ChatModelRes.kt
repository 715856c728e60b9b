/*
 * Describes one chat message as parsed from JSON by Gson and stored as a row in the Room table
 * chat_item_table, keyed by id. Every field has a default, so a no-argument construction yields
 * empty strings, zero, false, null reply id and status "sent". The computed members find the first
 * attachment of a given type, compared case-insensitively, so callers read file, image, audio and
 * video details without scanning the list. Image, audio and video lookups fall back to the flat
 * images, audios and videos strings when no matching attachment exists.
 */
package com.dorsanex.chat.modal

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Room keeps one row per id, so a message arriving again with the same _id maps to the same
 * primary key.
 */
@Entity(tableName = "chat_item_table")
data class ChatModelRes(
    @PrimaryKey @SerializedName("_id") val id: String = "",
    @SerializedName("dateTime") val dateTime: String = "",
    @SerializedName("videos") val videos: String = "",
    @SerializedName("isEdited") val isEdited: Boolean = false,
    @SerializedName("androidMessage") val androidMessage: String = "",
    @SerializedName("createdAt") val createdAt: String = "",
    @SerializedName("senderId") val senderId: String = "",
    @SerializedName("senderName") val senderName: String = "",
    @SerializedName("messageType") val messageType: Int = 0,
    @SerializedName("replyMessage") val replyMessage: String = "",
    @SerializedName("dateTimestamp") val dateTimestamp: Int = 0,
    @SerializedName("editCount") val editCount: Int = 0,
    @SerializedName("updatedAt") val updatedAt: String = "",
    @SerializedName("images") val images: String = "",
    @SerializedName("conversationId") val conversationId: String = "",
    @SerializedName("messageId") val messageId: String = "",
    @SerializedName("message") val message: String = "",
    @SerializedName("userName") val userName: String = "",
    @SerializedName("priority") val priority: String = "",
    @SerializedName("userId") val userId: String = "",
    @SerializedName("seenByUser") val seenByUser: Boolean = false,
    @SerializedName("messageStatus") val messageStatus: Int = 1,
    @SerializedName("status") val status: String = "sent",
    @SerializedName("seenByAdmin") val seenByAdmin: Boolean = false,
    @SerializedName("deleted") val deleted: Boolean = false,
    @SerializedName("replyName") val replyName: String = "",
    @SerializedName("replyToMessageId") val replyToMessageId: String? = null,
    @SerializedName("name") val name: String = "",
    @SerializedName("audios") val audios: String = "",
    @SerializedName("senderType") val senderType: String = "",
    @SerializedName("category") val category: String = "",
    @SerializedName("contentKind") val contentKind: String = "",
    @SerializedName("attachments") val attachments: List<AttachmentRes> = emptyList()
) {
    // True when at least one attachment has type "file" in any letter case; an empty list gives
    // false.
    fun hasFileAttachment(): Boolean =
        attachments.any { it.type.equals("file", ignoreCase = true) }

    // Uses the first file attachment in list order; with none it returns an empty string rather
    // than null.
    val firstFileUrl: String
        get() = attachments.find { it.type.equals("file", ignoreCase = true) }?.url ?: ""

    val firstFileName: String
        get() = attachments.find { it.type.equals("file", ignoreCase = true) }?.fileName ?: ""

    // Unlike the URL and name getters, this stays null when there is no file attachment or it
    // carries no MIME type.
    val firstFileMimeType: String?
        get() = attachments.find { it.type.equals("file", ignoreCase = true) }?.mimeType

    // A file attachment counts as PDF by its MIME type, file name or URL extension
    val isFirstAttachmentPdf: Boolean
        get() {
            // With no file attachment the result is false; each source is lowercased, so
            // "Report.PDF" matches, and only the URL is trimmed, so "doc.pdf " still counts.
            val file = attachments.find { it.type.equals("file", ignoreCase = true) } ?: return false
            val mime = file.mimeType?.lowercase() ?: ""
            val name = file.fileName?.lowercase() ?: ""
            val url = file.url.lowercase().trim()
            return mime == "application/pdf" || name.endsWith(".pdf") || url.endsWith(".pdf")
        }

    // When no image attachment exists the flat images string is returned, which may itself be
    // empty.
    val firstImageUrl: String
        get() = attachments.find { it.type.equals("image", ignoreCase = true) }?.url ?: images

    val firstAudioUrl: String
        get() = attachments.find { it.type.equals("audio", ignoreCase = true) }?.url ?: audios

    val firstVideoUrl: String
        get() = attachments.find { it.type.equals("video", ignoreCase = true) }?.url ?: videos
}
