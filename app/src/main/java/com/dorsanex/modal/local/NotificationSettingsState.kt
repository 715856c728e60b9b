/*
 * Holds four notification toggles as an immutable value, read and updated by string key; each key
 * must match a property name exactly.
 */
package com.dorsanex.modal.local

import com.dorsanex.modal.response.StatusNotification

/**
 * Notification settings state.
 *
 * [merge] applies stored values only where the server omitted or nulled fields.
 *
 */
data class NotificationSettingsState(
    val mainNotification: Boolean,
    val gameNotification: Boolean,
    val starLineNotification: Boolean,
    val jackpotNotification: Boolean
) {
    /**
     * Any key other than the four property names throws IllegalStateException via error, so
     * callers must pass an exact name.
     */
    fun valueFor(key: String): Boolean = when (key) {
        "mainNotification" -> mainNotification
        "gameNotification" -> gameNotification
        "starLineNotification" -> starLineNotification
        "jackpotNotification" -> jackpotNotification
        else -> error("Unknown notification setting: $key")
    }

    /**
     * Returns a copy with one field changed and this instance untouched;
     * withValue("gameNotification", false) keeps the other three values.
     */
    fun withValue(key: String, value: Boolean): NotificationSettingsState = when (key) {
        "mainNotification" -> copy(mainNotification = value)
        "gameNotification" -> copy(gameNotification = value)
        "starLineNotification" -> copy(starLineNotification = value)
        "jackpotNotification" -> copy(jackpotNotification = value)
        else -> error("Unknown notification setting: $key")
    }

    companion object {
        fun merge(server: StatusNotification, fallback: NotificationSettingsState): NotificationSettingsState {
            // Each field is resolved independently, so a partial server response yields a mix of
            // server and fallback values.
            return NotificationSettingsState(
                mainNotification = server.mainNotification ?: fallback.mainNotification,
                gameNotification = server.gameNotification ?: fallback.gameNotification,
                starLineNotification = server.starLineNotification ?: fallback.starLineNotification,
                jackpotNotification = server.jackpotNotification ?: fallback.jackpotNotification
            )
        }
    }
}
