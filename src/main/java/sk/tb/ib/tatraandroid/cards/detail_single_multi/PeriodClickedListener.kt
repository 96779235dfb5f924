/*
 * Declares an empty interface with no members, so implementing it adds no obligations.
 */
package sk.tb.ib.tatraandroid.cards.detail_single_multi

interface PeriodClickedListener
