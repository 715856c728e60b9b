/*
 * Uppercases letters as text changes: normally the first letter of the whole text, and once
 * spaceTyped has been called, the character right after the last space, after which that flag is
 * cleared.
 */
package com.dorsanex.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class CapitalizeTextWatcher(private val editText: EditText) : TextWatcher {
    /**
     * One-shot flag set by spaceTyped and cleared by the next pass that sees non-empty text.
     */
    var isSpaceTyped = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (s != null && s.isNotEmpty()) {
            val text: CharSequence = s
            if (!isSpaceTyped) {
                val firstLetterIndex = text.indexOfFirst { it.isLetter() }
                if (firstLetterIndex != -1) {
                    val firstLetter = s[firstLetterIndex]
                    if (Character.isLowerCase(firstLetter)) {
                        // Replacing inside the Editable fires afterTextChanged again, and that
                        // nested pass finds the letter already uppercase and changes nothing.
                        s.replace(firstLetterIndex, firstLetterIndex + 1, firstLetter.uppercaseChar().toString())
                    }
                }
            } else {
                val lastSpaceIndex = text.lastIndexOf(' ')
                // Nothing changes when there is no space or the text ends with one, as in "hello
                // ", yet the flag is still cleared.
                if (lastSpaceIndex != -1 && lastSpaceIndex < text.lastIndex) {
                    val nextCharIndex = lastSpaceIndex + 1
                    if (nextCharIndex != -1 && nextCharIndex < s.length) {
                        val nextChar = s[nextCharIndex]
                        if (Character.isLowerCase(nextChar)) {
                            s.replace(nextCharIndex, nextCharIndex + 1, nextChar.uppercaseChar().toString())
                        }
                    }
                }
                isSpaceTyped = false
            }
        }
    }

    fun spaceTyped() {
        isSpaceTyped = true
    }
}
