/*
 * Holds withdrawal settings that Gson fills from the JSON keys named in each annotation.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

/**
 * The min and max limits stay strings, so callers must parse them before comparing amounts.
 */
data class WithdrawData(
    @SerializedName("consentMessage")
    var consentMessage: String = "",
    @SerializedName("min")
    var min: String = "",
    @SerializedName("max")
    var max: String = "",
    @SerializedName("withdrawalLimitText")
    var withdrawalLimitText: String? = null,
    @SerializedName("fundRequestCounts")
    var fundRequestCounts: Int = 0
) {}
