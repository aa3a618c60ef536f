/*
 * Builds the OkHttp client and the two Gson-backed Retrofit instances that ApiService turns into
 * service proxies. The two Retrofit factories differ only in base URL, and both take the client as
 * a parameter, so one client could serve both.
 */
package com.evvazo.shishiyu.data.net

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit


object NetworkModule {

    fun createOkHttpClient(): OkHttpClient {
        // Connecting may take up to 30 seconds, while a read or write that stalls for more than 10
        // seconds fails with a timeout exception.
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    fun createRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(NetConstants.url("http://news.example/"))
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()
    }


    /**
     * Same setup as createRetrofit but with the other base URL; ApiService.getAppService is its
     * caller.
     */
    fun createAppRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(NetConstants.url("https://service.example/"))
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()
    }
}
