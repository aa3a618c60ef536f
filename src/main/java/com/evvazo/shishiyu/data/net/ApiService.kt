/*
 * Declares the Retrofit call for a random headline, plus two factory methods that build a service
 * instance against one of NetworkModule's two Retrofit configurations.
 */
package com.evvazo.shishiyu.data.net

import com.evvazo.shishiyu.data.bean.Result
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {
    @GET("srv/headlines/random")
    suspend fun getRandomHeadline(@Query("typeId") typeId: Int): Result


    companion object {
        /**
         * Each call builds a new OkHttpClient and Retrofit, so calling it twice yields two
         * separate clients.
         */
        fun getService(): ApiService {
            return NetworkModule.createRetrofit(NetworkModule.createOkHttpClient())
                .create(ApiService::class.java)
        }

        fun getAppService(): ApiService {
            return NetworkModule.createAppRetrofit(NetworkModule.createOkHttpClient())
                .create(ApiService::class.java)
        }
    }
}
