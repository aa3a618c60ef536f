/*
 * Error codes for database failures, holding a single constant.
 */
package com.welsalia.database.exception

enum class AhzyDataBaseExceptionCode {
    /** 远端数据的库版本高于本地，需升级应用 */
    APP_NEED_UPGRADE
}
