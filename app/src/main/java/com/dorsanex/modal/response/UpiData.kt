/*
 * Gson model of one UPI entry: a title with its list of feature strings.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class UpiData(
    @SerializedName("features")
    var features:ArrayList<String> = ArrayList(),

    @SerializedName("title")
    var title:String= ""
)
