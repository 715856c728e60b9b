/*
 * An InputFilter that removes non-letters from each insertion and then trims it to the room left
 * under maxLength.
 */
package com.dorsanex.utils

import android.text.InputFilter
import android.text.Spanned

/** Lets through letters and spaces only, up to [maxLength] characters in all. */
class LetterInputFilter(private val maxLength: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            if (c.isLetter() || c == ' ') kept.append(c)
        }
        // Room counts only the text outside the replaced range: with maxLength 10, a full field
        // replacing 3 selected characters leaves room 3. A negative room keeps nothing.
        val room = maxLength - (dest.length - (dend - dstart))
        val result = if (kept.length > room) kept.substring(0, maxOf(room, 0)) else kept.toString()
        // Returns null when nothing was removed, so the insertion goes in unchanged.
        return if (result.length == end - start) null else result
    }
}
