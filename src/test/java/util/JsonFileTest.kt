/*
 * Checks the Gson file helpers in a temporary folder: a missing file reads as null, and a written
 * list of notes reads back equal, both by reified type and by an explicit TypeToken type.
 */
package util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class JsonFileTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * A data class, so assertEquals compares notes by their id and tags.
     */
    data class Note(val id: Int, val tags: List<String>)

    @Test
    fun writesAnObjectAndReadsItBack() {
        val gson = Gson()
        val file = folder.root.resolve("notes.json")
        assertNull(gson.readJsonOrNull<List<Note>>(file))
        gson.writeJson(listOf(Note(1, listOf("晴"))), file)
        assertEquals(listOf(Note(1, listOf("晴"))), gson.readJsonOrNull<List<Note>>(file))
        assertEquals(Note(1, listOf("晴")), gson.readJson<List<Note>>(file, TypeToken.getParameterized(List::class.java, Note::class.java).type)?.first())
    }
}
