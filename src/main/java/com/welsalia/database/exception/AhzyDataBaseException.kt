package com.welsalia.database.exception

class AhzyDataBaseException(val code: AhzyDataBaseExceptionCode, massage: String) : Exception(massage)
