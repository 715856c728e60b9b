/*
 * Adapts TextWatcher to a single callback that gets the full current text on every change; the
 * before and after hooks do nothing.
 */
package com.dorsanex.ui.fragments.games

import android.text.Editable
import android.text.TextWatcher

class TextChangedWatcher(
    private val listener: (String) -> Unit
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        listener(s.toString())
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
