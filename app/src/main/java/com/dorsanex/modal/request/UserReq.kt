/*
 * Request body with a single field that Gson writes as userId in JSON.
 */
package com.dorsanex.modal.request

import com.google.gson.annotations.SerializedName

data class UserReq(
    @SerializedName("userId") val userId: String
)
