package com.dorsanex.modal.local

import com.dorsanex.R

/**
 * Modal class for [APIErrorData]
 *
 */
data class APIErrorData(
    var errorCode: String = "500",
    var errorMsg: String = "",
    val errorImg: Int = R.drawable.errorimage
)
