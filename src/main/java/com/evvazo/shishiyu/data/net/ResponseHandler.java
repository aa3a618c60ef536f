/*
 * Parses a JSON envelope string into ApiResponse<T>, using the data type given at construction,
 * then picks out the data by the envelope's code. Code 200 returns the data and 401 calls
 * onUnauthorized. Any other code yields null, and parseResponseWithCallback also hands the message
 * to a failure consumer in that case. handleResult applies the same code branching to a response
 * that is already parsed, with no callback.
 */
package com.evvazo.shishiyu.data.net;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.Type;
import java.util.function.Consumer;

import v7.LogTags;

import util.JsonUtils;

/**
 * 处理 API 响应并解析数据的工具类
 *
 * @param <T> 响应数据的类型
 */
public class ResponseHandler<T> {

    public Context context;

    /** 响应数据 T 的实际类型，解析时代入 ApiResponse 的 data */
    private final Type dataType;

    /**
     * The one-argument form passes Object.class, so the data field is not bound to any particular
     * bean class.
     */
    public ResponseHandler(Context context) {
        this(context, Object.class);
    }

    public ResponseHandler(Context context, Type dataType) {
        this.context = context;
        this.dataType = dataType;
    }

    /**
     * 处理响应的主要方法，解析响应数据
     *
     * @param response 原始的 JSON 响应字符串
     * @return 解析后的数据对象，若出现错误则返回 null
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public T parseResponse(String response) {
        // parseResponse delegates to the callback variant with a consumer that only builds a
        // string, so the caller learns of a failure only through the null return.
        return parseResponseWithCallback(response, msg -> {
            String tag = LogTags.TAG;
            String message = "accept: " + msg;
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public T parseResponseWithCallback(String response, Consumer<String> onFailure) {
        // The anonymous TypeReference subclass gets dataType as the actual argument for T, which
        // lets the parser see past erasure: for example, with AppOss.class the data field is
        // parsed as AppOss.
        ApiResponse<T> apiResponse = JsonUtils.parseObject(response, new TypeReference<ApiResponse<T>>(dataType) {
        });

        // Only code 200 returns data; for example {"code":500,"msg":"x"} passes "x" to onFailure
        // and then falls through to return null.
        if (apiResponse.getCode() == 401) {
            // 处理未授权的情况
            String tag = LogTags.TAG;
            String message = "accept: " + apiResponse.getMsg();
            onUnauthorized();
        } else if (apiResponse.getCode() == 200) {
            // 处理成功的响应
            return apiResponse.getData();
        } else if (apiResponse.getCode() == 500) {
            // 处理服务器内部错误
            String tag = LogTags.TAG;
            onFailure.accept(apiResponse.getMsg());
        } else {
            // 其他错误
            onFailure.accept(apiResponse.getMsg());
        }
        // Reached for every code except 200, including 401 after onUnauthorized has run.
        return null;
    }



    /**
     * 处理未授权的情况
     */
    public final void onUnauthorized() {

    }

    /**
     * 处理已解析的响应，返回其中的数据
     *
     * @param apiResponse 已解析的响应
     * @return 响应中的数据，若出现错误则返回 null
     */
    public T handleResult(ApiResponse<T> apiResponse) {


        // Same branching as parseResponseWithCallback but on an already parsed response and with
        // no failure consumer, so every code except 200 only yields null.
        if (apiResponse.getCode() == 401) {
            // 处理未授权的情况
            onUnauthorized();
        } else if (apiResponse.getCode() == 200) {
            // 处理成功的响应
            return apiResponse.getData();
        } else if (apiResponse.getCode() == 500) {
            // 处理服务器内部错误
            if (apiResponse.getMsg() == null || apiResponse.getMsg().isEmpty()) {
                String tag = LogTags.TAG;
            } else {
                String tag = LogTags.TAG;
                String message = "accept: " + apiResponse.getMsg();
            }
        } else {
            // 其他错误

            String tag = LogTags.TAG;
            String message = "accept: " + apiResponse.getMsg();
        }
        return null;
    }
}
