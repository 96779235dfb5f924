/*
 * Defines three agreement states: accepted, declined, or not yet seen.
 */
package sk.tb.ib.tatraandroid.skin

enum class AgreementStatus {
    ACCEPTED,
    DECLINED,
    NOT_SEEN,
}
