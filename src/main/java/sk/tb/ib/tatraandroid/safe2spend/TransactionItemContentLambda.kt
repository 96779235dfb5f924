/*
 * Maps an index to content(index, items[index]). Both lateinit properties must be set before the
 * first call, or it throws.
 */
package sk.tb.ib.tatraandroid.safe2spend

class TransactionItemContentLambda : (Int) -> Any? {
    internal lateinit var content: (Int, Any?) -> Any?
    internal lateinit var items: List<Any?>

    fun itemContentAt(i: Int): Any? {
        val item = items[i]
        return content(i, item)
    }

    override fun invoke(index: Int): Any? {
        return itemContentAt(index)
    }
}
