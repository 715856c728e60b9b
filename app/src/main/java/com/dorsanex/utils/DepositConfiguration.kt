/*
 * Holds deposit limits, preset amounts and optional limit text.
 */
package com.dorsanex.utils

data class DepositConfiguration(
    val developer: Boolean,
    val minAmount: Int?,
    val maxAmount: Int?,
    val predefinedAmounts: List<Int>,
    val depositLimitText: String? = null
)
