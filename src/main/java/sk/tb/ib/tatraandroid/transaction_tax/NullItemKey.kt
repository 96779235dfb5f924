/*
 * Returns null for any input, so every row gets a null content type.
 */
package sk.tb.ib.tatraandroid.transaction_tax

internal object NullItemKey : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null
}
