/*
 * Keeps a per-user local copy of remote records in step with a remote service, in both directions.
 * init must run first: it stores the application and config, checks that every schema upgrade step
 * is configured, and may start upload and download jobs on GlobalScope. syncAll pulls pages until
 * it gets an empty page. It merges each record into the local DAO by version and status and
 * reports each change through the config's remoteSyncToLocal callback. uploadPendingChanges pushes
 * unsynced local rows through commitToRemote, and the sync methods return early when no current
 * user is known.
 */
package com.welsalia.database

import android.app.Application
import com.welsalia.common.AhzyLib
import com.welsalia.database.AhzyDataBaseConfig as DatabaseConfig
import com.welsalia.database.entity.AhzyRemoteEntity
import com.welsalia.database.exception.AhzyDataBaseException
import com.welsalia.database.exception.AhzyDataBaseExceptionCode
import com.welsalia.database.sync.AhzySyncDataBase
import com.welsalia.database.sync.RemoteSyncToLocalMode
import com.squareup.moshi.Moshi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.java.KoinJavaComponent.get
import remote.RemoteSyncApi

object RemoteSyncManager {
    /**
     * Resolved from Koin on first use, so the RemoteSyncApi binding must be registered before any
     * call reaches remoteService.
     */
    private val remoteServiceLazy = lazy { get<RemoteSyncApi>(RemoteSyncApi::class.java) }    // 抽象远端服务
    private val remoteService: RemoteSyncApi get() = remoteServiceLazy.value

    /**
     * Set only by the first init call, and later calls keep the first value; reading it, or
     * userId, before init throws UninitializedPropertyAccessException.
     */
    lateinit var mApp: Application
    lateinit var mConfig: DatabaseConfig

    // 本地记录最后成功同步的时间
    var lastSyncTime: Long? = null

    /**
     * Needs one upgrade entry for each consecutive step up to databaseVersion; for example,
     * version 3 needs 1→2 and 2→3. A version of 1 or less checks nothing, and a null upgradeConfig
     * with version 2 or more throws.
     */
    private fun checkUpgradeConfig(config: DatabaseConfig) {
        for (version in 2..config.databaseVersion) {
            val upgradeConfig = config.upgradeConfig
                ?.find { it.fromVersion == version - 1 && it.toVersion == version }
            if (upgradeConfig == null) {
                throw IllegalArgumentException("must config all version upgrade info")
            }
        }
    }

    fun init(app: Application, config: DatabaseConfig) {
        if (!::mApp.isInitialized) {
            this.mApp = app
        }
        // The config check and the auto jobs happen only once, even if init is called again with a
        // different config.
        if (!::mConfig.isInitialized) {
            checkUpgradeConfig(config)
            this.mConfig = config
            if (config.autoSyncToRemote) {
                // Launched on GlobalScope and the Job is not kept, so the work runs apart from the
                // caller's lifecycle.
                kotlinx.coroutines.GlobalScope.launch(block = SyncToRemoteJob(config))          // 上传任务
            }
            if (config.autoSyncFromRemote) {
                kotlinx.coroutines.GlobalScope.launch(block = SyncFromRemoteJob(config))        // 下载任务
            }
        }
    }

    /**
     * Recomputed from the current user on every read; null makes the sync methods return without
     * doing anything.
     */
    val userId: String?
        get() = AhzyLib.getCurrentUser(mApp)?.id?.toString()

    suspend fun clearUserData() {
        if (userId == null) return
        AhzySyncDataBase.getInstance().getRemoteDao().assignUnowned(userId!!)
    }

    /**
     * Pages start at 1 and continue until the service returns an empty list; focusSyncAll is sent
     * to the service as 1 or 0.
     */
    suspend fun syncAll(pageSize: Int = 20, focusSyncAll: Boolean = false) {
        if (userId == null) return
        val dao = AhzySyncDataBase.getInstance().getRemoteDao()
        var page = 0
        var items: List<AhzyRemoteEntity>
        do {
            page++
            items = fetchRemotePage(page, pageSize, focusSyncAll)
            for (remote in items) {
                // Matches the remote row to a local row by its localId and the current owner; a
                // null localId throws.
                val existing = dao.findByIdAndOwner(remote.localId!!, userId!!)
                if (existing != null) {
                    // 远程数据库版本大于本应用的数据库版本，需要app升级
                    if ((remote.accountId ?: 1) > mConfig.databaseVersion) {
                        // This throw ends the whole sync, so lastSyncTime and finishSync are
                        // skipped for this run.
                        throw AhzyDataBaseException(
                            code = AhzyDataBaseExceptionCode.APP_NEED_UPGRADE,
                            message = "cannot sync data from remote, please update app"
                        )
                    }
                    // The remote row wins on an equal or newer version. Remote 5 against local 5
                    // applies, while remote 4 against local 5 keeps local; a status other than 0
                    // or 1 also keeps local.
                    if (remote.version!! >= (existing.version ?: 0)) {
                        if (remote.status == 0) {
                            // The row is deleted first, then the callback gets the removed row's
                            // payload and frontId in DELETE mode.
                            dao.delete(existing)
                            existing.status = 0
                            mConfig.remoteSyncToLocal.invoke(
                                existing.payload!!,
                                existing.frontId!!,
                                RemoteSyncToLocalMode.DELETE
                            )
                            continue
                        }
                        // 远端为更新状态，直接覆盖本地
                        else if (remote.status == 1) {
                            // 远程数据库版本低于本地版本，需要迁移数据
                            if ((remote.accountId ?: 1) < mConfig.databaseVersion) {
                                existing.accountId = mConfig.databaseVersion
                                // Steps run from the remote's version up to databaseVersion;
                                // remote 1 with databaseVersion 3 applies 1→2, then 2→3.
                                existing.frontId = migrateData(
                                    remote.accountId ?: 1,
                                    existing.accountId!!,
                                    remote.payload!!,
                                    remote.frontId!!
                                )
                                existing.deleted = false
                            } else {
                                existing.frontId = remote.frontId
                                existing.deleted = true
                            }
                            existing.version = remote.version
                            dao.update(existing)
                            mConfig.remoteSyncToLocal.invoke(
                                existing.payload!!,
                                existing.frontId!!,
                                RemoteSyncToLocalMode.UPDATE
                            )
                            continue
                        }
                    }
                    // 其他情况保留本地
                } else {
                    // 本地不存在的数据，直接插入
                    if (remote.status == 1) {
                        // Reached only for status 1, so remote rows with other statuses and no
                        // local match are skipped. Migrated rows get their version raised by one,
                        // so null becomes 1 and 4 becomes 5.
                        if ((remote.accountId ?: 1) < mConfig.databaseVersion) {
                            remote.frontId = migrateData(
                                remote.accountId ?: 1,
                                mConfig.databaseVersion,
                                remote.payload!!,
                                remote.frontId!!
                            )
                            remote.accountId = mConfig.databaseVersion
                            remote.version = (remote.version ?: 0) + 1
                            remote.deleted = false
                        }else{
                            remote.deleted = true
                        }
                        dao.insert(remote)
                        mConfig.remoteSyncToLocal.invoke(
                            remote.payload!!,
                            remote.frontId!!,
                            RemoteSyncToLocalMode.INSERT
                        )
                    }
                }
            }
        } while (items.isNotEmpty())
        // Recorded only after every page was processed without an exception.
        lastSyncTime = System.currentTimeMillis()
        remoteService.finishSync(userId!!)
    }

    // 数据迁移
    fun migrateData(
        fromVersion: Int,
        toVersion: Int,
        tableName: String,
        sourceData: String
    ): String {
        var data = sourceData
        // The range is empty when fromVersion >= toVersion, and then sourceData is returned
        // unchanged. Missing upgrade or table entries are skipped here; init checked that the
        // upgrade entries exist.
        for (version in fromVersion + 1..toVersion) {
            val upgradeConfig = mConfig.upgradeConfig
                ?.find { it.fromVersion == version - 1 && it.toVersion == version }
            val tableOp = upgradeConfig?.tableOpList?.find { it.tableName == tableName }
            tableOp?.opList?.forEach {
                // Each op receives the previous op's output, so ops within a step and steps across
                // versions apply in order.
                data = it.migrate(data)
            }
        }
        return data
    }

    // 获取远程页数据
    suspend fun fetchRemotePage(
        pageNum: Int,
        pageSize: Int,
        focusSyncAll: Boolean = false
    ): List<AhzyRemoteEntity> {
        // userId!! throws when no user is signed in; syncAll and its callers check for that first.
        return remoteService.fetchPage(userId!!, pageNum, pageSize, if (focusSyncAll) 1 else 0)
    }

    suspend fun uploadPendingChanges() {
        if (userId == null) return
        val dao = AhzySyncDataBase.getInstance().getRemoteDao()
        val unsynced = dao.findUnsyncedByOwner(userId!!)
        // Rows are handled one at a time, and a failed commit leaves that row unchanged locally.
        unsynced.forEach {                                  // 上传本地变更至远程
            if (commitToRemote(it)) {
                // 删除本地
                if (it.status == 0) {
                    // A committed status 0 row is removed locally, while a committed status 1 row
                    // is kept and updated with deleted set to true.
                    dao.delete(it)
                }
                // 更新本地
                else if (it.status == 1) {
                    it.deleted = true
                    dao.update(it)
                }
            }
        }
    }
    // 提交变更到远端
    suspend fun commitToRemote(ahzyRemoteEntity: AhzyRemoteEntity): Boolean {
        // A Moshi adapter is taken from Koin on each call only to log the entity as JSON; the
        // result is whatever the remote commit returns.
        val adapter = get<Moshi>(Moshi::class.java).adapter(
                AhzyRemoteEntity::class.java)
        Logger.log("commitToRemote, ahzyRemoteEntity: ${adapter.toJson(ahzyRemoteEntity)}")
        return remoteService.commit(ahzyRemoteEntity)
    }
}
