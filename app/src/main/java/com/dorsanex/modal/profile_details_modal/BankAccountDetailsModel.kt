/*
 * Gson response wrapper pairing a status code and message with a list of BankResponse entries.
 */
package com.dorsanex.modal.profile_details_modal

import com.google.gson.annotations.SerializedName

/**
 * data defaults to an empty list when its key is absent.
 */
class BankAccountDetailsModel(
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("data")
    var data: ArrayList<BankResponse> = ArrayList()
)
