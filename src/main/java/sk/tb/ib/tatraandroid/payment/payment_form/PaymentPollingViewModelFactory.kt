package sk.tb.ib.tatraandroid.payment.payment_form

import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.reader.challengeCommon.PaymentPollingViewModel

internal object PaymentPollingViewModelFactory : (Singletons) -> PaymentPollingViewModel {
  override fun invoke(singletons: Singletons): PaymentPollingViewModel {
    // Each call creates a new view model from the online authorization and session services.
    return PaymentPollingViewModel(singletons.api.getOnlineAuthorizationService(), singletons.session)
  }
}
