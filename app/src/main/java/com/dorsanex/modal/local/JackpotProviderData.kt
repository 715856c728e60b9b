package com.dorsanex.modal.local

import com.dorsanex.modal.response.JackpotGameData

/**
 * Modal class for [JackpotProviderData]
 *
 */
data class JackpotProviderData(
    val providerData: JackpotGameData,
    val from : Int,
    val gameType : String
)
