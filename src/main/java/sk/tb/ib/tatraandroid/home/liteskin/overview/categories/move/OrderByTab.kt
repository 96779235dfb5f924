/*
 * Sort orders with integer codes; fromCode throws NoSuchElementException otherwise.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories.move

enum class OrderByTab(val code: Int) {
    DATE(0),
    AMOUNT(1),
    ;
    companion object {
        fun fromCode(code: Int) = entries.first { it.code == code }
    }
}
