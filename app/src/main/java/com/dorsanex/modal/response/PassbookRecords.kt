/*
 * Describes one passbook entry as Gson reads it from JSON, mapping the server's key names onto
 * Kotlin properties.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their JSON keys: previousWalletAmount, updatedWalletAmount and
 * from fill previousAmount, currentAmount and filterType. Amounts stay strings, and only
 * filterType is an Int.
 */
data class PassbookRecords (

    @SerializedName("_id") var id : String = "",
    @SerializedName("transactionId") var transactionId : String = "",
    @SerializedName("userId") var userId : String = "",
    @SerializedName("username") var username : String = "",
    @SerializedName("bidId") var bidId : String = "",
    @SerializedName("previousWalletAmount") var previousAmount : String = "",
    @SerializedName("updatedWalletAmount") var currentAmount : String = "",
    @SerializedName("transactionAmount") var transactionAmount : String = "",
    @SerializedName("reqType") var reqType : String = "",
    @SerializedName("from") var filterType : Int = 0,
    @SerializedName("description") var description : String = "",
    @SerializedName("createdAt") var createdAt : String = "",
    @SerializedName("transaction_status") var transactionStatus : String = "")
