/*
 * Holds an on/off setting as an immutable confirmed value plus an optional pending request; each
 * transition returns a copy, and the displayed value prefers the pending one.
 */
package com.dorsanex.modal.local

data class NotificationToggleState(
    val confirmedValue: Boolean,
    val pendingValue: Boolean? = null
) {
    val displayedValue: Boolean
        get() = pendingValue ?: confirmedValue

    val isPending: Boolean
        get() = pendingValue != null

    fun request(value: Boolean): NotificationToggleState {
        // Ignored while a request is pending or when the value is unchanged: with confirmed=false,
        // request(true) sets pending=true.
        if (isPending || value == confirmedValue) return this
        return copy(pendingValue = value)
    }

    fun confirm(value: Boolean? = pendingValue): NotificationToggleState {
        return value?.let { copy(confirmedValue = it, pendingValue = null) } ?: rollback()
    }

    fun rollback(): NotificationToggleState {
        return copy(pendingValue = null)
    }

    companion object {
        fun requestedValue(metadata: String?, key: String): Boolean? {
            // Splits at the first '-' only: with key 'push', 'push-true' gives true, and any other
            // suffix or a missing one gives null.
            val payload = metadata?.split('-', limit = 2) ?: return null
            if (payload.getOrNull(0) != key) return null
            return when (payload.getOrNull(1)) {
                "true" -> true
                "false" -> false
                else -> null
            }
        }
    }
}
