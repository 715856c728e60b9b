/*
 * Gson-mapped login response holding a status, a message, a LoginData payload, an mpinGenerated
 * Int and a welcome message.
 */
package com.dorsanex.modal

import com.google.gson.annotations.SerializedName

class LoginWithMpinModel(

    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("data")
    var data: LoginData? = LoginData(),
    @SerializedName("mpinGenerated")
    var mpinGenerated: Int? = null,
    @SerializedName("welcome_message")
    var welcomeMessage: String? = null,
)
