package com.evvazo.shishiyu.data.net;

import com.google.gson.Gson;

/**
 * 使用 Gson 进行 JSON 反序列化的实现类。
 * 实现了 `JsonSerializer` 接口，提供具体的反序列化逻辑。
 */
public class GsonSerializer implements JsonSerializer {

    public Gson gson = new Gson();

    /**
     * 将 JSON 字符串反序列化为指定的类对象
     *
     * @param content JSON 字符串，表示待反序列化的数据
     * @param clazz   目标类，定义反序列化后的对象类型
     * @param <T>     反序列化后的对象类型
     * @return 返回反序列化的对象
     */
    @Override
    public <T> T deserialize(String content, Class<T> clazz) {
        // Gson returns null for null or empty content, so callers get null here rather than an
        // exception.
        return gson.fromJson(content, clazz);
    }
}
