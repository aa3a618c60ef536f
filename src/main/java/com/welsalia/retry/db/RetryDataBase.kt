/*
 * Room database holding only RetryEntity rows at schema version 1; Room generates retryDao.
 */
package com.welsalia.retry.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.welsalia.retry.db.entity.RetryEntity
import retry.dao.RetryDao

/** 重试任务库 */
@Database(entities = [RetryEntity::class], version = 1, exportSchema = false)
abstract class RetryDataBase : RoomDatabase() {
    abstract fun retryDao(): RetryDao
}
