/*
 * Gson body carrying a user id, account holder, number, bank name, IFSC and branch, plus a nested
 * BankBody.
 */
package com.dorsanex.modal.profile_details_modal

import com.google.gson.annotations.SerializedName

/**
 * bank starts as a fresh BankBody instead of null, so under Gson's default settings it is written
 * as an object, while null String fields are left out.
 */
class BankAddBodyModel(
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("accountHolderName")
    var accountHolderName: String? = null,
    @SerializedName("accountNumber")
    var accountNumber: String? = null,
    @SerializedName("bankName")
    var bankName: String? = null,
    @SerializedName("ifscCode")
    var ifscCode: String? = null,
    @SerializedName("bankBranch")
    var bankBranch: String? = null,
    @SerializedName("bank")
    var bank:BankBody?=BankBody()
)
