/*
 * Passes the field's whole current text to a callback on every change, while the before and after
 * hooks do nothing.
 */
package com.dorsanex.ui.fragments.games

import android.text.Editable
import android.text.TextWatcher

class ChoicePanaSPDPTextWatcher(private val listener: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        listener.invoke(s.toString())
    }

    override fun afterTextChanged(s: Editable?) {}
}
