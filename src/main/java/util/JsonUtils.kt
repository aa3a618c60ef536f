/*
 * Parses JSON text into the generic type given by a fastjson TypeReference.
 */
package util

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference

/** JSON 解析（fastjson） */
object JsonUtils {

    @JvmStatic
    fun <T> parseObject(text: String?, type: TypeReference<T>): T = JSON.parseObject(text, type)
}
