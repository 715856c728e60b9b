/*
 * Gson target for a payment reply; data defaults to an empty PaymentRedirectUrl rather than null.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class PaymentRes(
    @SerializedName("status") var status: Int = 0,
    @SerializedName("message") var message: String = "",
    @SerializedName("data") var data: PaymentRedirectUrl? = PaymentRedirectUrl()
)
