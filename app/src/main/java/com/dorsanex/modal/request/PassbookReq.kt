/*
 * Gson request body asking for one page of a user's passbook.
 */
package com.dorsanex.modal.request

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin names differ from the JSON keys: userId is sent as id and currentPage as skipValue.
 */
data class PassbookReq(
    @SerializedName("id") val userId: String,
    @SerializedName("skipValue") val currentPage: Int
)
