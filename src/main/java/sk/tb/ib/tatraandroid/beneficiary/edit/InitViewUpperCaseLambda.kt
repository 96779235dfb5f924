/*
 * Stores typed bank input in the model as an upper-cased SwiftBenefInput.Keyboard.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

import java.util.Locale

internal class InitViewUpperCaseLambda(
    private val model: BeneficiaryUiModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Input longer than 20 characters is ignored
        if (value.length <= 20) {
            // Locale.ROOT keeps the casing independent of the device locale, so "abc" becomes
            // "ABC". Input of exactly 20 characters is still accepted.
            model.bankInput.parcelable = SwiftBenefInput.Keyboard(value.uppercase(Locale.ROOT))
        }
    }
}
