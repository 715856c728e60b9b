package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One of the user's bank accounts in the bank list. createdAt is the server's ISO time, so it
 * sorts as text.
 */
data class BankResponse(
    @SerializedName("_id")
    var id: String = "",
    @SerializedName("accountHolderName")
    var accountHolderName: String = "",
    @SerializedName("accountNumber")
    var accountNumber: String = "",
    @SerializedName("bankName")
    var bankName: String = "",
    @SerializedName("ifscCode")
    var ifscCode: String = "",
    @SerializedName("bankBranch")
    var bankBranch: String? = null,
    @SerializedName("bank")
    var bank: BankAddress? = null,
    @SerializedName("verified")
    var verified: Boolean = false,
    @SerializedName("active")
    var active: Boolean = false,
    @SerializedName("createdAt")
    var createdAt: String = ""
) : Serializable {
    /** The branch saved with the account, else the one from its IFSC record, else "-". */
    val resolvedBranch: String
        get() = bankBranch?.takeIf { it.isNotBlank() } ?: bank?.BRANCH?.takeIf { it.isNotBlank() } ?: "-"
}
