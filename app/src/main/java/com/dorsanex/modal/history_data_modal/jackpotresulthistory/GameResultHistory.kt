/*
 * One Gson-mapped result row with all fields nullable; the property declareResult is filled from
 * the JSON key declaredResult, not declareResult.
 */
package com.dorsanex.modal.history_data_modal.jackpotresulthistory

import com.google.gson.annotations.SerializedName

public data class GameResultHistory (

    @SerializedName("_id"            ) var Id            : String? = null,
    @SerializedName("providerId"     ) var providerId    : String? = null,
    @SerializedName("providerName"   ) var providerName  : String? = null,
    @SerializedName("declaredResult" ) var declareResult : String? = null

)
