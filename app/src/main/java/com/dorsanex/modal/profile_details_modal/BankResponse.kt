/*
 * Maps a user's bank-account record from JSON through Gson, nesting a BankAddress under "bank" and
 * mapping the JSON key "_id" to the Id property.
 */
package com.dorsanex.modal.profile_details_modal

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Two properties have non-null defaults where most default to null: changeDetails starts as an
 * empty list and active starts as false. So if the JSON omits those keys, callers see an empty
 * list and false rather than null. The nested bank also starts as a fresh BankAddress rather than
 * null.
 */
data class BankResponse(
    @SerializedName("changeDetails")
    var changeDetails: ArrayList<String> = arrayListOf(),
    @SerializedName("block")
    var block: Boolean? = null,
    @SerializedName("verified")
    var verified: Boolean? = null,
    @SerializedName("_id")
    var Id: String? = null,
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("username")
    var username: String? = null,
    @SerializedName("bank")
    var bank: BankAddress? = BankAddress(),
    @SerializedName("accountNumber")
    var accountNumber: String? = null,
    @SerializedName("bankName")
    var bankName: String? = null,
    @SerializedName("ifscCode")
    var ifscCode: String? = null,
    @SerializedName("accountHolderName")
    var accountHolderName: String? = null,
    @SerializedName("active")
    var active: Boolean = false,
    @SerializedName("createdAt")
    var createdAt: String? = null,
    @SerializedName("updatedAt")
    var updatedAt: String? = null
)
