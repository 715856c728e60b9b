/*
 * Gson-mapped body for a history query, carrying a skip value, a user id and a filter.
 */
package com.dorsanex.modal

import com.google.gson.annotations.SerializedName

class HistoryFilterModelPass {
    @SerializedName("skipValue")
    var skipValue: Int? = null

    @SerializedName("userId")
    var userId: String? = null

    /**
     * Starts as a new FilterHistory rather than null.
     */
    @SerializedName("filter")
    var filter: FilterHistory? = FilterHistory()
}
