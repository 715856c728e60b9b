/*
 * Describes one uploaded file as returned in JSON and parsed by Gson through SerializedName keys.
 * It carries the file's URL, location, names, size and MIME type, with empty-string or zero
 * defaults.
 */
package com.dorsanex.chat.modal

import com.google.gson.annotations.SerializedName

data class UploadResourceRes(
    @SerializedName("url")
    val url: String="",
    @SerializedName("fieldname")
    val fieldname: String="",
    @SerializedName("path")
    val path: String="",
    @SerializedName("filename")
    val filename: String="",
    @SerializedName("size")
    val size: Int=0,
    @SerializedName("originalname")
    val originalname: String="",
    @SerializedName("destination")
    val destination: String="",
    @SerializedName("mimetype")
    val mimetype: String="",
    @SerializedName("encoding")
    val encoding: String="",
)
