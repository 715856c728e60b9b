/*
 * Chat list response Gson fills from messageList and status; status defaults to false.
 */
package com.dorsanex.chat.modal

import com.google.gson.annotations.SerializedName

data class ChatAPIRes(
    @SerializedName("messageList")
    val messagesData: ArrayList<ChatModelRes> = ArrayList(),
    @SerializedName("status")
    val status: Boolean = false
)
