/*
 * Mutable filter lists, empty by default, that callers fill with winStatus integers and game
 * strings.
 */
package com.dorsanex.modal.request

import com.google.gson.annotations.SerializedName

data class StarJackpotFilterBidsHistory(
    @SerializedName("winStatus")
    var winStatus: ArrayList<Int> = arrayListOf(),

    @SerializedName("games")
    var games: ArrayList<String> = arrayListOf(),
)
