/*
 * Keeps an in-memory, time-stamped history of requests, responses, cookie counts, notifications
 * and deeplinks. It builds a BadSessionStateException from that history. Every method is
 * synchronized on the object, so adds and snapshots do not overlap.
 */
package sk.tb.ib.tatraandroid.temp

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import strings.E

/**
 * One formatter shared by all five record types' toString.
 */
val dateFormat = SimpleDateFormat(E.a(66219), Locale.ENGLISH)

object HelloRequestHistoryService {

    // The list only grows, in call order; nothing here removes entries.
    private val history: MutableList<Record> = ArrayList()

    // Hands over a snapshot copy of the list.
    @Synchronized
    fun createBadSessionStateException(
        reason: String,
    ): BadSessionStateException = BadSessionStateException(ArrayList(history), reason)

    // Each add stamps the record with the current time and returns the result of ArrayList.add,
    // which is true.
    @Synchronized
    fun addRequest(
        url: String,
    ): Boolean = history.add(RequestRecord(url, Date()))

    @Synchronized
    fun addResponse(
        url: String,
        statusCode: Int,
    ): Boolean = history.add(ResponseRecord(url, Date(), statusCode))

    @Synchronized
    fun addEmptyCookies(
        host: String,
        cookieCount: Int,
    ): Boolean = history.add(EmptyCookiesRecord(host, cookieCount, Date()))

    @Synchronized
    fun addNotification(
        text: String,
    ): Boolean {
        return history.add(NotificationTypeRecord(text, Date()))
    }

    @Synchronized
    fun addDeeplink(
        link: String,
    ): Boolean {
        return history.add(DeeplinkTypeRecord(link, Date()))
    }
}
