/*
 * Gson model holding only the "intent" string from a bonus reply.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class BonusData(

    @SerializedName("intent")
    val intent: String = ""
)
