/*
 * Holds one progress update for a request: the percent, the bytes sent so far and the total bytes.
 */
package com.rainy.http.response

import java.util.UUID

data class ProgressResult(
    var id: UUID,
    var progress: Int = 0,
    var currentSize: Long = 0,
    var totalSize: Long = 0
)
