/*
 * Checks the Room DAO for retry entries against an in-memory RetryDataBase. insert returns the new
 * id, and queries by tag keep insertion order. update replaces a row by id, deleteExpired drops
 * rows below a cutoff, and delete and clearAll remove one row or all of them.
 */
package retry.dao

import androidx.room.Room
import com.welsalia.retry.db.RetryDataBase
import com.welsalia.retry.db.entity.RetryEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RetryDaoTest {

    @Test
    fun storesListsAndRemovesEntries() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RetryDataBase::class.java).build()
        val dao = db.retryDao()
        val upload = dao.insert(RetryEntity(tag = "upload", expireTime = 100))
        dao.insert(RetryEntity(tag = "upload", expireTime = 300))
        dao.insert(RetryEntity(tag = "report", expireTime = 300))
        assertEquals(3, dao.getAll().size)
        assertEquals(listOf(100L, 300L), dao.getByTag("upload").map { it.expireTime })

        // Reusing the first row's id turns that row into a report entry, so report now has two
        // rows.
        dao.update(RetryEntity(upload, "report", 100))
        assertEquals(2, dao.getByTag("report").size)
        // A cutoff of 200 removes only the retagged row with expireTime 100; the two rows at 300
        // remain.
        dao.deleteExpired(200)
        assertEquals(listOf("upload", "report"), dao.getAll().map { it.tag })
        // single also checks that exactly one upload row is left.
        dao.delete(dao.getByTag("upload").single().id)
        assertEquals(listOf("report"), dao.getAll().map { it.tag })
        dao.clearAll()
        assertEquals(0, dao.getAll().size)
        db.close()
    }
}
