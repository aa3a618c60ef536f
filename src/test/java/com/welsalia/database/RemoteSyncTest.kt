/*
 * Exercises RemoteSyncManager end to end against a SyncStore served by the StubServerRule server.
 * Local writes through the WithSync DAO extensions are mirrored into the remote table and pushed
 * only once a user id is stored. Remote rows are pulled back, migrated through the configured
 * upgrade steps and handed to remoteSyncToLocal with a mode. pushed reads the server store and
 * pulled records every callback, so each assertion checks one side of a sync. Order matters: init
 * with upgrade steps that reach databaseVersion, then the writes, then the syncs.
 */
package com.welsalia.database

import android.app.Application
import com.evvazo.shishiyu.data.net.StubServerRule
import com.welsalia.common.AhzyLib
import com.welsalia.database.dao.AhzySyncDao
import com.welsalia.database.entity.AhzyRemoteEntity
import com.welsalia.database.entity.SyncEntity
import com.welsalia.database.exception.AhzyDataBaseException
import com.welsalia.database.sync.AhzySyncDataBase
import db.upgrade.AddFieldOp
import db.upgrade.RemoveFieldOp
import db.upgrade.RenameFieldOp
import db.upgrade.TableUpgradeOp
import db.upgrade.UpgradeConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remote.RemoteSyncApi
import stub.SyncStore

@RunWith(RobolectricTestRunner::class)
class RemoteSyncTest {

    /**
     * getPayload gives the table name and getFrontId the JSON body; the pushed strings below show
     * both reaching the remote row.
     */
    class Note(private var id: Long?, var text: String) : SyncEntity {
        override fun getId() = id
        override fun setId(id: Long) { this.id = id }
        override fun getPayload() = "t_note"
        override fun getFrontId() = """{"text":"$text"}"""
    }

    /** 业务表：只记行数，*WithSync 的镜像与推送走真实的远端表 */
    class NoteDao : AhzySyncDao<Note> {
        val rows = mutableMapOf<Long, Note>()
        /**
         * Ids are the row count plus one, giving 1 for the first note and 2 for the second, which
         * are the ids the remote mirrors show later.
         */
        override suspend fun insert(ahzySyncEntity: Note) = (rows.size + 1L).also { rows[it] = ahzySyncEntity }
        override suspend fun update(ahzySyncEntity: Note) {}
        override suspend fun delete(ahzySyncEntity: Note) { rows.values.remove(ahzySyncEntity) }
    }

    @get:Rule
    val stub = StubServerRule()
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use creates a new API client; setUp registers another one in Koin for the
     * manager.
     */
    private val api get() = RemoteSyncApi.create()
    /**
     * Collects each remoteSyncToLocal call as mode, table and data, in call order.
     */
    private val pulled = mutableListOf<String>()

    @Before
    fun setUp() {
        // Registers the sync endpoints on the server before any push or pull reaches it.
        SyncStore().register(stub.server)
        loadKoinModules(module { single { RemoteSyncApi.create() } })
    }

    /**
     * Builds a server row for user 7 and table t_note. accountId carries the database version the
     * row was written with, and status 0 marks a deletion, as the DELETE case below shows.
     */
    private fun remote(id: Long, accountId: Int, version: Int, data: String, status: Int = 1) = AhzyRemoteEntity().also {
        it.localId = id; it.accountId = accountId; it.version = version; it.userId = "7"
        it.payload = "t_note"; it.frontId = data; it.status = status
    }

    /**
     * Formats each stored row as local id, version, database version and front id, from the first
     * page of 20 rows for user 7.
     */
    private suspend fun pushed() = api.fetchPage("7", 1, 20, 1).map { "${it.localId} v${it.version} db${it.accountId} ${it.frontId}" }

    @Test
    fun changesArePushedAndRemoteChangesPulledAndMigrated() = runBlocking {
        val steps = setOf(
            UpgradeConfig(1, 2, listOf(TableUpgradeOp("t_note", listOf(RenameFieldOp("title", "text"), RemoveFieldOp("old"))))),
            UpgradeConfig(2, 3, listOf(TableUpgradeOp("t_note", listOf(AddFieldOp("pinned", false))))))
        // Adding a config with the same from and to versions leaves the set unchanged, so equality
        // ignores the operations.
        assertEquals(steps, steps + UpgradeConfig(1, 2, emptyList())) // 同一升级步骤只算一个
        // remoteSyncToLocal returns true so that each pulled row is accepted.
        val config = AhzyDataBaseConfig(databaseVersion = 3, autoSyncToRemoteInterval = 10, autoSyncFromRemoteInterval = 10,
            upgradeConfig = steps, remoteSyncToLocal = { table, data, mode -> pulled += "$mode $table $data"; true })
        // Version 4 has no step from 3 to 4, so init must reject this config with
        // IllegalArgumentException before the valid init runs.
        val missingStep = runCatching { RemoteSyncManager.init(app, config.copy(databaseVersion = 4)) }
        assertTrue(missingStep.exceptionOrNull() is IllegalArgumentException)
        RemoteSyncManager.init(app, config)

        // 未登录：只镜像到远端表，不推送；登录后认领并上传
        val notes = NoteDao()
        val note = Note(null, "a")
        notes.insertWithSync(note)
        // Nothing on the server yet, because no user id is stored.
        assertEquals(emptyList<String>(), pushed())
        app.getSharedPreferences(AhzyLib.PREFS, 0).edit().putLong(AhzyLib.KEY_USER_ID, 7).commit()
        // Called after the user id is saved; the pending mirrored row must still upload
        // afterwards, so clearing keeps unpushed local changes.
        RemoteSyncManager.clearUserData()
        RemoteSyncManager.uploadPendingChanges()
        // The version starts at 1, and the config's database version 3 is stamped on the row.
        assertEquals(listOf("""1 v1 db3 {"text":"a"}"""), pushed())
        note.text = "b"
        notes.updateWithSync(note)
        // Each update raises the version from 1 to 2 and pushes at once while autoCommitToRemote
        // is on.
        assertEquals(listOf("""1 v2 db3 {"text":"b"}"""), pushed())
        RemoteSyncManager.mConfig = config.copy(autoCommitToRemote = false)
        note.text = "c"
        notes.updateWithSync(note)
        // With autoCommitToRemote false, the local version moves on to 3 but nothing is sent, so
        // the server still shows v2.
        assertEquals(listOf("""1 v2 db3 {"text":"b"}"""), pushed())
        // mConfig is a mutable field on the manager singleton, so it is restored before the
        // remaining steps.
        RemoteSyncManager.mConfig = config

        // 另一台设备以库版本 1 写入的数据：拉取时按每一步升级配置迁移后插入本地
        api.commit(remote(50, 1, 1, """{"title":"x","old":1}"""))
        RemoteSyncManager.syncAll() // 本地未推送的 v3 比远端的 v2 新：保留本地
        // The migration renamed title to text, removed old and added pinned as false. The row was
        // unknown locally, so it arrives as INSERT.
        assertEquals(listOf("""INSERT t_note {"text":"x","pinned":false}"""), pulled)
        SyncToRemoteJob(config).invoke(this) // 上传未推送的与迁移后的数据
        // The job uploads both the held-back local change, now v3, and the migrated remote row
        // stamped with database version 3.
        assertEquals(listOf("""1 v3 db3 {"text":"c"}""", """50 v2 db3 {"text":"x","pinned":false}"""), pushed())

        // Runs the polling job as a child coroutine so the test can commit a deletion meanwhile.
        // It is cancelled after the DELETE arrives, because runBlocking waits for its children.
        val fromRemote = launch { SyncFromRemoteJob(config).invoke(this) }
        api.commit(remote(50, 3, 3, "{}", status = 0))
        // Polls every 10 ms, for up to 5 seconds, until the job delivers a DELETE.
        withTimeout(5000) { while (pulled.none { it.startsWith("DELETE") }) delay(10) }
        fromRemote.cancel()
        assertEquals("""DELETE t_note {"text":"x","pinned":false}""", pulled.last())
        // A deleted row is also removed from the local remote table for owner 7.
        assertEquals(null, AhzySyncDataBase.getInstance().getRemoteDao().findByIdAndOwner(50, "7"))

        notes.insertWithSync(Note(null, "d")) // 新行的远端镜像沿用它的 id
        // Id 2 comes from NoteDao, which now holds two notes.
        assertEquals("""2 v1 db3 {"text":"d"}""", pushed().last())

        // 远端数据没有库版本：按版本 1 迁移
        api.commit(remote(2, 1, 2, """{"title":"e"}""").also { it.accountId = null })
        api.commit(remote(70, 1, 1, """{"title":"f"}""").also { it.accountId = null })
        RemoteSyncManager.syncAll(focusSyncAll = true)
        // Row 2 already exists locally, so it arrives as UPDATE. Row 70 is new, so it arrives as
        // INSERT. Both went through both upgrade steps.
        assertEquals(listOf("""UPDATE t_note {"text":"e","pinned":false}""", """INSERT t_note {"text":"f","pinned":false}"""), pulled.takeLast(2))
        // 旧版应用以库版本 1 存下的本地行，遇到本应用支持的库版本 3 的远端更新：照常覆盖
        AhzySyncDataBase.getInstance().getRemoteDao().insert(remote(60, 1, 1, """{"title":"g"}"""))
        api.commit(remote(60, 3, 2, """{"text":"h"}"""))
        RemoteSyncManager.syncAll(focusSyncAll = true)
        // The pulled data is passed through unmigrated because it is already at version 3.
        assertEquals("""UPDATE t_note {"text":"h"}""", pulled.last())

        api.commit(remote(1, 4, 3, "{}")) // 远端库版本更高：需升级应用
        // syncAll throws AhzyDataBaseException instead of migrating when a row's database version
        // is above the configured 3.
        assertTrue(runCatching { RemoteSyncManager.syncAll(focusSyncAll = true) }.exceptionOrNull() is AhzyDataBaseException)
    }
}
