/*
 * Rewrites requests that carry the internal Dynamic-Api header onto a base URL stored in
 * AppPreference, then adds device and credential headers. The tag picks the stored base and
 * DynamicBaseUrlResolver builds the new URL. If that fails, the resolver is retried with a fixed
 * base, and if that also fails the URL is rebuilt directly. Untagged requests pass through
 * unchanged, except those still aimed at the unconfigured marker host, which fail with
 * IOException.
 */
package com.dorsanex.retrofit_provider

import android.util.Log
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.Constants
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import javax.inject.Inject

/**
 * Processes the Dynamic-Api tag, dynamic headers (device_id, auth-token),
 * and fail-safe fallback for the app's own APIs.
 */
class MamaDynamicBaseUrlInterceptor @Inject constructor(
    private val appPreference: AppPreference
) : Interceptor {

    private companion object {
        // Non-resolving .invalid host used as the marker for unconfigured endpoints.
        private val UNCONFIGURED_HOST = requireNotNull("https://unconfigured.invalid/".toHttpUrlOrNull()).host
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // APP and GAME read the same stored base, and CHAT has its own. Any other tag value gets
        // null, which the resolver turns into its fallback base.
        val dynamicTag = originalRequest.header("Dynamic-Api")

        // Resolve the base URL before removing the internal marker header
        val dynamicBaseUrl = when (dynamicTag) {
            "APP" -> appPreference.getString("mamaappurl")
            "CHAT" -> appPreference.getString("mamachaturl")
            "GAME" -> appPreference.getString("mamaappurl")
            else -> null
        }

        // Stops an untagged request aimed at the marker host, since no stored base would ever
        // replace that host.
        if (dynamicTag == null && originalRequest.url.host == UNCONFIGURED_HOST) {
            throw IOException("A dynamic API endpoint marker is missing")
        }

        if (dynamicTag == null) {
            return chain.proceed(originalRequest)
        }

        // Catches a stored base that fails the trust checks, so a bad stored value degrades to the
        // fallback instead of failing the call.
        val rebuiltUrl = try {
            DynamicBaseUrlResolver.resolve(
                configuredBaseUrl = dynamicBaseUrl,
                requestUrl = originalRequest.url,
            )
        } catch (t: Throwable) {
            Log.w(
                "MamaDynamicBaseUrlInterceptor",
                "Dynamic base URL resolution failed for '$dynamicBaseUrl': ${t.message}. " +
                    "Falling back to Constants.BASE_URL.",
            )

            try {
                DynamicBaseUrlResolver.resolve(
                    configuredBaseUrl = "https://fallback-api.example/",
                    requestUrl = originalRequest.url
                )
            } catch (t2: Throwable) {
                // Extreme fallback: build a safe URL that preserves the original path & query
                val base = requireNotNull("https://fallback-api.example/".toHttpUrlOrNull())
                val path = originalRequest.url.encodedPath.trimStart('/')
                base.newBuilder()
                    .apply { if (path.isNotEmpty()) addEncodedPathSegments(path) }
                    .encodedQuery(originalRequest.url.encodedQuery)
                    .build()
            }
        }

        val requestBuilder = originalRequest.newBuilder()
            .removeHeader("Dynamic-Api")
            .url(rebuiltUrl)

        // Handle global device_id header
        val deviceId = appPreference.getString(Constants.DEVICE_ID)
        // A device_id set by the caller takes precedence over the stored one.
        if (deviceId.isNotBlank() && originalRequest.header("device_id") == null) {
            requestBuilder.header("device_id", deviceId)
        }

        // Apply credentials only where the auth policy requires them
        if (LegacyApiAuthPolicy.requiresCredentials(dynamicTag, originalRequest.url.encodedPath)) {
            val userToken = appPreference.getString("userToken")
            val currentDeviceId = appPreference.getString(Constants.DEVICE_ID)

            requestBuilder.header("x-api-key", "")
            // Populate 'auth-token' header
            if (userToken.isNotBlank() && originalRequest.header("auth-token") == null) {
                requestBuilder.header("auth-token", userToken)
            }

            // Populate 'Authorization' header
            if (currentDeviceId.isNotBlank()) {
                // header() replaces any Authorization the caller set, unlike the two headers
                // above.
                requestBuilder.header("Authorization", currentDeviceId)
            }
        }

        return chain.proceed(requestBuilder.build())
    }
}
