/*
 * Status-code predicates for OkHttp responses.
 */
@file:JvmName("ResponseResultKt")

package com.dynatrace.agent.communication.network.response

import okhttp3.Response

internal fun Response.isOk() = code == 200

internal fun Response.isMethodNotAllowed() = code == 405

/**
 * Any code outside this set counts as unexpected, for example 404 or 502.
 */
internal fun Response.isUnexpectedStatus() = listOf(200, 503, 500, 411, 413, 403, 400, 429, 405).none { it == code }

/**
 * 405 is in the expected set but is still retriable through isMethodNotAllowed.
 */
internal fun Response.isRetriable() = isMethodNotAllowed() || isUnexpectedStatus()

internal fun Response.isTooManyRequests() = code == 429
