/*
 * Each call returns a new AhzyDataBaseConfig built by a fresh DatabaseConfigBuilder.
 */
package com.welsalia.database

import com.welsalia.database.AhzyDataBaseConfig as DatabaseConfig
import config.DatabaseConfigBuilder

object DefaultConfigFactory : () -> DatabaseConfig {
    override fun invoke(): DatabaseConfig {
        return DatabaseConfigBuilder().build()
    }
}
