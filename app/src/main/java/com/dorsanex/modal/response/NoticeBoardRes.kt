/*
 * Gson models of the notice board answer; every field has a default, so keys missing from the JSON
 * keep it.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class NoticeBoardRes(
    @SerializedName("status") var status: Int = 0,
    @SerializedName("message") var message: String = "",
    @SerializedName("data") var data: NoticeBoardData = NoticeBoardData()
)

/**
 * The board's title, contact and description text.
 */
data class NoticeBoardData(
    @SerializedName("title") var title: String = "",
    @SerializedName("contact") var contact: String = "",
    @SerializedName("description") var description: String = ""
)
