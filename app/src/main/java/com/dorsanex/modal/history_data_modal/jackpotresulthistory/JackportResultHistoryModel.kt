/*
 * Response wrapper pairing an integer status and message with a list of JackportResult records,
 * empty when the key is absent.
 */
package com.dorsanex.modal.history_data_modal.jackpotresulthistory

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

public class JackportResultHistoryModel (

    @SerializedName("status"  ) var status  : Int? = null,
    @SerializedName("message" ) var message : String? = null,
    @SerializedName("data"    ) var data    : ArrayList<JackportResult> = arrayListOf()

)
