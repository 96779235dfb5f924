/*
 * A callback that accepts any value and ignores it.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

internal object AcceptValueAction : (Any) -> Unit {
    override fun invoke(value: Any) {}
}
