/*
 * Enumerates three tab constants, OPTIONS, OVERVIEW and BENEFITS, whose ordinals run 0 to 2.
 */
package sk.tb.ib.tatraandroid.cards.detail_single_multi

enum class CreditCardTabs {
    OPTIONS,
    OVERVIEW,
    BENEFITS,
}
