package com.welsalia.database

import config.DatabaseConfig
import config.DatabaseConfigBuilder

object DefaultConfigFactory : () -> DatabaseConfig {
    override fun invoke(): DatabaseConfig {
        return DatabaseConfigBuilder().build()
    }
}
