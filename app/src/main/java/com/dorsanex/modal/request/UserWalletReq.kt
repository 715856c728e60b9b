/*
 * Gson-serialized request holding one value, the user id, under the JSON key userId.
 */
package com.dorsanex.modal.request

import com.google.gson.annotations.SerializedName

data class UserWalletReq(
    @SerializedName("userId") val userId: String
)
