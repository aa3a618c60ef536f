/*
 * The three row operations used when remote data is written to a local table.
 */
package com.welsalia.database.sync

/** 远端数据写回本地表的方式 */
enum class RemoteSyncToLocalMode {
    INSERT, UPDATE, DELETE
}
