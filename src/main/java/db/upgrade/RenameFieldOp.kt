package db.upgrade

import org.json.JSONException
import org.json.JSONObject

class RenameFieldOp(fieldName: String, val newName: String) : TableOp(fieldName) {
    @Throws(JSONException::class)
    override fun migrate(oldVersionData:String):String {
        val str = JSONObject(oldVersionData)
        val mValue = str.opt(fieldName)
        str.remove(fieldName)
        str.put(newName,mValue)
        return str.toString()
    }
}
