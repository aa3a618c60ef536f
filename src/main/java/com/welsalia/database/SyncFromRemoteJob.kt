/*
 * Repeatedly waits autoSyncFromRemoteInterval milliseconds, then calls RemoteSyncManager.syncAll;
 * the loop has no exit condition and stops only when cancellation interrupts the delay.
 */
package com.welsalia.database

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import logging.Logger

class SyncFromRemoteJob(private val config: AhzyDataBaseConfig) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            delay(config.autoSyncFromRemoteInterval)
            try {
                RemoteSyncManager.syncAll()
            } catch (e: Throwable) {
                Logger.error("syncFromRemote fail: ${e.stackTraceToString()}")
            }
        }
    }
}
