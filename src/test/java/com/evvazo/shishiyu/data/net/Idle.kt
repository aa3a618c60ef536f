/*
 * Polling helper for tests that wait on work from other threads, timed against the real clock
 * rather than Robolectric's.
 */
package com.evvazo.shishiyu.data.net

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * 让主线程的 Looper 反复空转（给了 [advance] 时每轮把时钟拨快这么久），直到 [condition] 成立或过了 [timeoutMillis] 毫秒。
 * 返回 [condition] 是否成立；超时不抛出，由调用处决定报错还是交给随后的断言。
 */
fun idleUntil(timeoutMillis: Long = 10_000, advance: Duration? = null, condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMillis
    val looper = shadowOf(Looper.getMainLooper())
    while (true) {
        if (advance == null) looper.idle() else looper.idleFor(advance)
        if (condition()) return true
        // Checked after the condition, so even a zero timeout gets one pass.
        if (System.currentTimeMillis() >= end) return false
        Thread.sleep(20)
    }
}
