/*
 * Migrates a JSON row string by parsing it, dropping one field if present, and serializing it
 * again.
 */
package db.upgrade

import org.json.JSONException
import org.json.JSONObject

class RemoveFieldOp(fieldName: String) : TableOp(fieldName) {
    @Throws(JSONException::class)
    override fun migrate(oldVersionData:String):String {
        val json = JSONObject(oldVersionData)
        json.remove(fieldName)
        return json.toString()
    }
}
