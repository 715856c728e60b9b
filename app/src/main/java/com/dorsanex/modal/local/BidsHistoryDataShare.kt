package com.dorsanex.modal.local

/**
 * Modal class for [BidsHistoryDataShare]
 *
 */
data class BidsHistoryDataShare(
    val from : Int,
    val title : String
)
