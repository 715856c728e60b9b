/*
 * Same shape as HistoryFilterModelPass, except that its filter is a FilterHistoryStarLineJackport.
 */
package com.dorsanex.modal

import com.google.gson.annotations.SerializedName

class HistoryFilterModelPassStarlineJackport {
    @SerializedName("skipValue")
    var skipValue: Int? = null

    @SerializedName("userId")
    var userId: String? = null

    /**
     * Created up front, so callers need not build a filter before setting it on the body.
     */
    @SerializedName("filter")
    var filter: FilterHistoryStarLineJackport? = FilterHistoryStarLineJackport()
}
