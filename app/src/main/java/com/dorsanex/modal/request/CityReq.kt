/*
 * Gson request body sending a single state value under the key state.
 */
package com.dorsanex.modal.request

import com.google.gson.annotations.SerializedName

data class CityReq (
    @SerializedName("state") val state: String
)
