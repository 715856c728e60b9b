package com.dorsanex.modal.local

import com.dorsanex.modal.response.HomeMarketData

/**
 * Modal class for [MainProviderData]
 *
 */
data class MainProviderData(
    val providerData: HomeMarketData,
    val from : Int,
    val gameType : String
)
