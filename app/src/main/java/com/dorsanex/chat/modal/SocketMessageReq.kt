/*
 * Describes one outgoing chat message that Gson serializes under the annotated keys; strings
 * default to empty, messageType to 1, and both time fields are filled from the device clock when
 * the object is constructed.
 */
package com.dorsanex.chat.modal

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * dateTimestamp is whole Unix seconds, because integer division of the millisecond clock by 1000
 * drops the remainder.
 */
data class SocketMessageReq(
    @SerializedName("userIdMess")
    var userId: String = "",

    @SerializedName("userName")
    var userName: String = "",

    @SerializedName("userDisplayName")
    var userDisplayName: String = "",

    @SerializedName("userUsername")
    var userUsername: String = "",

    @SerializedName("message")
    var message: String = "",

    @SerializedName("adminMessage")
    var adminMessage: String = "",

    @SerializedName("imageUrl")
    var imageUrl: String = "",

    @SerializedName("audioUrl")
    var audioUrl: String = "",

    @SerializedName("videoUrl")
    var videoUrl: String = "",

    @SerializedName("fileUrl")
    var fileUrl: String = "",

    @SerializedName("messageType")
    var messageType: Int = 1,

    @SerializedName("dateTime")
    val dateTime: String = currentDateTime(),

    @SerializedName("dateTimestamp")
    val dateTimestamp: Long = System.currentTimeMillis() / 1000,


    @SerializedName("replyName")
    var replyName: String = "",

    @SerializedName("replyMessage")
    var replyMessage: String = "",

    @SerializedName("replyToMessageId")
    var replyToMessageId: String = ""
)

/**
 * Uses the default locale and time zone; hh with a gives a 12-hour clock, so 14:05 formats as
 * 02:05 PM.
 */
private fun currentDateTime(): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm a")
    return sdf.format(Calendar.getInstance().time)
}
