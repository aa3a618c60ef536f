package com.evvazo.shishiyu.data.net;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import b7.ResponseCallback;

import okhttp3.Response;

/**
 * 支持序列化的网络请求抽象类
 *
 * @param <T>  返回值的泛型类型
 */
public abstract class SerializingResponseConverter<T> extends ResponseCallback<T> {

    public JsonSerializer serializer;  // 序列化接口实例

    /**
     * 构造函数，允许传入 JsonSerializer 实现类。
     *
     * @param serializer 用于反序列化的实现类
     */
    public SerializingResponseConverter(JsonSerializer serializer) {
        this.serializer = serializer;
    }

    /**
     * 将 HTTP 响应转换为 T 类型的对象。
     *
     * @param response HTTP 响应对象
     * @param id       请求的唯一标识
     * @return 返回解析后的 T 类型数据
     * @throws IOException 如果响应解析失败会抛出异常
     */
    @Override
    public T parseNetworkResponse(Response response, int id) throws IOException {
        // 获取响应体的字符串内容
        String responseBody = response.body().string();

        // 获取泛型类型
        Type genericType = ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];

        // 根据泛型类型解析数据
        Class<T> clazz = (Class<T>) genericType;

        // 如果是字符串，直接返回，否则用 JsonSerializer 进行反序列化
        if (clazz == String.class) {
            // When T is String the raw body is returned unparsed. string() has already consumed
            // the body, so it cannot be read again.
            return (T) responseBody;
        } else {
            // Reaching here requires a direct subclass with a plain class argument, e.g.
            // SerializingResponseConverter<AppOssEntity>. A generic argument such as List<X> fails
            // the Class cast above.
            return serializer.deserialize(responseBody, clazz);
        }
    }
}
