/*
 * Builds the fixed digit, jodi and panna lists the game screens pick from, once, when the object
 * is first used. Every panna list comes from PANNAS, split by how many distinct digits a panna has
 * and by ank, so all lists share one digit order. PANELGROUP turns a single panna into the panels
 * made by swapping its digits for their family digits: "123" gives 123, 128, 137, 178, 236, 268,
 * 367 and 678. Several public fields are the same list object under another name.
 */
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

    /** Pannas: three digits in order with 0 ranked above 9 ("120", "900"), grouped by ank (digit sum mod 10). */
    private val PANNAS = (1..10).flatMap { a -> (a..10).flatMap { b -> (b..10).map { c -> listOf(a, b, c) } } }
        .map { p -> p.joinToString("") { (it % 10).toString() } }
    /**
     * Counts distinct digits: 3 for a single panna ("120"), 2 for a double ("112"), 1 for a triple
     * ("555").
     */
    private fun kind(p: String) = p.toSet().size
    /**
     * Returns ten lists indexed by ank: "120" sums to 3, so it lands in list 3 of SINGLEPANABULK.
     * PANNAS holds 220 combinations, giving 120 single, 90 double and 10 triple pannas.
     */
    private fun byAnk(k: Int) = ArrayList((0..9).map { a -> PANNAS.filter { kind(it) == k && it.sumOf { c -> c - '0' } % 10 == a } })

    val SINGLEPANABULK: ArrayList<List<String>> = byAnk(3)
    val DOUBLEPAPABULK: ArrayList<List<String>> = byAnk(2)
    val TRIPPLEPANABULK: ArrayList<List<String>> = byAnk(1)

    val SINGLEPANA: ArrayList<String> = ArrayList(SINGLEPANABULK.flatten().sorted())
    val DOUBLEPAPA: ArrayList<String> = ArrayList(DOUBLEPAPABULK.flatten().sorted())
    val TRIPPLEPANA: ArrayList<String> = ArrayList(TRIPPLEPANABULK.flatten().sorted())

    /**
     * These fields are the same list object as the one they name, and FULLPANALIST is the same as
     * HALFPANALIST, so a change made through one name shows in the other.
     */
    val SPMOTOR: ArrayList<String> = SINGLEPANA
    val DPMOTOR: ArrayList<String> = DOUBLEPAPA
    val TWODIGITSINGLEPANALIST: ArrayList<String> = SINGLEPANA
    val TWODIGITDOUBLEPANALIST: ArrayList<String> = DOUBLEPAPA
    val TWODIGITTRIPLEPANALIST: ArrayList<String> = TRIPPLEPANA

    /** Every panna (SP, DP and TP) for the sangams. */
    val HALFPANALIST: ArrayList<String> = ArrayList(PANNAS)
    val FULLPANALIST: ArrayList<String> = HALFPANALIST
    val SANGAMDIGITLIST: ArrayList<String> = ArrayList((0..9).map { it.toString() })

    /** Panel groups: a pair of digits and their family digits (d and d+5) in every combination with a third
     *  digit and its family, each put in panna order; the groups of 8 panels hold three distinct families. */
    val PANELGROUP: ArrayList<List<String>> = ArrayList(PANNAS.filter { kind(it) == 3 }.map { p ->
        p.map { listOf(it - '0', (it - '0' + 5) % 10) }
            .let { (x, y, z) -> x.flatMap { a -> y.flatMap { b -> z.map { c -> listOf(a, b, c) } } } }
            .map { t -> t.sortedBy { if (it == 0) 10 else it }.joinToString("") }.distinct().sorted()
    }.distinct())
}
