/*
 * Puts the SwiftBenefInput, converted by toBankDetailsFormData, plus one fixed string extra onto
 * the intent for the swiftStarter launch.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

import android.content.Intent
import strings.E

internal class InitViewSwiftIntentLambda(
    private val input: SwiftBenefInput,
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra(E.a(45359), input.toBankDetailsFormData())
        intent.putExtra(E.a(45360), E.a(45361))
    }
}
