/*
 * Holds one chart cell's display text and whether it is highlighted.
 */
package com.dorsanex.modal.chart

data class NativeChartCell(val text: String, val highlighted: Boolean = false)
