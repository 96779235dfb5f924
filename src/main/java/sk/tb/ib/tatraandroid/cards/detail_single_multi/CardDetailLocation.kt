package sk.tb.ib.tatraandroid.cards.detail_single_multi

/**
 * Where the card detail was opened from: a form action, a push message, the lite skin home or the
 * parent section.
 */
enum class CardDetailLocation {
    FORM,
    PUSH,
    LITE_SKIN,
    PARENT
}
