/*
 * Waits autoSyncToRemoteInterval milliseconds, then uploads pending changes once through
 * RemoteSyncManager, logging rather than rethrowing any failure.
 */
package com.welsalia.database

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import logging.Logger

class SyncToRemoteJob(private val config: AhzyDataBaseConfig) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The default 10000L gives a ten-second pause before the upload.
        delay(config.autoSyncToRemoteInterval)
        try {
            RemoteSyncManager.uploadPendingChanges()
        } catch (e: Throwable) {
            Logger.error("syncToRemote fail: ${e.stackTraceToString()}")
        }
    }
}
