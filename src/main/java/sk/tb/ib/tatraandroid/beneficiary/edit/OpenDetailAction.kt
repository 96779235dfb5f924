/*
 * Action bound to one payee id; invoking it passes that id to the activity's openDetailAndFinish.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

import sk.tb.mobapp.payee.type.PayeeId

class OpenDetailAction(
    private val activity: BeneficiaryCreateEditActivity,
    private val id: PayeeId
) : Function0<Unit> {
    override fun invoke() {
        activity.openDetailAndFinish(id)
    }
}
