/*
 * Declares an exception type with no message or cause of its own.
 */
package sk.tb.ib.tatraandroid.cards.detail_single_multi.google_pay

class Unknown : java.lang.Exception()
