/*
 * Declares Room queries on the t_retry table that read all retry entities or those matching a tag,
 * insert and update single rows, and delete by id, all at once or by expiry time; every call
 * suspends.
 */
package retry.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.welsalia.retry.db.entity.RetryEntity

@Dao
interface RetryDao {

    @Query("select * from t_retry")
    suspend fun getAll(): List<RetryEntity>

    @Query("select * from t_retry where tag = :tag")
    suspend fun getByTag(tag: String): List<RetryEntity>

    /**
     * Returns the row ID Room assigns to the inserted row.
     */
    @Insert
    suspend fun insert(retryEntity: RetryEntity): Long

    @Update
    suspend fun update(retryEntity: RetryEntity)

    @Query("delete from t_retry where id = :id")
    suspend fun delete(id: Long)

    @Query("delete from t_retry")
    suspend fun clearAll()


    /**
     * 删除过期的任务
     */
    @Query("delete from t_retry where expireTime < :currentTime")
    suspend fun deleteExpired(currentTime: Long): Unit

}
