package com.dorsanex.modal.chart

/** A chart column: a weekday (per-market charts) or a provider id (combined charts), with its label. */
data class NativeChartColumn(val key: String, val label: String)
