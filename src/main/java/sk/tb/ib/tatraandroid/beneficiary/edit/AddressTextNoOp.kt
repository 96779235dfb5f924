/*
 * Text-change callback that ignores its input and does nothing.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

internal object AddressTextNoOp : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
