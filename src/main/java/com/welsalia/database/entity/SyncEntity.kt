package com.welsalia.database.entity

/**
 * 要与远端同步的本地实体。AhzySyncDao 的 *WithSync 方法把它镜像为 [AhzyRemoteEntity]：
 * [getPayload] 为所在的表名，[getFrontId] 为这一行数据的 JSON（升级时按表迁移的就是它）。
 */
interface SyncEntity {
    fun getId(): Long?
    fun setId(id: Long)
    fun getPayload(): String?
    fun getFrontId(): String?
}
