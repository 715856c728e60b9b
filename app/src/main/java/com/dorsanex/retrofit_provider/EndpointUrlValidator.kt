/*
 * Decides which endpoint URLs the app accepts and puts them in one consistent shape.
 * sanitizeBaseUrl and getSafeHttpUrl only repair scheme, slash and port, and substitute a fallback
 * when that fails. normalizeServiceUrl, normalizeWebUrl and validateBundle go through
 * parseTrustedUrl, which returns null unless the URL is plain HTTPS on port 443 to a host in the
 * trusted suffix set. isFresh judges whether a saved bundle is still inside the one-day cache
 * window.
 */
package com.dorsanex.retrofit_provider

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

internal object EndpointUrlValidator {
    const val CACHE_TTL_MILLIS = 24 * 60 * 60 * 1000L

    private const val FALLBACK_BASE_URL = "https://fallback-api.example/"
    private val trustedDomainSuffixes = setOf("apphost.example", "",  "appdev.example")

    // Prebuilt regex for port validation to avoid per-call allocations
    private val PORT_PATTERN = Regex("""^(?:[A-Za-z][A-Za-z0-9+.-]*://)?[^/?#]*:(\d+)(?=[/?#]|$)""")

    data class EndpointBundle(
        val appUrl: String,
        val chatUrl: String,
        val chartUrl: String,
    )

    /**
     * This is a getter, so each read builds a new bundle.
     */
    val defaultBundle: EndpointBundle
        get() =
            EndpointBundle(
                appUrl = "https://api.apphost.example/",
                chatUrl = "https://chat.appchat.example/",
                chartUrl = "https://apphost.example/charts",
            )

    // --- Port validation helpers ---
    fun hasValidPort(url: String): Boolean {
        return PORT_PATTERN.findAll(url).all { match ->
            val p = match.groupValues[1].toLongOrNull() ?: return false
            p in 1..65535
        }
    }

    fun isValidPort(port: Int): Boolean = port in 1..65535

    // --- URL sanitizer ---
    @JvmStatic
    @JvmOverloads
    fun sanitizeBaseUrl(rawUrl: String?, fallback: String = FALLBACK_BASE_URL): String {
        val safeFallback = fallback.let {
            if (it.isBlank() || !hasValidPort(it) || it.toHttpUrlOrNull() == null) FALLBACK_BASE_URL else it
        }
        val input = rawUrl?.trim().orEmpty()
        // Blank input or an explicit bad port returns the fallback without any attempt at repair.
        if (input.isEmpty() || !hasValidPort(input)) return safeFallback

        val withScheme = when {
            input.startsWith("http://", ignoreCase = true) -> input
            input.startsWith("https://", ignoreCase = true) -> input
            else -> "https://$input"
        }
        val normalized = if (withScheme.endsWith("/")) withScheme else "$withScheme/"

        val parsed = runCatching { normalized.toHttpUrlOrNull() }.getOrNull()
        // Returns the normalized string rather than the parsed URL's form, so the input's spelling
        // survives.
        return if (parsed != null && isValidPort(parsed.port)) normalized else safeFallback
    }

    @JvmStatic
    @JvmOverloads
    fun getSafeHttpUrl(rawUrl: String?, fallback: String = FALLBACK_BASE_URL): HttpUrl {
        // Falls back in three steps: the sanitized value, then the caller's fallback, then the
        // built-in one. Any exception ends in the built-in fallback.
        return runCatching {
            val sanitized = sanitizeBaseUrl(rawUrl, fallback)
            requireNotNull(
                sanitized.toHttpUrlOrNull()
                    ?: fallback.toHttpUrlOrNull()
                    ?: FALLBACK_BASE_URL.toHttpUrlOrNull(),
            )
        }.getOrElse {
            requireNotNull(FALLBACK_BASE_URL.toHttpUrlOrNull())
        }
    }

    fun validateBundle(
        appUrl: String?,
        chatUrl: String?,
        chartUrl: String?,
    ): EndpointBundle? {
        // All three URLs must pass or the whole bundle is rejected. The two service URLs get a
        // trailing slash, while the chart URL keeps its path as given.
        val validApp = normalizeServiceUrl(appUrl) ?: return null
        val validChat = normalizeServiceUrl(chatUrl) ?: return null
        val validChart = normalizeWebUrl(chartUrl) ?: return null
        return EndpointBundle(validApp, validChat, validChart)
    }

    fun normalizeServiceUrl(value: String?): String? {
        val url = value.parseTrustedUrl() ?: return null
        // A service base needs a trailing slash so relative paths append rather than replace the
        // last segment. Adding an empty segment turns '/v1' into '/v1/'.
        return if (url.encodedPath.endsWith('/')) {
            url.toString()
        } else {
            url.newBuilder()
                .addPathSegment("")
                .build()
                .toString()
        }
    }

    fun normalizeWebUrl(value: String?): String? = value.parseTrustedUrl()?.toString()

    /**
     * Returns false for a zero or negative save time, for a save time in the future, and once more
     * than 24 hours have passed. Exactly 24 hours still counts as fresh.
     */
    fun isFresh(
        savedAtMillis: Long,
        nowMillis: Long = System.currentTimeMillis(),
    ): Boolean =
        savedAtMillis > 0L &&
            nowMillis >= savedAtMillis &&
            nowMillis - savedAtMillis <= CACHE_TTL_MILLIS

    private fun String?.parseTrustedUrl(): HttpUrl? {
        val rawUrl = this?.trim().orEmpty()
        if (rawUrl.isEmpty() || !hasValidPort(rawUrl)) return null
        val parsed = runCatching { rawUrl.toHttpUrlOrNull() }.getOrNull() ?: return null
        if (!isValidPort(parsed.port)) return null
        // Requires https, no user info, port 443, and no query or fragment. Any one of these
        // failing rejects the URL.
        val valid =
            !(
                parsed.scheme == "http" ||
                    !parsed.isHttps ||
                    parsed.username.isNotEmpty() ||
                    parsed.password.isNotEmpty() ||
                    parsed.port != 443 ||
                    parsed.query != null ||
                    parsed.fragment != null
            )
        if (!valid) return null
        if (!isTrustedHost(parsed.host)) return null
        return parsed
    }

    private fun isLocalDevUrl(parsed: HttpUrl): Boolean {
        val host = parsed.host.lowercase()
        return host == "10.0.2.2" || host == "localhost" || host == ""
    }

    private fun isTrustedHost(host: String): Boolean {
        // Lowercases the host and drops a trailing dot, so 'API.AppHost.example.' matches. The
        // leading '.' in the suffix check stops 'xapphost.example' from matching
        // 'apphost.example'.
        val normalizedHost = host.lowercase().trimEnd('.')
        return trustedDomainSuffixes.any { suffix ->
            normalizedHost == suffix || normalizedHost.endsWith(".$suffix")
        }
    }
}
