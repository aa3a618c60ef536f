/*
 * Checks that parseResponse unwraps the data object of a code/msg/data envelope into the class
 * passed to ResponseHandler.
 */
package com.evvazo.shishiyu.data.net

import org.junit.Assert.assertEquals
import org.junit.Test

class ResponseHandlerTest {

    class City {
        var code: String? = null
        var name: String? = null
    }

    @Test
    fun dataIsParsedAsTheGivenType() {
        val city = ResponseHandler<City>(null, City::class.java)
            .parseResponse("""{"code":200,"msg":"","data":{"code":"110000","name":"北京"}}""")
        assertEquals("北京", city.name)
    }
}
