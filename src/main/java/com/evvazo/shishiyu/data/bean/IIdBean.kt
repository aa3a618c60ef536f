/*
 * Contract for items that expose their identity as a String.
 */
package com.evvazo.shishiyu.data.bean

interface IIdBean {
    fun id(): String
}
