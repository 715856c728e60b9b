/*
 * Decides whether a tagged request gets credential headers. GAME always does, APP does unless its
 * slash-trimmed path is one of two exempt endpoints, and every other tag never does.
 */
package com.dorsanex.retrofit_provider

internal object LegacyApiAuthPolicy {
    fun requiresCredentials(
        dynamicTag: String?,
        encodedPath: String,
    ): Boolean =
        when {
            dynamicTag == "GAME" -> true
            dynamicTag == "APP" ->
                encodedPath.trim('/') !in
                    setOf(
                        "common/firebaseUpdate",
                        "api/v1/device/token",
                    )
            else -> false
        }
}
