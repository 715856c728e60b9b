/*
 * Holds one attachment that Gson maps from JSON; type and url default to empty strings, optional
 * details to null.
 */
package com.dorsanex.chat.modal

import com.google.gson.annotations.SerializedName

data class AttachmentRes(
    @SerializedName("type") val type: String = "",
    @SerializedName("url")  val url: String = "",
    @SerializedName("fileName") val fileName: String? = null,
    @SerializedName("fileSize") val fileSize: Number? = null,
    @SerializedName("mimeType") val mimeType: String? = null
)
