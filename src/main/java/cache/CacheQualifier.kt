package cache

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/** Koin 中视频播放缓存（SimpleCache）的限定名 */
fun cacheQualifier(): Qualifier = named("video_cache")
