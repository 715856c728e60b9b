/*
 * Gson request body carrying only the user id, serialized under the key userId.
 */
package com.dorsanex.modal.request

import com.google.gson.annotations.SerializedName

data class StateReq(
    @SerializedName("userId") val userId: String
)
