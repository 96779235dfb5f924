/*
 * Builds the beneficiary edit view model from Singletons by handing it the beneficiary repository;
 * being stateless, one object serves every call.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

import sk.tb.ib.tatraandroid.injection.Singletons

object BeneficiaryViewModelFactory : (Singletons) -> BeneficiaryEditViewModel {
    override

    fun invoke(singletons: Singletons): BeneficiaryEditViewModel {
        return BeneficiaryEditViewModel(singletons.repositories().beneficiaryRepository())
    }

}
