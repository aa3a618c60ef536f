/*
 * Exercises the Koin-built WeatherApi against the stub server. It then uses a bare JDK HttpServer
 * to check that three Retrofit APIs each send the shared custom headers.
 */
package com.evvazo.shishiyu.data.net

import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import netbase.HttpHeaders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class WeatherApiTest {

    @get:Rule
    val stub = StubServerRule()

    @Test
    fun forecastsStartNowAndUnknownRegionIsAnError() = runBlocking {
        val api = GlobalContext.get().get<WeatherApi>()
        val days = api.getFifteenDayForecast("110000")
        assertEquals(15, days.size)
        // %tF formats yyyy-MM-dd, so only the calendar date of the first day is compared.
        assertEquals("%tF".format(System.currentTimeMillis()), "%tF".format(days[0].fxDate))
        assertEquals(30, api.getThirtyDayForecast("110000").size)
        val hours = api.getHourlyForecast("110000")
        // The first hour must start within the past hour.
        assertTrue(System.currentTimeMillis() - hours[0].fxTime.time in 0 until 3_600_000L)
        assertEquals("晴", hours[0].text)
        assertEquals("穿衣", api.getLifeIndices("110000")[0].shortName)
        assertTrue(api.getWeatherIndices("110000").lifeIndexList.isNotEmpty())
        val error = runCatching { api.getAirQuality("999999") }.exceptionOrNull()
        // A non-2xx reply surfaces from the suspend call as Retrofit's HttpException.
        assertEquals(404, (error as HttpException).code())
    }

    @Test
    fun everyApiSendsTheCustomHeaders() = runBlocking {
        val seen = ArrayList<String?>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Records the header of every request and answers 404 with no body; -1 means no
            // response body.
            createContext("/") { ex -> seen += ex.requestHeaders.getFirst("X-Channel"); ex.sendResponseHeaders(404, -1); ex.close() }
            start()
        }
        HttpHeaders.customHeaders["X-Channel"] = "test"
        // Points the app's server address at this server instead of the stub.
        System.setProperty(NetConstants.SERVER_PROPERTY, "http://127.0.0.1:${server.address.port}")
        val factory = GlobalContext.get().get<RetrofitFactory>()
        // The 404s make each call throw; only the recorded headers matter.
        runCatching { factory.weatherApi.getAirQuality("110000") }
        runCatching { factory.videoApi.typeList() }
        runCatching { factory.ringApi.hotList() }
        // Cleanup runs before the assertion, so a failure cannot leave the global header or the
        // server behind.
        HttpHeaders.customHeaders.clear()
        server.stop(0)
        assertEquals(listOf("test", "test", "test"), seen)
    }
}
