package com.welsalia.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.welsalia.database.RemoteSyncManager
import com.welsalia.database.sync.AhzySyncDataBase
import com.squareup.moshi.Json

@Entity(tableName = "t_ahzy_sync_data_item")
class AhzyRemoteEntity {

    @PrimaryKey(autoGenerate = true)
    var localId: Long? = null
    var accountId: Int? = null
    var version: Int? = null
    var deleted: Boolean = false
    var userId: String? = null
    var payload: String? = null

    // ---------------------------------------------------------
    // 与上报服务端对齐的业务主键字段
    // ---------------------------------------------------------
    @Json(name = "frontId")
    var frontId: String? = null

    var status: Int = 1

    companion object {

        const val ACTION_NONE = 0
        const val ACTION_DELETE = 1

        /**
         * Throws if entity.getId() is null, since the id is forced non-null before the lookup.
         */
        suspend fun fromSyncEntity(entity: SyncEntity): AhzyRemoteEntity {
            val data = AhzySyncDataBase.getInstance().getRemoteDao().findByIdAndOwner(
                entity.getId()!!.toLong(), RemoteSyncManager.userId
            )
            val remote = if (data != null) {
                // A found row keeps its stored payload, userId and localId; only these four fields
                // are rewritten.
                data.apply {
                    this.accountId = RemoteSyncManager.mConfig.databaseVersion
                    // Bumps an existing version by one, for example 3 becomes 4; a null version
                    // stays null.
                    this.version = this.version?.plus(1)
                    this.deleted = false
                    this.frontId = entity.getFrontId() // 自动抓取业务主键
                }
            } else {
                AhzyRemoteEntity().apply {
                    // Reuses the entity's id as the primary key, so Room only generates a key when
                    // this is null.
                    this.localId = entity.getId()
                    this.accountId = RemoteSyncManager.mConfig.databaseVersion
                    this.version = 1
                    this.userId = RemoteSyncManager.userId
                    this.payload = entity.getPayload()
                    this.frontId = entity.getFrontId() // 自动抓取业务主键
                }
            }
            return remote
        }
    }
}
