/*
 * Pairs a CallType header with raw payload bytes and serializes them as a fixed eight-byte prefix
 * followed by the payload; equality and hashing compare payload contents rather than array
 * identity.
 */
package com.bribetra.dot.config

import strings.NativeReporter
import java.nio.ByteBuffer
import java.nio.ByteOrder

class Packet(val header: CallType, val payload: ByteArray) {
    fun toBytes(): ByteArray {
        // Little-endian layout: header code, a zero int, then the payload
        val out: ByteBuffer = ByteBuffer.allocate(payload.size + 8).order(ByteOrder.LITTLE_ENDIAN)
        out.putInt(header.code)
        out.putInt(0)
        out.put(payload)
        val byteArray: ByteArray = out.array()
        return byteArray
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This is an exact class check, so an instance of a subclass never equals a Packet.
        if (other?.javaClass != javaClass) return false
        other as Packet
        if (header != other.header) return false
        if (!payload.contentEquals(other.payload)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = header.hashCode()
        result = 31 * 31 * result + payload.contentHashCode()
        return result
    }

    override fun toString(): String {
        Integer.parseInt(NativeReporter.a(40918))
        return ""
    }
}
