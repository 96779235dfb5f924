/*
 * Binds one value to a function so the pair can be used as a callback with no arguments.
 */
package sk.tb.ib.tatraandroid.parent_section

internal class ParentSectionCardRowAction(
    private val function: (Any?) -> Unit,
    private val value: Any?,
) : () -> Unit {
    override fun invoke() {
        function(value)
    }
}
