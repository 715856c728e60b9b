/*
 * Models a dashboard response as status, message, userName and a list of DashBoardResult rows,
 * filled by Gson; a missing "data" key leaves the list empty.
 */
package com.dorsanex.modal.dashboard_gamelist

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class DashBoardGames(

    @SerializedName("status")
    var status: Int? = null ,

    @SerializedName("message")
    var message: String? = null ,

    @SerializedName("userName")
    var userName: String? = null ,

    @SerializedName("data")
    var data: ArrayList<DashBoardResult> = arrayListOf()

): Serializable
