/*
 * Room DAO over the t_ahzy_sync_data_item table, which holds one record per local change with its
 * owning userId. Owner filters use "is" so a null owner matches rows whose userId is NULL. Rows
 * with deleted = 0 are those not yet marked as pushed.
 */
package com.welsalia.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.welsalia.database.entity.AhzyRemoteEntity

@Dao
interface AhzyRemoteDao {

    @Insert
    suspend fun insert(ahzyRemoteEntity: AhzyRemoteEntity): Long

    @Update
    suspend fun update(ahzyRemoteEntity: AhzyRemoteEntity)

    /**
     * With owner null this finds the row only if its userId is NULL, since "is" treats two NULLs
     * as equal where "=" would match nothing.
     */
    @Query("select * from t_ahzy_sync_data_item where localId = :id and userId is :owner")
    suspend fun findByIdAndOwner(id: Long, owner: String?): AhzyRemoteEntity?

    @Query("SELECT * FROM t_ahzy_sync_data_item where userId is :owner and deleted = 0")
    suspend fun findUnsyncedByOwner(owner: String): List<AhzyRemoteEntity>


    /**
     * Gives every ownerless row to newOwner and resets deleted to 0, so
     * findUnsyncedByOwner(newOwner) returns them for pushing.
     */
    @Query("UPDATE t_ahzy_sync_data_item set userId = :newOwner, deleted = 0 where userId is null")
    suspend fun assignUnowned(newOwner: String)

    @Delete
    suspend fun delete(ahzyRemoteEntity: AhzyRemoteEntity)
}
