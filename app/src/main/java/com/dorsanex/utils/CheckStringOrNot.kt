/*
 * An InputFilter that accepts or rejects each inserted chunk as a whole.
 */
package com.dorsanex.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets only letters and spaces into a name field. Like the other filters of the bank form, an
 * inserted chunk holding any other character is dropped whole: typing "Ravi2" keeps "Ravi".
 */
class CheckStringOrNot : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        for (i in start until end) {
            // Returning "" discards the whole insertion; a deletion has an empty range, so it
            // always passes.
            if (!source[i].isLetter() && source[i] != ' ') return ""
        }
        return null
    }
}
