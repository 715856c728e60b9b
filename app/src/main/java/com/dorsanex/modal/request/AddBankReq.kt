/*
 * Gson request model for adding a bank account: flat account fields plus a nested BankBody.
 */
package com.dorsanex.modal.request

import com.google.gson.annotations.SerializedName

/**
 * bank starts as an empty BankBody, so the nested object is present unless it is set to null.
 */
class AddBankReq (

    @SerializedName("userId")
    var userId: String = "",

    @SerializedName("accountHolderName")
    var accountHolderName: String = "",

    @SerializedName("accountNumber")
    var accountNumber: String = "",
    
    @SerializedName("bankName")
    var bankName: String = "",

    @SerializedName("ifscCode")
    var ifscCode: String = "",

    @SerializedName("bankBranch")
    var bankBranch: String = "",

    @SerializedName("bank")
    var bank: BankBody? = BankBody()

)
