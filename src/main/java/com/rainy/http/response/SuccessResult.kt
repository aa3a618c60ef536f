/*
 * Pairs a request UUID with the path string given to success callbacks.
 */
package com.rainy.http.response

import java.util.UUID

data class SuccessResult(var id: UUID, val path: String)
