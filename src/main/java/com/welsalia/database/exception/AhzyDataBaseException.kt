/*
 * An Exception that carries an AhzyDataBaseExceptionCode beside its message.
 */
package com.welsalia.database.exception

class AhzyDataBaseException(val code: AhzyDataBaseExceptionCode, message: String) : Exception(message)
