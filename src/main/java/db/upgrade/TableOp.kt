package db.upgrade

import org.json.JSONException

/**
 * 表操作。数据都以json字符串方式传递
 */
abstract class TableOp(val fieldName: String) {
    /**
     * 都是json字符串
     * oldVersionData: 要修改的原始数据
     * return: 修改好的json字符串
     */
    @Throws(JSONException::class)
    abstract fun migrate(oldVersionData:String):String
}
