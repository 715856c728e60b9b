/*
 * Gson request body carrying a user's old and new MPIN; JSON keys come from SerializedName, not
 * property names.
 */
package com.dorsanex.modal.request

import com.google.gson.annotations.SerializedName

data class ChangeMPINReq (
    @SerializedName("userId") val userId: String,
    @SerializedName("oldMpin") val oldMPIN: String,
    @SerializedName("NewMPin") val newMPN: String
)
