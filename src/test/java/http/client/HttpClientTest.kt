/*
 * Runs the HTTP wrapper against a JDK HttpServer on a free local port. HttpConfigurator sets the
 * base URL, a default header, HEADERS logging and a log listener, and RequestFactory builds
 * blocking calls and background transfers. Transfers run as WorkManager work, so setUp starts
 * WorkManager through the androidx.startup provider, and the tests wait with idleUntil for
 * callbacks or WorkInfo states. The server echoes the path, two headers and the body length,
 * serves 40000 bytes at /file and 404 at /missing, and delays /slow by one second.
 */
package http.client

import android.Manifest
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import app.retrofit.RetrofitInitializer
import com.rainy.http.request.TransferWorker
import com.rainy.http.response.ProgressRequestBody
import com.evvazo.shishiyu.data.net.idleUntil
import com.sun.net.httpserver.HttpServer
import httpconfig.LogLevelMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress
import java.net.SocketTimeoutException
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer

@RunWith(RobolectricTestRunner::class)
class HttpClientTest {

    /**
     * Port 0 lets the system pick a free port; base reads the real port after binding.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val base get() = "http://127.0.0.1:${server.address.port}/"
    /**
     * Lines passed to the configurator's log listener.
     */
    private val logs = mutableListOf<String>()

    @Before
    fun setUp() {
        server.createContext("/") { ex ->
            if (ex.requestURI.path == "/slow") Thread.sleep(1000)
            val body = when (ex.requestURI.path) {
                "/file" -> ByteArray(40_000) { it.toByte() }
                "/missing" -> null
                else -> ("path=${ex.requestURI.path} x=${ex.requestHeaders.getFirst("X-App")} timeout=" +
                    "${ex.requestHeaders.getFirst("Http-Read-Timeout")} length=${ex.requestBody.readBytes().size}").toByteArray()
            }
            // A length of -1 tells the JDK server to send no body, which is used for the 404;
            // otherwise the exact length is declared.
            ex.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            // Closing the response stream ends the exchange even when nothing is written.
            ex.responseBody.use { out -> body?.let { out.write(it) } }
        }
        server.start()
        val app = RuntimeEnvironment.getApplication()
        HttpConfigurator.setRequestFactory(RetrofitInitializer()).setBaseUrl(base)
            .addHeader("X-App", "shishiyu").setLogLevel(LogLevelMapper.HEADERS).addListener { logs += it }
        assertFalse(HttpConfigurator.init(app)) // 无网络权限不初始化
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        // The same configuration is accepted once INTERNET is granted on the shadow application.
        assertTrue(HttpConfigurator.init(app))
        // 应用进程启动时由清单里的 androidx.startup 入口启动 WorkManager
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun requestCarriesHeadersTimeoutsAndBaseUrl() {
        // The echo shows that the base URL was added to the relative path, the default header was
        // sent, no timeout header reached the server and the GET carried no body.
        assertEquals("path=/echo x=shishiyu timeout=null length=0", RequestFactory.get("echo").execute())
        assertTrue(logs.any { it == "X-App: shishiyu" })
        assertFalse(logs.any { it.startsWith("path=") }) // HEADERS 级别不打印响应体
        // A read timeout of 200 is below the server's one-second delay on /slow, so execute must
        // throw SocketTimeoutException.
        val slow = runCatching { RequestFactory.get("slow").setReadTimeout(200).execute() }
        assertTrue(slow.exceptionOrNull() is SocketTimeoutException)
        val other = "http://service.example:${server.address.port}/moved"
        assertTrue(RequestFactory.post(other).setBaseUrl("http://127.0.0.1").setJson("{}").execute().startsWith("path=/moved"))
    }

    @Test
    fun uploadAndDownloadReportThroughCallbacks() {
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val events = mutableListOf<String>()
        // Attaches every callback and records each event; progress is recorded as p followed by
        // its value.
        fun track(req: com.rainy.http.request.UrlRequest) = req.callbacks
            .onStart { events += "start" }.onProgress { events += "p${it.progress}" }
            .onSuccess { events += "ok ${File(it.path).length()}" }.onError { events += "error" }.onCancel { events += "cancel" }

        track(RequestFactory.newRequest(base + "file").download(File(dir, "f.bin")))
        idleUntil(5_000) { events.any { it.startsWith("ok") } }
        // Filtering to start, p100 and ok ignores how many progress events come in between, but
        // the order must still be start, full progress, then success with the 40000-byte file.
        assertEquals(listOf("start", "p100", "ok 40000"), events.filter { it == "start" || it == "p100" || it.startsWith("ok") })

        events.clear()
        val upload = File(dir, "up.bin").apply { writeBytes(ByteArray(30_000)) }
        // Uploads 30000 zero bytes; the success event reports the size of the file at the returned
        // path.
        track(RequestFactory.newRequest(base + "upload").upload(upload))
        idleUntil(5_000) { events.any { it.startsWith("ok") } }
        assertEquals(listOf("start", "p100", "ok 30000"), events.filter { it == "start" || it == "p100" || it.startsWith("ok") })

        events.clear()
        track(RequestFactory.newRequest(base + "missing").download(File(dir, "m.bin")))
        idleUntil(5_000) { "error" in events }
        // Unfiltered: a 404 gives exactly start and then error, with no progress event.
        assertEquals(listOf("start", "error"), events)

        events.clear()
        val slow = RequestFactory.newRequest(base + "slow")
        track(slow.download(File(dir, "s.bin")))
        // Cancelled right after enqueueing while the server still holds /slow, so only start and
        // cancel are reported.
        slow.cancel()
        idleUntil(5_000) { "cancel" in events }
        assertEquals(listOf("start", "cancel"), events)
    }

    @Test
    fun transfersAreWorkThatRequestFactoryObservesAndCancelsByTag() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "w.bin")
        var info: WorkInfo? = null
        // observeWork takes the id of the transfer's work request. observeForever needs no
        // lifecycle owner, and info keeps the latest WorkInfo.
        RequestFactory.observeWork(RequestFactory.newRequest(base + "file").download(file).id).observeForever { info = it }
        idleUntil(5_000) { info?.state == WorkInfo.State.SUCCEEDED }
        assertEquals(WorkInfo.State.SUCCEEDED, info?.state)
        // A finished download puts its file path in the work output under KEY_PATH.
        assertEquals(file.path, info!!.outputData.getString(TransferWorker.KEY_PATH))

        val events = mutableListOf<String>()
        val slow = RequestFactory.newRequest(base + "slow").download(File(file.parentFile, "s.bin"))
        slow.callbacks.onSuccess { events += "ok" }.onError { events += "error" }.onCancel { events += "cancel" }
        RequestFactory.observeWork(slow.id).observeForever { info = it }
        // Waits until the work is running, so the cancel hits an active transfer rather than a
        // queued one.
        idleUntil(5_000) { info?.state == WorkInfo.State.RUNNING }
        // The transfer is found by its full URL as a tag. Cancelling it reports cancel once, with
        // no error or success.
        RequestFactory.cancelByTag(base + "slow")
        idleUntil(5_000) { events.isNotEmpty() }
        assertEquals(listOf("cancel"), events)
    }

    @Test
    fun progressBodyWritesEachTimeToTheSinkItIsGiven() {
        // A body may be written more than once, for instance once by logging and once to the
        // network, so each write must send the full content to the sink it is given.
        val body = ProgressRequestBody("up", "abc".toRequestBody()) { _, _, _ -> }
        val logged = Buffer().also { body.writeTo(it) }
        val sent = Buffer().also { body.writeTo(it) }
        assertEquals(listOf("abc", "abc"), listOf(logged.readUtf8(), sent.readUtf8()))
    }
}
