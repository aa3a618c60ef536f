package com.welsalia.retry.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 一条待重试的任务：按 [tag] 归类，过了 [expireTime]（毫秒时间戳）即作废
 */
@Entity(tableName = "t_retry")
data class RetryEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var tag: String = "",
    var expireTime: Long = 0
)
