/*
 * Wraps a result with a Status. The factories fill only the fields that each status uses: success
 * and loading carry no error code or image, and error carries no data.
 */
package com.dorsanex.utils

data class DataState<T>(
    val status: Status,

    val data: T?,

    val message: String?,

    val errorCode: String?,

    val errorImg: Int?
) {
    companion object {
        /**
         * msg is passed by position as message.
         */
        fun <T> success( data: T, msg: String?=null): DataState<T> {
            return DataState(status = Status.SUCCESS, data=data,msg, errorCode=null, errorImg=null)
        }

        fun <T> error(errorCode: String?, message: String?, errorImg: Int?): DataState<T> {
            return DataState(
                Status.ERROR, data = null, message = message, errorCode = errorCode, errorImg = errorImg
            )
        }

        fun <T> loading(data: T?): DataState<T> {
            return DataState(status = Status.LOADING, data=data,message = null, errorCode=null, errorImg=null)
        }
    }
}
