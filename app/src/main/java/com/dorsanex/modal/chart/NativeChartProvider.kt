package com.dorsanex.modal.chart

/** One market or slot in the chart provider lists. */
data class NativeChartProvider(val id: String, val name: String)
