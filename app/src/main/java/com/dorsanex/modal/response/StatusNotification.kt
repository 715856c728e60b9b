/*
 * Holds four notification on/off flags that Gson parses from a server reply.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

/**
 * Every flag defaults to null, so Kotlin generates a no-argument constructor, and a flag missing
 * from the JSON stays null rather than false.
 */
data class StatusNotification(
    @field:SerializedName("mainNotification")
    val mainNotification: Boolean? = null,

    @field:SerializedName("gameNotification")
    val gameNotification: Boolean? = null,

    @field:SerializedName("starLineNotification")
    val starLineNotification: Boolean? = null,

    @field:SerializedName("jackpotNotification")
    val jackpotNotification: Boolean? = null
)
