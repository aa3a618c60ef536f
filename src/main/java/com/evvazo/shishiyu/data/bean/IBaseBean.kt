/*
 * Contract for response wrappers: a success check plus payload and message accessors.
 */
package com.evvazo.shishiyu.data.bean

interface IBaseBean<T> {
    fun isSuccess():Boolean
    fun data():T
    fun message():String
}
