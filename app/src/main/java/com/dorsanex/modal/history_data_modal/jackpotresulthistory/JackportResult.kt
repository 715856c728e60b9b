/*
 * One Gson-mapped result record: provider, result date, session, winning digit, integer
 * confirmOrNot and status flags, and createdAt/updatedAt stamps. Dates and stamps stay raw strings
 * with no parsing here, and any absent key leaves its field null.
 */
package com.dorsanex.modal.history_data_modal.jackpotresulthistory

import com.google.gson.annotations.SerializedName

public data class JackportResult (

    @SerializedName("_id"          ) var Id           : String? = null,
    @SerializedName("providerId"   ) var providerId   : String? = null,
    @SerializedName("providerName" ) var providerName : String? = null,
    @SerializedName("resultDate"   ) var resultDate   : String? = null,
    @SerializedName("session"      ) var session      : String? = null,
    @SerializedName("winningDigit" ) var winningDigit : String? = null,
    @SerializedName("confirmOrNot" ) var confirmOrNot : Int?= null,
    @SerializedName("status"       ) var status       : Int?= null,
    @SerializedName("createdAt"    ) var createdAt    : String? = null,
    @SerializedName("updatedAt"    ) var updatedAt    : String? = null

)
