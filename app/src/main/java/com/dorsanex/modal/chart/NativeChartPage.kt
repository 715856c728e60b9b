/*
 * Holds one parsed chart page: date bounds, optional navigation dates, columns and rows.
 */
package com.dorsanex.modal.chart

data class NativeChartPage(
    val from: String, val to: String, val earliest: String?, val previousTo: String?, val nextTo: String?,
    val columns: List<NativeChartColumn>, val rows: List<NativeChartRow>,
)
