/*
 * Migrates a JSON row string by setting one field to a default value, overwriting any existing
 * value.
 */
package db.upgrade

import org.json.JSONException
import org.json.JSONObject

class AddFieldOp(
    fieldName: String,
    val defaultValue: Any?,
) : TableOp(fieldName) {
    @Throws(JSONException::class)
    override fun migrate(oldVersionData:String):String {
        if (defaultValue != null) {
            val json = JSONObject(oldVersionData)
            //追加字段会覆盖原有的
            json.put(fieldName, defaultValue)
            return json.toString()
        }
        // A null default returns the input as is, without reparsing it.
        return oldVersionData
    }
}
