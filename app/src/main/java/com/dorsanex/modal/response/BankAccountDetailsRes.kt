/*
 * Gson-mapped response that carries a status, a message and a list of BankResponse entries.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Implementing java.io.Serializable lets instances go through Java serialization, and data starts
 * as an empty list rather than null.
 */
data class BankAccountDetailsRes(
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("data")
    var data: ArrayList<BankResponse> = ArrayList()
) : Serializable
