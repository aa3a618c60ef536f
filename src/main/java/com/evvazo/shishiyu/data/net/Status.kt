/*
 * The phase of a Resource: loading, finished with data, or failed.
 */
package com.evvazo.shishiyu.data.net

/**
 * [Resource] 的状态
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
