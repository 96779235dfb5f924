/*
 * Retry action bound to one payee id; it does exactly what OpenDetailAction does, calling
 * openDetailAndFinish with the stored id.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

import sk.tb.mobapp.payee.type.PayeeId

class OpenDetailRetryAction(
    private val activity: BeneficiaryCreateEditActivity,
    private val id: PayeeId
) : () -> Unit {

    override fun invoke() {
        activity.openDetailAndFinish(id)
    }
}
