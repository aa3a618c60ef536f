/*
 * Extends BaseRetrofitClient to configure OkHttp for the app's service calls, and exposes typed
 * API proxies as properties. configOkHttpClient adds TLS helpers when the configured scheme is
 * https, then a header interceptor, then a logging interceptor whose level follows the
 * application's debug flag. genRetrofitClients sets millisecond timeouts, then applies that
 * configuration, then applies configRetrofit from the base class. Each property getter builds a
 * new client and proxy on every access, so reading a property twice gives two separate clients.
 */
package com.evvazo.shishiyu.data.net

import android.app.Application
import com.welsalia.common.AhzyApplication
import com.welsalia.common.net.AhzyApi
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit
import netbase.BaseRetrofitClient
import netbase.HttpHeaders
import netbase.NetConfig
import netbase.SslUtils
import netext.genRetrofitClient
import net.landevex.HeaderInterceptor

class RetrofitFactory constructor(
    private val gson: Gson
) : BaseRetrofitClient() {

    override fun configOkHttpClient(builder: OkHttpClient.Builder) {
        // The comparison is case-sensitive, so only the exact lowercase value enables the custom
        // hostname verifier and socket factory.
        if ("https" == NetConfig.scheme) {
            builder.hostnameVerifier(SslUtils.createHostnameVerifier())
            builder.sslSocketFactory(SslUtils.createSslSocketFactory(), SslUtils.createTrustManager())
        }
        // Added before the logging interceptor, so the requests that get logged already carry the
        // custom headers.
        builder.addInterceptor(HeaderInterceptor.createHeaderInterceptor(HttpHeaders.customHeaders))

        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // Resolves the Application from Koin and casts it to AhzyApplication; the cast throws if
        // the registered Application is another type. BODY logs full requests and responses when
        // isDebug is true, and NONE turns logging off.
        httpLoggingInterceptor
            .setLevel(
                if ((KoinJavaComponent.inject<Application>(Application::class.java).value as AhzyApplication).isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            )
        builder.addInterceptor(httpLoggingInterceptor)
    }



    /**
     * Timeouts are in milliseconds and default to 10 seconds each; for example, connectTimeout =
     * 30_000 gives 30 seconds. configOkHttpClient runs after the timeouts are set and works on the
     * same builder. configRetrofit is applied before build.
     */
    fun genRetrofitClients(
        baseUrl: String,
        connectTimeout: Long = 10_000,
        readTimeout: Long = 10_000,
        writeTimeout: Long = 10_000
    ): Retrofit {
        val builder = Retrofit.Builder()
        builder.baseUrl(baseUrl)
        val client = OkHttpClient.Builder()
        with(client) {
            connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            readTimeout(readTimeout, TimeUnit.MILLISECONDS)
            writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
            configOkHttpClient(this)
        }
        builder.client(client.build())
        configRetrofit(builder)
        return builder.build()
    }

     val ahzyApi: AhzyApi
        get() {
            return genRetrofitClients(getBaseUrl()).create(AhzyApi::class.java)
        }

     val ringApi: RingApi
        get() {
            return genRetrofitClients(getBaseUrl()).create(RingApi::class.java)
        }

    val weatherApi: WeatherApi
        get() {
            // Unlike the other properties, this uses the genRetrofitClient extension with a fixed
            // base URL rather than genRetrofitClients with getBaseUrl.
            return genRetrofitClient(NetConstants.url("https://service.example/")).create(WeatherApi::class.java)
        }

     val videoApi: VideoApi
        get() {
            return genRetrofitClients(getBaseUrl()).create(VideoApi::class.java)
        }



    val ringBackApi: RingBackApi
        get() {
            return genRetrofitClients(getBaseUrl()).create(RingBackApi::class.java)
        }

}
