/*
 * Room database holding only the AhzyRemoteEntity table, reached through one lazily built instance
 * per process. Callers get the DAO via getInstance().getRemoteDao().
 */
package com.welsalia.database.sync

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.welsalia.database.dao.AhzyRemoteDao
import com.welsalia.database.entity.AhzyRemoteEntity
import org.koin.java.KoinJavaComponent

@Database(entities = [AhzyRemoteEntity::class], version = 1, exportSchema = true)
abstract class AhzySyncDataBase : RoomDatabase() {

    abstract fun getRemoteDao(): AhzyRemoteDao

    companion object {

        @Volatile
        private var instance: AhzySyncDataBase? = null

        /**
         * Double-checked locking: the outer check skips the lock once built, and the inner check
         * stops two threads that both passed it from building two databases.
         */
        fun getInstance(): AhzySyncDataBase {
                if (instance == null) {
                    synchronized(AhzySyncDataBase::class.java) {
                        if (instance == null) {
                            // The Application comes from Koin, so Koin must be started before the
                            // first call. allowMainThreadQueries lets DAO calls run on the main
                            // thread.
                            instance = Room.databaseBuilder(
                                KoinJavaComponent.inject<Application>(Application::class.java).value,
                                AhzySyncDataBase::class.java,
                                "database_ahzy_sync.db"
                            ).allowMainThreadQueries()
                                .build()
                        }
                    }
                }
                return instance!!
        }
    }
}
