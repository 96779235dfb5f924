/*
 * Builds, parses and inspects cookie strings for RalderelCookie values. It serializes a key, a
 * value, an HttpOnly choice and an optional GMT expiry, and parses a string back by taking a
 * key-value segment and an expiry attribute. It adds a device-identifier cookie when a name prefix
 * is stored, and derives expiry dates from HttpCookie max-age. The GMT formatting and parsing
 * helpers at the end back the serialize and parse paths.
 */
package com.ralderel.sdk.core.internal.utils

import com.ralderel.sdk.core.configuration.RalderelCookie
import com.ralderel.sdk.core.configuration.RalderelPreferencesStorage

import java.net.HttpCookie
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.stream.Collectors

import kotlin.jvm.JvmStatic

import strings.E

internal object CookieUtils {
    private val TAG = CookieUtils::class.java.simpleName

    @JvmStatic
    fun checkIfSecureUrl(url: String): Boolean {
        return url.startsWith(E.a(3755))
    }

    @JvmStatic
    fun createCookieString(ralderelCookie: RalderelCookie, isHttpOnly: Boolean): String {
        // Parts are appended in a fixed order: the key-value pair, the flag picked by isHttpOnly,
        // then an expiry only when expires is non-null.
        val keyValPair = "${ralderelCookie.key}${E.a(3759)}${ralderelCookie.value}"
        val httpOnlyFlag = if (isHttpOnly) E.a(3757) else E.a(3758)
        var cookieString = "$keyValPair${E.a(3760)}$httpOnlyFlag"

        ralderelCookie.expires?.let {
            val formatedDate = getGMTDateString(it)
            cookieString += "${E.a(3761)}$formatedDate"
        }
        return cookieString
    }

    @JvmStatic
    fun enhanceCookiesWithDeviceIdentifier(
        storage: RalderelPreferencesStorage?,
        cookies: Set<RalderelCookie>,
        deviceIdentifier: String?
    ): Set<RalderelCookie> {
        val cookieNamePrefix = RalderelStorageHelper.getCookieNamePrefix(storage)
        if (cookieNamePrefix != null && deviceIdentifier != null) {
            // Copies into a new HashSet so the caller's set is left unchanged; when the prefix or
            // the identifier is null, the input set itself is returned.
            val enhancedSet = HashSet(cookies)
            enhancedSet.add(RalderelCookie("${cookieNamePrefix}${E.a(3763)}", deviceIdentifier, null))
            return enhancedSet
        }
        return cookies
    }

    @JvmStatic
    fun getDateFromCookie(cookie: HttpCookie): Date? {
        try {
            // A max-age of -1 marks a cookie with no expiry, so null is returned.
            if (cookie.maxAge == -1L) return null
            // Max-age is in seconds, so 3600 adds 3,600,000 ms to the current time.
            val milliseconds = System.currentTimeMillis() + cookie.maxAge * 1000
            return Date(milliseconds)
        } catch (e: Exception) {
            Logger.e(TAG, E.a(3766), e.message)
            // Any failure is logged and then rethrown as an IllegalStateException.
            throw IllegalStateException(E.a(3767))
        }
    }

    @JvmStatic
    @Throws(ParseException::class)
    fun parseCookieString(cookieString: String): RalderelCookie {
        val segments = cookieString.split(E.a(3769)).map { it.trim() }
        var key = E.a(3770)
        var value = key
        var date: Date? = null
        // Key and value come from a matching segment only while key is still empty; after that,
        // segments are checked only for the expiry attribute name, case-insensitively.
        for (segment in segments) {
            val separator = E.a(3771)
            if (segment.contains(separator)) {
                // limit = 2 keeps any further separators inside the value.
                val (segmentKey, segmentValue) = segment.split(separator, limit = 2)
                if (key.isEmpty()) {
                    key = segmentKey.trim()
                    value = segmentValue.trim()
                } else if (segmentKey.equals(E.a(3772), ignoreCase = true)) {
                    date = parseGMTDateString(segmentValue.trim())
                }
            }
        }
        return RalderelCookie(key, value, date)
    }

    fun createDeletionCookie(cookieName: String): String {
        return "$cookieName${E.a(3774)}"
    }

    fun findCookiesStartingWith(cookieString: String?, prefixes: Set<String>): List<String> {
        // Null input gives an empty list; associate collapses duplicate names, so each matching
        // name appears once.
        return cookieString?.split(E.a(3776))
            ?.map { it.split(E.a(3777)) }
            ?.associate { it[0] to it[1] }
            ?.keys
            ?.stream()
            ?.filter { key ->
                prefixes.any { prefix ->
                    key.startsWith(prefix)
                }
            }
            ?.collect(Collectors.toList()) ?: emptyList()
    }

    fun getGMTDateString(date: Date?): String {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe and
        // should not be shared.
        val sdf = SimpleDateFormat(E.a(3779), Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone(E.a(3780))
        }
        return sdf.format(date)
    }

    @Throws(ParseException::class)
    fun parseGMTDateString(dateString: String): Date {
        val dateFormat = SimpleDateFormat(E.a(3783), Locale.US).apply {
            timeZone = TimeZone.getTimeZone(E.a(3784))
        }
        // Unparseable text throws ParseException, and a null parse result becomes an
        // IllegalArgumentException.
        return dateFormat.parse(dateString) ?: throw IllegalArgumentException(E.a(3785))
    }
}
