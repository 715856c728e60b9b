/*
 * Chart request data; combined is true exactly when providerId is null.
 */
package com.dorsanex.modal.chart

data class NativeChartRequest(
    val kind: String,
    val type: String,
    val providerId: String?,
    val providerName: String,
) {
    val combined: Boolean
        get() = providerId == null
}
