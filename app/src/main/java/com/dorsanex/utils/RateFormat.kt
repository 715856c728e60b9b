package com.dorsanex.utils

/**
 * Double values of 1e7 or more print in exponent form, e.g. "1.0E7".
 */
object RateFormat {
    /** Drops a trailing ".0" for whole values (e.g. 180.0 -> "180"); keeps .5 etc. */
    fun price(gamePrice: Double): String =
        gamePrice.toString().let { text -> if (text.endsWith(".0")) gamePrice.toInt().toString() else text }

    fun price(gamePrice: Int): String = gamePrice.toString()
}
