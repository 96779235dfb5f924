/*
 * Enumerates three tab constants, OPTIONS, DETAILS and BENEFITS, whose ordinals run 0 to 2.
 */
package sk.tb.ib.tatraandroid.cards.detail_single_multi

enum class DebitCardTabs {
    OPTIONS,
    DETAILS,
    BENEFITS,
}
