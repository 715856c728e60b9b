/*
 * Marks an outcome as success, still loading or error.
 */
package com.dorsanex.utils

enum class Status {
    SUCCESS,
    LOADING,
    ERROR
}
