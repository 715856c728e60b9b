/*
 * Pure checks on bank details: account-number and IFSC format, and whether an IFSC prefix or bank
 * name is in a blocked list.
 */
package com.dorsanex.utils

object BankFormats {
    private val ACCOUNT_NUMBER_RANGE = 9..18
    private val IFSC_PATTERN = Regex("^[A-Z]{4}0[A-Z0-9]{6}$")
    private val BLOCKED_IFSC_PREFIXES = setOf("FINO", "PYTM", "AIRP", "IPOS", "JIOP", "NSPB")
    private val BLOCKED_BANK_KEYWORDS = listOf(
        "PAYTM",
        "JIO PAYMENTS",
        "AIRTEL PAYMENTS",
        "INDIA POST",
        "FINO",
        "NSDL PAYMENTS",
        "PAYMENTS BANK",
        "KARUR VYSYA",
        "PRAGATHI KRISHNA"
    )

    /**
     * True only for 9 to 18 ASCII digits, so "12345678" (8 digits) fails.
     */
    fun isValidAccountNumber(value: String): Boolean =
        value.length in ACCOUNT_NUMBER_RANGE && value.all { it in '0'..'9' }

    /**
     * Exactly 11 characters: four capitals, a literal 0, then six capitals or digits, e.g.
     * "ABCD0123456".
     */
    fun isValidIfsc(value: String): Boolean = IFSC_PATTERN.matches(value)

    /**
     * Null inputs count as empty and give false; the prefix is checked first, then whether the
     * uppercased name contains any keyword.
     */
    fun isVirtualPaymentBank(bankName: String?, ifscCode: String?): Boolean {
        val ifscPrefix = (ifscCode ?: "").trim().uppercase().take(4)
        if (ifscPrefix in BLOCKED_IFSC_PREFIXES) {
            return true
        }

        val normalizedName = (bankName ?: "").trim().uppercase()
        return BLOCKED_BANK_KEYWORDS.any { keyword -> normalizedName.contains(keyword) }
    }
}
