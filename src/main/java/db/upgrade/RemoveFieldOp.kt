package db.upgrade

import org.json.JSONException
import org.json.JSONObject

class RemoveFieldOp(fieldName: String) : TableOp(fieldName) {
    @Throws(JSONException::class)
    override fun migrate(oldVersionData:String):String {
        val str = JSONObject(oldVersionData)
        str.remove(fieldName)
        return str.toString()
    }
}
