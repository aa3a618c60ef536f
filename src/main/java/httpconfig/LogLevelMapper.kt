/*
 * Integer log levels for annotated parameters or properties, mapped to OkHttp logging levels; the
 * annotation is kept only in source, so nothing checks the values at runtime.
 */
package httpconfig

import okhttp3.logging.HttpLoggingInterceptor

/**
 * 网络日志级别（整数）：[NONE] 不打印，[BASIC] 请求行与响应行，[HEADERS] 加请求头，[BODY] 加请求体
 */
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
annotation class LogLevelMapper {
    companion object {
        const val NONE = 1
        const val BASIC = 2
        const val HEADERS = 3
        const val BODY = 4

        /**
         * Any value outside 2..4 maps to Level.NONE, including NONE itself (1) and 0; for example,
         * 4 gives BODY.
         */
        fun toLevel(level: Int): HttpLoggingInterceptor.Level = when (level) {
            BASIC -> HttpLoggingInterceptor.Level.BASIC
            HEADERS -> HttpLoggingInterceptor.Level.HEADERS
            BODY -> HttpLoggingInterceptor.Level.BODY
            else -> HttpLoggingInterceptor.Level.NONE
        }
    }
}
