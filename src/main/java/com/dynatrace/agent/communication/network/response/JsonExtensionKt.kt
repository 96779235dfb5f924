/*
 * Lenient readers for org.json objects that return null instead of throwing when a key is missing
 * or its value cannot be converted. Numbers of any type are narrowed, and numeric strings are
 * parsed as Double and then truncated.
 */
@file:JvmName("JsonExtensionKt")

package com.dynatrace.agent.communication.network.response

import org.json.JSONObject

internal fun JSONObject.getIntOrNull(key: String): Int? =
    opt(key).toIntOrNull()

internal fun JSONObject.getLongOrNull(key: String): Long? =
    opt(key).toLongOrNull()

internal fun JSONObject.getStringOrNull(key: String): String? =
    opt(key).toStringOrNull()

private fun Any?.toIntOrNull(): Int? =
    when (this) {
        is Int -> {
            this
        }

        is Number -> {
            toInt()
        }

        is String -> {
            try {
                // "3.9" gives 3 and "1e3" gives 1000; Double.toInt saturates, so "1e12" gives
                // Int.MAX_VALUE.
                toDouble().toInt()
            } catch (e: NumberFormatException) {
                null
            }
        }

        else -> {
            null
        }
    }

private fun Any?.toLongOrNull(): Long? =
    when (this) {
        is Long -> {
            this
        }

        is Number -> {
            toLong()
        }

        is String -> {
            try {
                toDouble().toLong()
            } catch (e: NumberFormatException) {
                null
            }
        }

        else -> {
            null
        }
    }

private fun Any?.toStringOrNull(): String? =
    when (this) {
        is String -> {
            this
        }

        // A JSON null is JSONObject.NULL rather than Kotlin null, so it takes the else branch and
        // yields the text "null".
        null -> {
            null
        }

        else -> {
            this.toString()
        }
    }
