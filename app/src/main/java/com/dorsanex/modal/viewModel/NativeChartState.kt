/*
 * Generic chart UI state; defaults mean no data, not loading, no error.
 */
package com.dorsanex.modal.viewModel

data class NativeChartState<T>(
    val data: T? = null,
    val loading: Boolean = false,
    val error: String? = null
)
