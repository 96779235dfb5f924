/*
 * Error that updateGooglePayView reports as the general Google Pay error text plus its own suffix.
 */
package sk.tb.ib.tatraandroid.cards.detail_single_multi.google_pay

class NoDeviceId : Exception()
