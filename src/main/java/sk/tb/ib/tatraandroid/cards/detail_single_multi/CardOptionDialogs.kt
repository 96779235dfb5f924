package sk.tb.ib.tatraandroid.cards.detail_single_multi

/**
 * The dialogs of the card options; code is the request code that the dialog's positive button
 * brings back to cardOptionsOnPositiveButtonClicked.
 */
enum class CardOptionDialogs(val code: Int) {
    BLOCK_CARD(1001),
    CHANGE_NAME_CONFIRM(1002),
    CHANGE_ADDRESS_CONFIRM(1003),
    BLOCK_CARD_RESULT(1004)
}
