/*
 * Maps an index to function's value for that element, serving as the per-row contentType lookup.
 */
package sk.tb.ib.tatraandroid.transaction_tax

internal class ItemGetterWithFunction(
    private val function: (Any?) -> Any?,
    private val list: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(itemIndex: Int) = function.invoke(list[itemIndex])
}
