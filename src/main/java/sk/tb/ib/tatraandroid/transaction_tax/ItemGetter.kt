/*
 * Maps a list index to the result of function applied to that element.
 */
package sk.tb.ib.tatraandroid.transaction_tax

internal class ItemGetter(
    private val function: (Any?) -> Any?,
    private val list: List<Any?>
) : (Int) -> Any? {

    override fun invoke(itemIndex: Int) = function.invoke(list[itemIndex])
}
