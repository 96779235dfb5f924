/*
 * Error code value with an optional sub-code, null when absent.
 */
package com.bribetra.dot.autocapture

data class ErrorCode(
    val code: Int,
    val subCode: Int? = null
)
