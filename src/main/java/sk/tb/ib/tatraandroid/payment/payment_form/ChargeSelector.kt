package sk.tb.ib.tatraandroid.payment.payment_form

import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.mobapp.payment2.types.Payment2Charge

class ChargeSelector(
    private val wrapper: ForpChargesWrapper?,
    private val model: PaymentUiModel,
) {
    fun selectCharge(networkData: NetworkData.Value) {
        // Without a preselected charge the SHA option is chosen
        if (wrapper == null) model.charges.parcelable =
            (networkData.items as Iterable<ForpChargesWrapper>)
                .firstOrNull { it.chargeItem.charge == Payment2Charge.SHA }
        else {
            // A non-chargeable preset leaves the charge input untouched. When no item matches, the
            // input is set to null.
            val chargeable = wrapper.isChargeable
            if (chargeable) model.charges.parcelable = (networkData.items as Iterable<ForpChargesWrapper>)
                .firstOrNull { it.chargeItem.charge == wrapper.chargeItem.charge }
        }
    }
}
