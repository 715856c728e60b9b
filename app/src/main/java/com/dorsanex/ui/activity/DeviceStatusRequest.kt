package com.dorsanex.ui.activity

import com.google.gson.JsonObject
import com.dorsanex.modal.viewModel.LoginViewModel

/** Issues the device-status request and returns the raw [JsonObject]. */
internal class DeviceStatusRequest(private val activity: SplashActivity) {

    /**
     * Any exception from the ViewModel call reaches the caller unchanged.
     */
    suspend operator fun invoke(): JsonObject = activity.loginVm.deviceStatus()
}

internal suspend fun fetchActiveStatus(activity: SplashActivity): JsonObject = DeviceStatusRequest(activity)()
