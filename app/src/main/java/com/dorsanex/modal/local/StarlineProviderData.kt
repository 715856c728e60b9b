/*
 * Bundles starline game data with its from value and game type.
 */
package com.dorsanex.modal.local

import com.dorsanex.modal.response.StarLineGameData

data class StarlineProviderData(
    val providerData: StarLineGameData,
    val from:Int,
    val gameType:String)
