package com.dorsanex.utils

import android.text.Spannable

/**
 * Safe setSpan that clamps ranges and ignores invalid inputs.
 * Returns true if the span was applied.
 */
fun Spannable.safeSetSpan(
    what: Any,
    start: Int,
    end: Int,
    flags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
): Boolean = runCatching {
    // Out-of-range bounds are clamped. For length 5, start -2 and end 9, the span covers 0..5.
    // Empty text, or a start at or past the end of the text, returns false, and so does any
    // exception from setSpan.
    val s = start.coerceAtLeast(0)
    val e = end.coerceAtMost(length)
    if (length > 0 && s <= e && e <= length && s < length) {
        setSpan(what, s, e, flags)
        true
    } else false
}.getOrDefault(false)

/**
 * Clean Int with 0 default.
 * Examples:
 *  "abc123"       -> 123
 *  " 1,200.00 "   -> 1200
 *  "5.99"         -> 5
 *  null           -> 0
 */
fun CharSequence?.toCleanInt(defaultValue: Int = 0): Int {
    // The sign is stripped, so "-5" gives 5. Digits past Int range, like "3000000000", give the
    // default.
    if (this == null) return defaultValue
    val raw = this.toString().trim()
    // If there's a decimal dot, keep only the part before it
    if (raw.contains('.')) {
        // Only the text before the first dot counts, so "1.2.3" gives 1.
        val beforeDot = raw.substringBefore('.')
        val digitsOnly = beforeDot.replace(Regex("[^0-9]"), "")
        return digitsOnly.toIntOrNull() ?: defaultValue
    }
    val digitsOnly = raw.replace(Regex("[^0-9]"), "")
    return digitsOnly.toIntOrNull() ?: defaultValue
}

/** Safe Int or null (keeps nulls if input is null) */
fun CharSequence?.toCleanIntOrNull(): Int? {
    if (this == null) return null
    val raw = this.toString().trim()
    if (raw.contains('.')) {
        val beforeDot = raw.substringBefore('.')
        val digitsOnly = beforeDot.replace(Regex("[^0-9]"), "")
        return digitsOnly.toIntOrNull()
    }
    val digitsOnly = raw.replace(Regex("[^0-9]"), "")
    return digitsOnly.toIntOrNull()
}

/**
 * Clean Double with 0.0 default.
 * Examples:
 *  "₹1,234.50"    -> 1234.5
 *  "abc"          -> 0.0
 */
fun CharSequence?.toCleanDouble(defaultValue: Double = 0.0): Double {
    if (this == null) return defaultValue
    val s = this.toString()
    // Dots are kept wherever they are. "Rs. 10" becomes ".10", which is 0.1, and "1.2.3" does not
    // parse and gives the default.
    val cleaned = s.replace(Regex("[^0-9.]"), "")
    return cleaned.toDoubleOrNull() ?: defaultValue
}

/** Safe Double or null (keeps nulls if input is null) */
fun CharSequence?.toCleanDoubleOrNull(): Double? {
    if (this == null) return null
    val s = this.toString()
    val cleaned = s.replace(Regex("[^0-9.]"), "")
    return cleaned.toDoubleOrNull()
}
