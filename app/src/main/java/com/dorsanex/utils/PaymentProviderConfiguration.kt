package com.dorsanex.utils

/**
 * A deposit method from the methods list: its title is sent as pg and its first feature as pgtype.
 */
data class PaymentProviderConfiguration(
    val title: String,
    val features: List<String>
)
