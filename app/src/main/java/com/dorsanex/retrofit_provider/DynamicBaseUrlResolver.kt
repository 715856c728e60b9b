/*
 * Builds the outgoing URL for a tagged request by taking a validated base URL and appending the
 * request's own encoded path and query to it. A configured base that fails EndpointUrlValidator's
 * checks raises IOException, which the interceptor catches. A missing or blank base goes to the
 * fixed fallback base instead.
 */
package com.dorsanex.retrofit_provider

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.io.IOException

internal object DynamicBaseUrlResolver {
    fun resolve(configuredBaseUrl: String?, requestUrl: HttpUrl): HttpUrl {
        val base =
            configuredBaseUrl
                ?.trim()
                ?.takeUnless(String::isEmpty)
                ?.let { configured ->
                    EndpointUrlValidator.normalizeServiceUrl(EndpointUrlValidator.sanitizeBaseUrl(configured))
                        ?: throw IOException("The configured API endpoint is untrusted or invalid")
                }
                ?: EndpointUrlValidator.normalizeServiceUrl("https://fallback-api.example/")
                ?: "https://fallback-api.example/"
        val baseUrl = base.toHttpUrlOrNull() ?: throw IOException("The configured API endpoint is invalid")

        // Reconstruct only the encoded path (no extra decode/encode). This avoids
        // double-encoding of '%' and path/query reinterpretation when the source URL
        // contains '?' or '#' characters.
        val pathSuffix = requestUrl.encodedPath.trimStart('/')

        return baseUrl.newBuilder()
            .apply {
                // An empty suffix leaves the base path unchanged. A request path of just '/' trims
                // to nothing, so no extra segment is added.
                if (pathSuffix.isNotEmpty()) {
                    addEncodedPathSegments(pathSuffix)
                }
            }
            .encodedQuery(requestUrl.encodedQuery)
            .build()
    }
}
