package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "_id" fills Id; an absent status reads as false.
 */
data class ProviderSettingData(
    @SerializedName("_id")
    val Id: String = "",
    @SerializedName("providerName")
    val providerName: String = "",
    @SerializedName("status")
    val status: Boolean = false
)
