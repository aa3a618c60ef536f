/*
 * Generic Room DAO for SyncEntity types whose default methods pair each local write with a write
 * to the remote table, using the DAO from AhzySyncDataBase.getInstance(). After the remote write,
 * they may push the record through RemoteSyncManager.commitToRemote. A successful push either
 * flags the remote row as deleted or removes it. The local insert comes first; the local update
 * and delete come last and run whatever the push outcome.
 */
package com.welsalia.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update
import com.welsalia.database.RemoteSyncManager
import com.welsalia.database.entity.AhzyRemoteEntity
import com.welsalia.database.entity.SyncEntity
import com.welsalia.database.sync.AhzySyncDataBase

@Dao
interface AhzySyncDao<T> where  T : SyncEntity {

    @Insert
    suspend fun insert(ahzySyncEntity: T): Long

    @Update
    suspend fun update(ahzySyncEntity: T)

    @Delete
    suspend fun delete(ahzySyncEntity: T)


    // Each *WithSync method mirrors the change into the remote table and pushes it
    // only when a user id is present and syncing is enabled in the config.
    suspend fun insertWithSync(ahzySyncEntity: T): Long? {
        // The generated id is set on the entity before fromSyncEntity, so the remote record
        // carries the real local id.
        val id = insert(ahzySyncEntity)
        ahzySyncEntity.setId(id)

        val ahzyRemoteEntity = AhzyRemoteEntity.fromSyncEntity(ahzySyncEntity)
        val ahzyRemoteDao = AhzySyncDataBase.getInstance().getRemoteDao()
        // Kept on the entity so the success-path update addresses the row just inserted.
        val localId = ahzyRemoteDao.insert(ahzyRemoteEntity)
        ahzyRemoteEntity.localId = localId

        // When the push is skipped, the remote row keeps deleted false and is still returned by
        // findUnsyncedByOwner.
        if (RemoteSyncManager.userId == null || !RemoteSyncManager.mConfig.autoCommitToRemote) {
            return ahzySyncEntity.getId()
        }
        val isSuccess = RemoteSyncManager.commitToRemote(ahzyRemoteEntity)
        if (isSuccess) {
            // Marks the row as pushed, which removes it from the deleted = 0 query.
            ahzyRemoteEntity.deleted = true
            ahzyRemoteDao.update(ahzyRemoteEntity)
        }
        return ahzySyncEntity.getId()
    }

    suspend fun deleteWithSync(ahzySyncEntity: T) {
        val ahzyRemoteEntity = AhzyRemoteEntity.fromSyncEntity(ahzySyncEntity)
        val ahzyRemoteDao = AhzySyncDataBase.getInstance().getRemoteDao()

        // The remote row is rewritten with status 0 before any push, so it stays recorded if the
        // push is skipped or fails.
        ahzyRemoteEntity.status = 0
        ahzyRemoteDao.update(ahzyRemoteEntity)
        if (RemoteSyncManager.userId != null && RemoteSyncManager.mConfig.autoCommitToRemote) {
            val isSuccess = RemoteSyncManager.commitToRemote(ahzyRemoteEntity)
            if (isSuccess) {
                // The remote row is removed only after a successful push. Otherwise it remains for
                // a later attempt.
                ahzyRemoteDao.delete(ahzyRemoteEntity)
            }
        }
        delete(ahzySyncEntity)
    }

    suspend fun updateWithSync(ahzySyncEntity: T) {
        val ahzyRemoteEntity = AhzyRemoteEntity.fromSyncEntity(ahzySyncEntity)
        val ahzyRemoteDao = AhzySyncDataBase.getInstance().getRemoteDao()
        // The remote copy is updated before the local row; the local update at the end runs even
        // when the push fails.
        ahzyRemoteDao.update(ahzyRemoteEntity)

        if (RemoteSyncManager.userId != null && RemoteSyncManager.mConfig.autoCommitToRemote) {
            val isSuccess = RemoteSyncManager.commitToRemote(ahzyRemoteEntity)
            if (isSuccess) {
                ahzyRemoteEntity.deleted = true
                ahzyRemoteDao.update(ahzyRemoteEntity)
            }
        }
        update(ahzySyncEntity)
    }
}
