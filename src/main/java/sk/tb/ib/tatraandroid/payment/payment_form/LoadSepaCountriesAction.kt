/*
 * Asks the view model to load the SEPA country list on every invocation.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

private class LoadSepaCountriesAction(
    private val viewModel: PaymentViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.loadSepaCountryList()
    }
}
