/*
 * Every field has a default, so StarlineJackpotHistoryReq() sends skipValue 0, an empty userId and
 * an empty nested filter.
 */
package com.dorsanex.modal.request

import com.google.gson.annotations.SerializedName

data class StarlineJackpotHistoryReq(
    @SerializedName("skipValue")
    var skipValue: Int = 0,

    @SerializedName("userId")
    var userId: String = "",

    @SerializedName("filter")
    var filter: StarJackpotFilterBidsHistory = StarJackpotFilterBidsHistory(),
)
