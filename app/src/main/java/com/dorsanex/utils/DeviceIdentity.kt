package com.dorsanex.utils

import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * Stable per-install device ID.
 *
 * Prefers ANDROID_ID; a known-broken ANDROID_ID value is rejected.
 * Falls back to a random UUID. The result is persisted in SharedPreferences
 * and cached, so it is generated once and then reused.
 */
object DeviceIdentity {

    private const val PREFS = "device_identity"
    private const val KEY = "STABLE_DEVICE_ID"
    private const val BROKEN_ANDROID_ID = "9774d56d682e549c"

    @Volatile
    private var cached: String? = null

    /**
     * Synchronized so concurrent first calls cannot each derive and store a different UUID.
     */
    @Synchronized
    fun get(context: Context): String {
        cached?.let { return it }

        val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val stored = prefs.getString(KEY, null)
        // A blank stored value counts as missing and is replaced.
        if (!stored.isNullOrBlank()) {
            cached = stored
            return stored
        }

        // No stored id yet — derive one (ANDROID_ID if trustworthy, else UUID), persist, cache.
        val derived = runCatching {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }.getOrNull()
            ?.trim()
            ?.takeIf { it.isNotEmpty() && it != BROKEN_ANDROID_ID }
            ?: UUID.randomUUID().toString()

        // commit() writes before returning. Its result is ignored, so if the write fails the id
        // lives only in this process's cache and a new one may be derived later.
        prefs.edit().putString(KEY, derived).commit()
        cached = derived
        return derived
    }
}
