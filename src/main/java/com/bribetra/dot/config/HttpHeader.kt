/*
 * Pairs one header name with its value, and prints as an empty string.
 */
package com.bribetra.dot.config

data class HttpHeader(val name: String, val value: String) {

    override fun toString(): String = ""
}
