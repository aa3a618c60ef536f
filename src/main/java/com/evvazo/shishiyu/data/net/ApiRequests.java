package com.evvazo.shishiyu.data.net;

import okhttp3.MediaType;

import a7.GetRequestBuilder;

import a7.PostRequestBuilder;

import z6.HttpClient;

/**
 * 提供基础的网络请求方法
 */
public class ApiRequests {

    /**
     * GET 请求
     *
     * @param url   请求 URL
     * @param token 用户认证 Token
     * @return GetRequestBuilder
     */
    public static GetRequestBuilder createGetRequest(String url, String token) {
        // The token becomes the Authorization header value exactly as given; no scheme prefix is
        // added here.
        return HttpClient.get()
                .url(url)
                .addHeader("Authorization", token); // 添加认证头
    }

    /**
     * POST 请求
     *
     * @param url   请求 URL
     * @param token 用户认证 Token
     * @return PostRequestBuilder
     */
    public static PostRequestBuilder createPostRequest(String url, String token) {
        // The content type is fixed to JSON in UTF-8, so the body set on the builder must be JSON.
        return HttpClient.postString()
                .url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("Authorization", token); // 添加认证头
    }
}
