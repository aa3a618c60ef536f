package com.evvazo.shishiyu.data.net;

/**
 * 用于定义数据反序列化行为的接口。
 * 通过此接口，可以将响应数据进行反序列化。
 */
public interface JsonSerializer {

    /**
     * 将给定的 [content] （通常是 JSON 字符串）反序列化为指定类型的对象。
     *
     * @param content 需要反序列化的字符串内容
     * @param clazz   反序列化后的目标类类型
     * @param <T>     反序列化后的对象类型
     * @return 反序列化后的对象实例
     */
    <T> T deserialize(String content, Class<T> clazz);
}
