/*
 * Declares a class with no members and no constructor parameters.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

class PaymentCommitFinishedWOAuthError
