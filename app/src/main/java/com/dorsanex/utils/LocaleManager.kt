/*
 * Builds a context whose resources use a chosen language.
 */
package com.dorsanex.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleManager {
    /** Returns [context] with its configuration set to [languageCode], for attachBaseContext. */
    fun setLocale(context: Context, languageCode: String): Context {
        val locale = Locale(languageCode)
        // This also changes the process-wide default locale, which every later Locale.getDefault()
        // call sees.
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }
}
