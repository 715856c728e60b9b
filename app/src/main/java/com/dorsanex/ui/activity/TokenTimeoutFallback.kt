package com.dorsanex.ui.activity

import android.util.Log
import kotlinx.coroutines.delay

/**
 * Fallback navigator: if the token-update response hasn't arrived within [timeoutMs] and no
 * navigation has started, proceed anyway — a returning user (profile exists) goes to MPIN,
 * otherwise the start continues with the recognized-device data.
 */
private class TokenTimeoutFallback(private val activity: SplashActivity) {
    /**
     * The default waits 4.5 seconds before checking.
     */
    suspend fun run(timeoutMs: Long = 4500L) {
        delay(timeoutMs)
        // If either flag is set, the normal path already owns navigation, so this fallback must
        // not navigate a second time.
        if (!activity.tokenResponseReceived && !activity.navigationStarted
            && !activity.isFinishing && !activity.isDestroyed
        ) {
            val isReturning = activity.appPreference.getBoolean("IS_PROFILE_CREATED")
            if (isReturning) {
                Log.w("SplashActivity", "Token update taking long; proceeding to MPIN for returning user")
                // Returning users skip the recognized-device data.
                activity.appStart(false, "")
            } else {
                activity.appStart(
                    activity.recognizedDevicePopup,
                    activity.recognizedMobile,
                    activity.recognizedFirstName
                )
            }
        }
    }
}

internal suspend fun sendFirebaseTokenUpdate(activity: SplashActivity) = TokenTimeoutFallback(activity).run()
