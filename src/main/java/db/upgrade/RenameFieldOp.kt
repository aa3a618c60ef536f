/*
 * Renames one field in a JSON row string, keeping its value.
 */
package db.upgrade

import org.json.JSONException
import org.json.JSONObject

class RenameFieldOp(fieldName: String, val newName: String) : TableOp(fieldName) {
    @Throws(JSONException::class)
    override fun migrate(oldVersionData:String):String {
        val json = JSONObject(oldVersionData)
        val value = json.opt(fieldName)
        json.remove(fieldName)
        // If the old key was missing, value is null and put removes newName.
        json.put(newName,value)
        return json.toString()
    }
}
