package com.dorsanex.utils

/**
 * The digits and jodis the game screens offer and accept. ONESLIST and TWOSLIST pair each digit
 * with its family digit (the digit five apart) by index.
 */
object GameDigitList {
    /** Every jodi, "00" to "99". */
    val JODIDIGIT: ArrayList<String> = ArrayList((0..99).map { it.toString().padStart(2, '0') })

    /** Every jodi; Digit Based Jodi picks the ten with a given first or second digit. */
    val DIGITBASEDLIST: ArrayList<String> = ArrayList(JODIDIGIT)

    /** The 20 red brackets: the doubles (00, 11, …) and the family pairs (05, 50, 16, 61, …). */
    val REDBRACKET: ArrayList<String> = ArrayList(JODIDIGIT.filter { (it[0] - it[1]) % 5 == 0 })

    val ONESLIST: ArrayList<String> = arrayListOf("1", "2", "3", "4", "5")
    val TWOSLIST: ArrayList<String> = arrayListOf("6", "7", "8", "9", "0")

    val ODDLIST: ArrayList<String> = arrayListOf("1", "3", "5", "7", "9")
    val EVENLIST: ArrayList<String> = arrayListOf("0", "2", "4", "6", "8")
}
