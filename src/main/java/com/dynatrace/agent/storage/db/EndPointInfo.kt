/*
 * Pairs an endpoint URL with its key as one immutable value.
 */
package com.dynatrace.agent.storage.db

data class EndPointInfo(
    val url: String,
    val key: String,
)
