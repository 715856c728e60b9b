/*
 * Holds one bank entry parsed by Gson; "_id" maps to Id and missing keys stay null.
 */
package com.dorsanex.modal.bank_details

import com.google.gson.annotations.SerializedName

data class BankList(

    @SerializedName("_id")
    var Id: String? = null ,

    @SerializedName("bankName")
    var bankName: String? = null,

    @SerializedName("status")
    var status: String? = null ,
)
