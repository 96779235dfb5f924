/*
 * A String callback that discards its argument and does nothing.
 */
package sk.tb.ib.tatraandroid.tbds.composables

private object TbdsTextFieldNoOp : (String) -> Unit {
    override fun invoke(text: String) {}
}
