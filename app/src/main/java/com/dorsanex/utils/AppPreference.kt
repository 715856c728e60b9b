/*
 * Typed save and get calls over one private SharedPreferences file, shared app-wide as a single
 * injected instance. Every getter reads through readSafely, so a key stored as one type and read
 * as another is deleted and the default returned. Writes use apply, so later reads see them at
 * once while the disk write finishes in the background.
 */
package com.dorsanex.utils

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppPreference @Inject constructor(
    @ApplicationContext context: Context
) {
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        "Mama567SharedPreference",
        Context.MODE_PRIVATE
    )

    /**
     * Runs read, and if it throws ClassCastException because the key holds another type, removes
     * that key so later reads stop failing and returns defaultValue.
     */
    private fun <T> readSafely(key: String, defaultValue: T, read: () -> T): T {
        return try {
            read()
        } catch (_: ClassCastException) {
            sharedPreferences.edit().remove(key).apply()
            defaultValue
        }
    }

    /**
     * A null value is stored as an empty string, so getString then returns "" rather than its
     * default.
     */
    fun saveString(key: String, value: String?) {
        sharedPreferences.edit().putString(key, value ?: "").apply()
    }

    fun getString(key: String, defaultValue: String = ""): String =
        readSafely(key, defaultValue) { sharedPreferences.getString(key, defaultValue) ?: defaultValue }

    fun saveBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean =
        readSafely(key, defaultValue) { sharedPreferences.getBoolean(key, defaultValue) }

    fun saveInt(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    fun getInt(key: String, defaultValue: Int = 0): Int =
        readSafely(key, defaultValue) { sharedPreferences.getInt(key, defaultValue) }

    fun saveLong(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long =
        readSafely(key, defaultValue) { sharedPreferences.getLong(key, defaultValue) }

    fun saveDouble(key: String, value: Double) {
        // Stored as a Float, so precision is lost: saving 0.1 reads back as 0.10000000149011612.
        sharedPreferences.edit().putFloat(key, value.toFloat()).apply()
    }

    fun getDouble(key: String, defaultValue: Double = 0.0): Double =
        readSafely(key, defaultValue) {
            sharedPreferences.getFloat(key, defaultValue.toFloat()).toDouble()
        }

    /** Clears every preference saved in SharedPreferences. */
    fun clearAll() {
        sharedPreferences.edit().clear().apply()
    }
}
