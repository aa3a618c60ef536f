/*
 * Wraps a value with a Status so callers can tell loading, success and error apart; each factory
 * method fixes the status for them.
 */
package com.evvazo.shishiyu.data.net

data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {// 伴生对象
        fun <T> success(data: T?, msg: String? = null): Resource<T> {
            return Resource(status = Status.SUCCESS, data = data, message = msg)
        }

        /**
         * A message is required here, while data may still be passed alongside the error.
         */
        fun <T> error(data: T?, msg: String): Resource<T> {
            return Resource(status = Status.ERROR, data = data, message = msg)
        }

        fun <T> loading(data: T?): Resource<T> {
            // The message is null for every loading result.
            return Resource(status = Status.LOADING, data = data, null)
        }
    }

}
