/*
 * Carries the order id and intent string nested in PaymentRes.data.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class PaymentRedirectUrl(
    @SerializedName("orderId") var orderId: String = "",
    @SerializedName("intent") var intent: String = ""
)
