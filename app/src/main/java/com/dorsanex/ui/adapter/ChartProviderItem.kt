package com.dorsanex.ui.adapter

/** A single tappable row in the chart-provider list (starline / market / jackpot). */
data class ChartProviderItem(
    val providerId: String?,
    val name: String
)
