/*
 * Holds one socket message payload for Gson: the new ChatModelRes plus several string fields, each
 * read from its SerializedName JSON key and defaulting to empty.
 */
package com.dorsanex.chat.modal

import com.google.gson.annotations.SerializedName

data class SocketMessageRes(

    @SerializedName("messageNew")
    val messageNew: ChatModelRes,

    @SerializedName("userPin")
    val userPin: String = "",

    @SerializedName("messUserName")
    val messUserName: String = "",

    @SerializedName("firebaseToken")
    val firebaseToken: String = "",

    @SerializedName("name")
    val name: String = "",

    @SerializedName("counter")
    val counter: String = "" ,

)
