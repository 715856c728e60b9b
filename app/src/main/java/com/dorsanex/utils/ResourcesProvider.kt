/*
 * Resolves string resources through the application context from one injected instance, so callers
 * need no Context of their own.
 */
package com.dorsanex.utils

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ResourcesProvider @Inject constructor(@param:ApplicationContext private val context: Context) {
    fun getString(stringResId: Int): String {
        return context.getString(stringResId)
    }
}
