/*
 * Holds a bonus offer's popup switch, link, bonus state and amount, and display texts.
 */
package com.dorsanex.utils

data class BonusOfferConfiguration(
    val showPopup: Boolean,
    val intentUrl: String?,
    val bonusEnabled: Boolean,
    val bonusAmount: Int,
    val bonusCredited: Boolean,
    val title: String,
    val badge: String,
    val subtitle: String,
    val buttonText: String,
    val message: String
)
