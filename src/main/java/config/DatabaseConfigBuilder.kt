/*
 * The remoteSyncToLocal lambda ignores all three arguments and always returns false.
 */
package config

import com.welsalia.database.AhzyDataBaseConfig

/** 默认数据库配置：远端数据不写回本地表 */
class DatabaseConfigBuilder {
    fun build(): AhzyDataBaseConfig = AhzyDataBaseConfig(remoteSyncToLocal = { _, _, _ -> false })
}
