/*
 * Gson model for one provider's declared result, keeping the provider id apart from the entry's
 * own _id.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class GameResultData(
    @SerializedName("providerId") val providerId: String = "",
    @SerializedName("_id") val id: String = "",
    @SerializedName("providerName") val providerName: String = "",
    @SerializedName("declaredResult") val declaredResult: String = ""
)
