/*
 * Attempt number and optional reason that addRetryParams adds to request URLs.
 */
package com.dynatrace.agent.communication.network.model

internal data class RetryInfo(val attempt: Int, val reason: String?)
