package com.welsalia.database

import com.welsalia.database.sync.RemoteSyncToLocalMode
import db.upgrade.UpgradeConfig

/**
 * 数据库配置类
 *
 * @param databaseVersion 数据库版本号
 * @param autoCommitToRemote 是否自动提交到远程(本地修改自动触发)
 * @param autoSyncToRemote 是否自动提交到远程
 * @param autoSyncToRemoteInterval 提交到远程前等待的毫秒数
 * @param autoSyncFromRemote 是否自动从远程同步数据
 * @param autoSyncFromRemoteInterval 每隔多少毫秒从远程同步数据到本地
 * @param upgradeConfig 数据库升级配置
 * @param remoteSyncToLocal 从远程同步数据到本地
 */
data class AhzyDataBaseConfig(
    val databaseVersion: Int = 1,
    val autoCommitToRemote: Boolean = true,

    val autoSyncToRemote: Boolean = false,
    val autoSyncToRemoteInterval: Long = 10000L,

    val autoSyncFromRemote: Boolean = false,
    val autoSyncFromRemoteInterval: Long = 60 * 1000L,

    val upgradeConfig: Set<UpgradeConfig>? = null,

    val remoteSyncToLocal: (suspend (tableName: String, databaseName: String, syncMode: RemoteSyncToLocalMode) -> Boolean)
)
