package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "_id" fills id; an absent status reads as false.
 */
data class ProviderSettingData(
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("providerName")
    val providerName: String = "",
    @SerializedName("status")
    val status: Boolean = false
)
