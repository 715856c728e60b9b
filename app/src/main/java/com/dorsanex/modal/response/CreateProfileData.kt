/*
 * Carries the profile, token and notification flags nested as CreateProfileRes.data, each field
 * bound to its JSON key by @SerializedName.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

/**
 * With defaults on every parameter Kotlin emits a no-argument constructor, so Gson keeps these
 * defaults for keys the JSON omits.
 */
data class CreateProfileData(

	@field:SerializedName("starLineNotification")
	val starLineNotification: Boolean = false,

	@field:SerializedName("gameNotification")
	val gameNotification: Boolean = false,

	@field:SerializedName("name")
	val name: String = "",

	@field:SerializedName("jackpotNotification")
	val jackpotNotification: Boolean = false,

	@field:SerializedName("wallet_balance")
	val walletBalance: Int = 0,

	@field:SerializedName("userId")
	val userId: String = "",

	@field:SerializedName("mainNotification")
	val mainNotification: Boolean = false,

	@field:SerializedName("deviceId")
	val deviceId: String = "",

	@field:SerializedName("username")
	val username: String = "",

	@field:SerializedName("token")
	val token: String = ""
)
