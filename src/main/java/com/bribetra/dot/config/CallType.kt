package com.bribetra.dot.config

/**
 * Request kinds of the SDK core's native entry point; [code] leads each packet (see Packet).
 */
enum class CallType(val code: Int) {
    CHALLENGE(0),
    VERIFY(1)
}
