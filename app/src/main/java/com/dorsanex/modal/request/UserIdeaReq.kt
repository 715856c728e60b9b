/*
 * Gson request body in which userId is serialized under the lowercase key userid.
 */
package com.dorsanex.modal.request

import com.google.gson.annotations.SerializedName

data class UserIdeaReq(
    @SerializedName("userid")
    val userId: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("idea")
    val idea: String,
)
