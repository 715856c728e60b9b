/*
 * Gson-mapped response envelope with a status code, a message and a list of JackpotResult entries.
 */
package com.dorsanex.modal

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Implements Serializable, so Java serialization of it works only because JackpotResult is
 * Serializable too.
 */
class JackpotGames (
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("data")
    var result: ArrayList<JackpotResult> = arrayListOf()
):Serializable
