/*
 * Gson wrapper that pairs a numeric status and message with the UpiData entries under "data".
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class UpiListRes(
    @SerializedName("status")
    var status:Int = 0,

    @SerializedName("message")
    var message:String = "",

    @SerializedName("data")
    var data:ArrayList<UpiData> = ArrayList()
)
