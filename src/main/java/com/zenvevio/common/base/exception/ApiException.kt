package com.zenvevio.common.base.exception

/**
 * A reply of the server whose business code is not success; message is the server's.
 */
class ApiException(val code: String?, message: String?) : RuntimeException(message)
