/*
 * Pairs a provider name with its result text for one history row.
 */
package com.dorsanex.modal.local

data class ResultHistoryRow(
    val providerName:String,
    val result:String
)
