/*
 * Gson model of a destination account: number, holder name, bank name and IFSC code.
 */
package com.dorsanex.modal.passbookDetail

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to null, so a missing JSON key leaves it null.
 */
data class ToAccount(
    @SerializedName("accNumber")
    val accNumber: String? = null,
    @SerializedName("accName")
    val accName: String? = null,
    @SerializedName("bankName")
    val bankName: String? = null,
    @SerializedName("ifscCode")
    val ifscCode: String? = null)
