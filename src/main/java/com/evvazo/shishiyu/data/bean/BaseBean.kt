/*
 * Response envelope implementing IBaseBean; success means code is exactly 200, so 201 fails.
 */
package com.evvazo.shishiyu.data.bean

data class BaseBean<T>(val code: Int, val data: T, val msg: String) : IBaseBean<T> {
    override fun data(): T {
        return data
    }

    override fun isSuccess(): Boolean {
        return code == 200
    }

    override fun message(): String {
        return msg
    }
}
