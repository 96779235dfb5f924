/*
 * Holds session identifiers and flags; the secondary constructor builds the string identifiers
 * from numeric parts.
 */
package com.dynatrace.agent.metrics

data class SessionInformationMetrics (val sessionId: String, val sessionKey: String, val newSession: Boolean, val active: Boolean, val fromCache: Boolean) {
    /**
     * For example, sId 42, sKey 7 and sSeq 3 give sessionId "42" and sessionKey "42_7-3".
     */
    constructor(sId: Long, sKey: Int, sSeq: Int, nSession: Boolean, active: Boolean, fromCache: Boolean) : this(
        sessionId = sId.toString(),
        sessionKey = "${sId}_${sKey}-${sSeq}",
        newSession = nSession,
        active = active,
        fromCache = fromCache
    )
}
