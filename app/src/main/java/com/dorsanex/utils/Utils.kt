/*
 * Holds shared helpers: service URL constants and two @Volatile URL fields that any thread may
 * reassign and read. It also builds media URLs through EndpointUrlValidator, finds a device name,
 * masks mobile numbers, and shows or hides the soft keyboard. The device name is resolved once and
 * stored in a volatile cache. The context overload tries an emulator check, then Settings entries,
 * then Build fields. The keyboard helpers catch and log every Throwable instead of passing it to
 * the caller.
 */
package com.dorsanex.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.dorsanex.retrofit_provider.EndpointUrlValidator
import java.util.Locale

object Utils {
    const val mamaBaseUrl = "https://api-host.example/"
    const val unconfiguredBaseUrl = "https://unconfigured.invalid/"
    const val bankAuthBaseUrl = "https://ifsc.razorpay.com/"
    @Volatile
    var mamaChartUrl: String = ""

    @Volatile
    var mamaChatUrl: String = ""

    /**
     * A blank path gives "". An absolute http or https URL, checked without regard to case, is
     * normalized alone. Otherwise the base loses its trailing slashes and the path loses its
     * leading ones, so "base/" plus "/img/a.png" joins as "base/img/a.png". Either normalization
     * returning null yields "".
     */
    fun toFullMediaUrl(baseUrl: String, pathOrFullUrl: String): String {
        if (pathOrFullUrl.isBlank()) return ""

        val isFullUrl = pathOrFullUrl.startsWith("http://", ignoreCase = true)
            || pathOrFullUrl.startsWith("https://", ignoreCase = true)
        if (isFullUrl) {
            return EndpointUrlValidator.normalizeWebUrl(pathOrFullUrl).orEmpty()
        }

        val normalizedBase = EndpointUrlValidator.normalizeServiceUrl(baseUrl)
            ?.trimEnd('/')
            ?: return ""
        return EndpointUrlValidator.normalizeWebUrl(
            "$normalizedBase/${pathOrFullUrl.trimStart('/')}",
        ).orEmpty()
    }

    fun getDeviceId(context: Context): String =
        DeviceIdentity.get(context)

    @Volatile
    private var cachedDeviceName: String? = null

    /** System properties that may hold the device's marketing name. */
    private val MARKET_NAME_PROPERTIES = listOf(
        "ro.product.marketname",
        "ro.vendor.product.marketname",
        "ro.product.vendor.marketname",
        "ro.config.marketing_name"
    )

    private const val MAX_DEVICE_NAME = 64

    /**
     * The first call resolves the name and caches it. Later calls to either overload return that
     * cached value.
     */
    fun getDeviceName(context: Context): String =
        cachedDeviceName ?: resolveDeviceName(context).also { cachedDeviceName = it }

    /**
     * Without a context this overload never writes the cache, so until the context overload runs
     * it rebuilds the name from Build on every call.
     */
    fun getDeviceName(): String = cachedDeviceName ?: buildDeviceName()

    /**
     * SystemProperties.get is reached by reflection and is static, so it is invoked with a null
     * receiver. The first non-blank trimmed value in list order wins, and any failure gives null.
     */
    private fun marketName(): String? {
        return try {
            val clazz = Class.forName("android.os.SystemProperties")
            val get = clazz.getMethod("get", String::class.java, String::class.java)
            for (key in MARKET_NAME_PROPERTIES) {
                val value = (get.invoke(null, key, "") as? String)?.trim()
                if (!value.isNullOrBlank()) return value
            }
            null
        } catch (_: Throwable) {
            null
        }
    }

    private fun isEmulator(): Boolean {
        val fingerprint = Build.FINGERPRINT.orEmpty()
        val model = Build.MODEL.orEmpty()
        return fingerprint.startsWith("generic") ||
            fingerprint.startsWith("unknown") ||
            fingerprint.contains("emulator", ignoreCase = true) ||
            model.contains("google_sdk", ignoreCase = true) ||
            model.contains("sdk_gphone", ignoreCase = true) ||
            model.contains("emulator", ignoreCase = true) ||
            model.contains("Android SDK built for", ignoreCase = true) ||
            Build.PRODUCT.orEmpty().contains("sdk", ignoreCase = true) ||
            Build.HARDWARE.orEmpty().contains("goldfish", ignoreCase = true) ||
            Build.HARDWARE.orEmpty().contains("ranchu", ignoreCase = true) ||
            Build.MANUFACTURER.orEmpty().contains("Genymotion", ignoreCase = true)
    }

    private fun resolveDeviceName(context: Context): String {
        if (isEmulator()) {
            return "Android Emulator"
        }
        val resolver = context.contentResolver
        // For each key, Global is read before Secure. A lookup that throws counts as null. A value
        // equal to Build.MODEL is skipped, and the loop moves on to the next key or to the built
        // name.
        for (key in listOf("device_name", "bluetooth_name")) {
            val value = (runCatching { Settings.Global.getString(resolver, key) }.getOrNull()
                ?: runCatching { Settings.Secure.getString(resolver, key) }.getOrNull())
                ?.trim().orEmpty()
            if (value.isNotBlank() && !value.equals(Build.MODEL, ignoreCase = true)) {
                return value.take(MAX_DEVICE_NAME)
            }
        }
        return buildDeviceName()
    }

    private fun buildDeviceName(): String {
        val manufacturer = Build.MANUFACTURER.orEmpty().trim()
        // Only the first character is title-cased, using the default locale, so "maker" becomes
        // "Maker".
        val brand = manufacturer.ifBlank { "" }.replaceFirstChar { ch ->
            if (ch.isLowerCase()) ch.titlecase(Locale.getDefault()) else ch.toString()
        }
        val model = (marketName() ?: Build.MODEL.orEmpty()).trim()
        // For example, brand "Maker" with model "Phone 5" gives "Maker Phone 5". The model "MAKER
        // Phone" already contains the brand ignoring case, so it is kept as is. When both are
        // blank, the name is "Unknown Device".
        val name = when {
            model.isBlank() -> brand
            brand.isBlank() -> model
            model.contains(brand, ignoreCase = true) -> model
            else -> "$brand $model"
        }.trim().ifBlank { "Unknown Device" }
        return name.take(MAX_DEVICE_NAME)
    }

    /**
     * Keeps the first three and last four characters and replaces the rest with stars, so
     * "1234567890" becomes "123***7890". Input shorter than eight characters after trimming
     * returns "".
     */
    fun maskMobile(mobile: String): String {
        val cleaned = mobile.trim()
        if (cleaned.length < 8) return ""
        val start = cleaned.take(3)
        val end = cleaned.takeLast(4)
        val masked = "*".repeat(cleaned.length - 7)
        return "$start$masked$end"
    }

    fun getChatBaseUrl(): String = mamaChatUrl

    fun showKeyBoard(context: Context, view: View) {
        // The request is posted to run after 200 ms instead of being made immediately.
        view.postDelayed({
            try {
                val inputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            } catch (exception: Exception) {
                Log.w("Utils", "showKeyBoard suppressed exception: ${exception.message}")
            } catch (th: Throwable) {
                Log.w("Utils", "showKeyBoard suppressed error: ${th.message}")
            }
        }, 200)
    }

    fun hideKeyboard(activity: Activity) {
        try {
            try {
                activity.currentFocus?.clearFocus()
            } catch (exception: Exception) {
                Log.w("Utils", "hideKeyboard clearFocus suppressed exception: ${exception.message}")
            }

            val inputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // If no view has focus, the token comes from the decor view. A new View is used only
            // when there is no window, and it is unattached, so its token is null.
            val focusedView = activity.currentFocus ?: activity.window?.decorView
            val tokenView = focusedView ?: View(activity)
            inputMethodManager?.hideSoftInputFromWindow(tokenView.windowToken, 0)
        } catch (exception: Exception) {
            Log.w("Utils", "hideKeyboard suppressed exception: ${exception.message}")
        } catch (th: Throwable) {
            // Never allow keyboard hiding to crash the caller.
            Log.w("Utils", "hideKeyboard suppressed error: ${th.message}")
        }
    }
}
