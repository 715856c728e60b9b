/*
 * Gson request body for a page of fund history for one id and request type.
 */
package com.dorsanex.modal.request

import com.google.gson.annotations.SerializedName

/**
 * currentPage is sent under the JSON key skipValue, and limit defaults to 10.
 */
data class FundHistoryReq (
    @SerializedName("id") var id: String = "",
    @SerializedName("skipValue") var currentPage: Int = 0,
    @SerializedName("requestType") var requestType: String = "",
    @SerializedName("limit") var limit: Int = 10
)
