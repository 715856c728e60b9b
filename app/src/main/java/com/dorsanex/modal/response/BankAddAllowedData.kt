/*
 * Gson-mapped payload with a single shouldAdd flag that defaults to false.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class BankAddAllowedData(
    @SerializedName("shouldAdd")
    val shouldAdd: Boolean=false
)
