/*
 * Top-level create-profile reply read by Gson: status and messages alongside the CreateProfileData
 * payload, the only property without a default.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class CreateProfileRes(

	@field:SerializedName("data")
	val data: CreateProfileData,

	@field:SerializedName("welcome_message")
	val welcomeMessage: String = "",

	@field:SerializedName("message")
	val message: String = "",

	@field:SerializedName("mpinGenerated")
	val mpinGenerated: Int = 0,

	@field:SerializedName("status")
	val status: Int = 0
)
