/*
 * Pairs a request UUID with the Throwable handed to onError callbacks.
 */
package com.rainy.http.response

import java.util.UUID

data class ErrorResult(var id: UUID, val throwable: Throwable)
