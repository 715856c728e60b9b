/*
 * Chart row: a key and date with its list of cells.
 */
package com.dorsanex.modal.chart

data class NativeChartRow(
    val key: String,
    val date: String,
    val cells: List<NativeChartCell>,
)
