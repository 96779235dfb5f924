package sk.tb.ib.tatraandroid.safe2spend

class TransactionItemKeyLambda(
    private val items: List<Any?>,
) : (Int) -> Any? {
    // Touches the item at the index but yields no key, so the default key is used.
    fun itemKeyAt(i: Int): Any? {
        // An index outside items throws here before any key is returned.
        items[i]
        return null
    }

    override fun invoke(index: Int): Any? {
        return itemKeyAt(index)
    }
}
