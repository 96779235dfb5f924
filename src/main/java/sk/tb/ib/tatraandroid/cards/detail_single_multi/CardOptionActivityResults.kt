package sk.tb.ib.tatraandroid.cards.detail_single_multi

/**
 * The screens that the card options open for a result; requestCode brings the result back to
 * handleCardOptionResult.
 */
enum class CardOptionActivityResults(val requestCode: Int) {
    CARD_UNBLOCK(2001),
    CARD_SETTINGS(2002),
    CARD_ACTIVATE(2003)
}
