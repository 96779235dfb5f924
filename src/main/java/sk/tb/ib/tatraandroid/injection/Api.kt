/*
 * Builds and caches the REST service clients used by the app, all on top of the one RestApiWrapper
 * passed in at construction. Each client is a private field backed by Kotlin's lazy delegate, so
 * it is constructed only when its public getter is first called, and the same object is returned
 * on every later call for the life of this Api. Every client receives the same apiWrapper
 * reference, so they all share whatever state that wrapper keeps. resetWrapper acts on that shared
 * wrapper only; it does not drop or rebuild any cached client, so clients created before a reset
 * are the ones used after it.
 */
package sk.tb.ib.tatraandroid.injection

import sk.tb.ib.tatraandroid.api.service.rest.AttachmentService
import sk.tb.ib.tatraandroid.api.service.rest.RestGenericFormService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestATMService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestAccountService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestAnalyticsService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestAssetBalanceService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestBMailForAccountService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestBMailForCcService2
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestCampaignService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestCardService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestChatbotGenAIService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestChatbotService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestClidService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestCo2FootprintService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestContactService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestContractDocService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestDdsService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestDirectDebitService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestDocboxMessageService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestECommerceService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestEdiService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestExchangeRatesService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestFatPortalService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestGoalsService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestIbSmartphoneCpService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestInboxMessageService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestInfoService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestInsuranceService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestInvestmentService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestInvoiceFinancingService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestLoanService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestLoginService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestMyBenefitService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestNotificationService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestOnboardingService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestOnlineAuthorizationService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestParentService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestPayeeService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestPaymentLinkService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestPaymentService2
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestPlacesService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestProcessService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestProductCatalogService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestProfileService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestRasService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestSafe2SpendService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestSearchService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestSettingsService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestSpendingReport2Service
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestStandingOrderService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestTermAccountService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestTokenService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestViamoService
import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper
import sk.tb.ib.tatraandroid.service.PidLoginService

/**
 * Acts as a registry with no logic beyond construction on demand. Callers get services through the
 * getters here instead of building clients themselves, which keeps one instance per service per
 * Api object. apiWrapper is public, so outside code can also reach the wrapper directly.
 */
class Api(
    val apiWrapper: RestApiWrapper
) {
    /**
     * Every field from here down follows one pattern: lazy in its default mode, which in Kotlin is
     * synchronized. If two threads ask for the same service at once, the constructor still runs
     * once and both threads get the same instance. If a constructor throws, lazy stores nothing
     * and the next access tries again.
     */
    private val _myBenefitService by lazy { RestMyBenefitService(apiWrapper) }
    /**
     * Construction happens only on demand. If a session only ever calls getOnboardingService and
     * getLoginService, just those two clients are constructed and every other field stays
     * unevaluated.
     */
    private val _onboardingService by lazy { RestOnboardingService(apiWrapper) }
    private val _cardService by lazy { RestCardService(apiWrapper) }
    /**
     * getAccountService has no declared return type, so its public type follows whatever this
     * constructor call produces. Changing the class built here changes that getter's type for
     * every caller.
     */
    private val _accountService by lazy { RestAccountService(apiWrapper) }
    private val _viamoService by lazy { RestViamoService(apiWrapper) }
    private val _fatPortalService by lazy { RestFatPortalService(apiWrapper) }
    private val _placesService by lazy { RestPlacesService(apiWrapper) }
    private val _campaignService by lazy { RestCampaignService(apiWrapper) }
    /**
     * Read only by getAtmService, whose return type is inferred from this delegate as
     * RestATMService.
     */
    private val _ATMservice by lazy { RestATMService(apiWrapper) }
    private val _infoService by lazy { RestInfoService(apiWrapper) }
    private val _exchangeRatesService by lazy { RestExchangeRatesService(apiWrapper) }
    private val _inboxMessageService by lazy { RestInboxMessageService(apiWrapper) }
    private val _docboxMessageService by lazy { RestDocboxMessageService(apiWrapper) }
    /**
     * AttachmentService is imported from the rest package rather than the generated one, unlike
     * most clients here. It is still built with the shared wrapper and cached the same way.
     */
    private val _attachementService by lazy { AttachmentService(apiWrapper) }
    private val _loanService by lazy { RestLoanService(apiWrapper) }
    /**
     * Holds RestPaymentService2 and is exposed as getPaymentService2; this class has no other
     * payment client field.
     */
    private val _paymentService by lazy { RestPaymentService2(apiWrapper) }
    private val _paymentLinkService by lazy { RestPaymentLinkService(apiWrapper) }
    private val _eCommerceService by lazy { RestECommerceService(apiWrapper) }
    private val _payeeService by lazy { RestPayeeService(apiWrapper) }
    private val _spendingReport2Service by lazy { RestSpendingReport2Service(apiWrapper) }
    /**
     * The client here and the PidLoginService property further down are separate objects. Both use
     * apiWrapper, but neither is built from the other.
     */
    private val _loginService by lazy { RestLoginService(apiWrapper) }
    private val _standingOrderService by lazy { RestStandingOrderService(apiWrapper) }
    private val _contactService by lazy { RestContactService(apiWrapper) }
    private val _settingsService by lazy { RestSettingsService(apiWrapper) }
    private val _analyticsService by lazy { RestAnalyticsService(apiWrapper) }
    private val _ddsService by lazy { RestDdsService(apiWrapper) }
    /**
     * getInvestmentService declares its return type explicitly. Swapping the class built here
     * would therefore fail to compile instead of silently changing the public type.
     */
    private val _investmentService by lazy { RestInvestmentService(apiWrapper) }
    private val _assetBalanceService by lazy { RestAssetBalanceService(apiWrapper) }
    private val _directDebitService by lazy { RestDirectDebitService(apiWrapper) }
    private val _contractDocService by lazy { RestContractDocService(apiWrapper) }
    private val _goalsService by lazy { RestGoalsService(apiWrapper) }
    /**
     * The account and card bmail clients are separate fields, each cached on its own; requesting
     * one does not construct the other.
     */
    private val _bmailForAccountService by lazy { RestBMailForAccountService(apiWrapper) }
    private val _bmailForCcService2 by lazy { RestBMailForCcService2(apiWrapper) }
    /**
     * Like AttachmentService, RestGenericFormService comes from the rest package rather than the
     * generated one. It still shares the same wrapper and lazy caching.
     */
    private val _genericFormService by lazy { RestGenericFormService(apiWrapper) }
    private val _processService by lazy { RestProcessService(apiWrapper) }
    private val _clidService by lazy { RestClidService(apiWrapper) }
    private val _profileService by lazy { RestProfileService(apiWrapper) }
    /**
     * Returned by two methods, getRestTokenService and deepLinkService, so both callers share this
     * one instance. Whichever method is called first triggers construction.
     */
    private val _restTokenService by lazy { RestTokenService(apiWrapper) }
    /**
     * This chatbot client and _genAiChatBotService below are distinct types with distinct cached
     * instances; creating one never creates the other.
     */
    private val _chatbotService by lazy { RestChatbotService(apiWrapper) }
    private val _co2FootprintService by lazy { RestCo2FootprintService(apiWrapper) }
    private val _insuranceService by lazy { RestInsuranceService(apiWrapper) }
    private val _safe2SpendService by lazy { RestSafe2SpendService(apiWrapper) }
    private val _parentService by lazy { RestParentService(apiWrapper) }
    private val _ibSmartphoneCpService by lazy { RestIbSmartphoneCpService(apiWrapper) }
    private val _termAccountService by lazy { RestTermAccountService(apiWrapper) }
    /**
     * Constructed with the same wrapper as every other client. Nothing in this class orders calls
     * between this client and the login clients.
     */
    private val _onlineAuthorizationService by lazy { RestOnlineAuthorizationService(apiWrapper) }
    private val _searchService by lazy { RestSearchService(apiWrapper) }
    private val _productCatalogService by lazy { RestProductCatalogService(apiWrapper) }
    /**
     * Exposed as getGenAiChatBotService, whose return type is inferred from this delegate.
     */
    private val _genAiChatBotService by lazy { RestChatbotGenAIService(apiWrapper) }
    private val _rasService by lazy { RestRasService(apiWrapper) }
    private val _invoiceFinancingService by lazy { RestInvoiceFinancingService(apiWrapper) }
    /**
     * Same pattern as the other fields; getNotificationService declares RestNotificationService as
     * its return type.
     */
    private val _notificationService by lazy {RestNotificationService(apiWrapper)}
    /**
     * Last of the private cached clients. The public pidLoginService property declared further
     * down is built from the same wrapper in the same lazy way.
     */
    private val _ediService by lazy { RestEdiService(apiWrapper) }

    /**
     * Returns instance of [RestMyBenefitService]
     */
    fun getMyBenefitService() = _myBenefitService

    /**
     * Returns instance of [RestInboxMessageService]
     */
    fun getInboxMessageService() = _inboxMessageService

    /**
     * Returns instance of _infoService
     */
    fun getInfoService(): RestInfoService = _infoService

    /**
     * Returns instance of _insuranceService
     */
    fun getInsuranceService(): RestInsuranceService = _insuranceService

    /**
     * Returns instance of _investmentService
     */
    fun getInvestmentService(): RestInvestmentService = _investmentService

    /**
     * Returns instance of _invoiceFinancingService
     */
    fun getInvoiceFinancingService(): RestInvoiceFinancingService = _invoiceFinancingService

    /**
     * Returns instance of _loanService
     */
    fun getLoanService(): RestLoanService = _loanService

    /**
     * Returns instance of _loginService
     */
    fun getLoginService(): RestLoginService = _loginService

    /**
     * Returns instance of _notificationService
     */
    fun getNotificationService(): RestNotificationService = _notificationService

    /**
     * Returns instance of _onboardingService
     */
    fun getOnboardingService(): RestOnboardingService = _onboardingService

    /**
     * Returns instance of _onlineAuthorizationService
     */
    fun getOnlineAuthorizationService(): RestOnlineAuthorizationService = _onlineAuthorizationService

    /**
     * Returns instance of _parentService
     */
    fun getParentService(): RestParentService = _parentService

    /**
     * Returns instance of _payeeService
     */
    fun getPayeeService(): RestPayeeService = _payeeService

    /**
     * Returns instance of _paymentLinkService
     */
    fun getPaymentLinkService(): RestPaymentLinkService = _paymentLinkService

    /**
     * Returns instance of _paymentService
     */
    fun getPaymentService2(): RestPaymentService2 = _paymentService

    /**
     * Returns instance of _placesService
     */
    fun getPlacesService(): RestPlacesService = _placesService

    /**
     * Returns instance of _processService
     */
    fun getProcessService(): RestProcessService = _processService

    /**
     * Returns instance of _productCatalogService
     */
    fun getProductCatalogService(): RestProductCatalogService = _productCatalogService

    /**
     * Returns instance of _profileService
     */
    fun getProfileService(): RestProfileService = _profileService

    /**
     * Returns instance of _rasService
     */
    fun getRasService(): RestRasService = _rasService

    /**
     * Returns instance of _restTokenService
     */
    fun getRestTokenService(): RestTokenService = _restTokenService

    /**
     * Returns instance of _safe2SpendService
     */
    fun getSafe2SpendService(): RestSafe2SpendService = _safe2SpendService

    /**
     * Returns instance of _searchService
     */
    fun getSearchService(): RestSearchService = _searchService

    /**
     * Returns instance of _settingsService
     */
    fun getSettingsService(): RestSettingsService = _settingsService

    /**
     * Returns instance of _spendingReport2Service
     */
    fun getSpendingReport2Service(): RestSpendingReport2Service = _spendingReport2Service

    /**
     * Resets the underlying Api wrapper
     */
    fun resetWrapper() {
        // Only the wrapper is reset; none of the lazy fields above is cleared. A later call such
        // as getCardService returns the instance created before the reset, still holding the same
        // wrapper reference, so any effect of the reset on requests comes from the wrapper itself.
        apiWrapper.reset()
    }

    /**
     * Returns instance of _standingOrderService
     */
    fun getStandingOrderService(): RestStandingOrderService = _standingOrderService

    /**
     * Returns instance of _ATMservice
     */
    fun getAtmService() = _ATMservice

    /**
     * Returns instance of _termAccountService
     */
    fun getTermAccountService() = _termAccountService

    /**
     * Returns instance of _accountService
     */
    fun getAccountService() = _accountService

    /**
     * Returns instance of _viamoService
     */
    fun getViamoService() = _viamoService

    /**
     * Returns instance of _analyticsService
     */
    fun getAnalyticsService() = _analyticsService

    /**
     * Returns instance of _assetBalanceService
     */
    fun getAssetBalanceService() = _assetBalanceService

    /**
     * Returns instance of _attachementService
     */
    fun getAttachmentService() = _attachementService

    /**
     * Returns instance of _bmailForAccountService
     */
    fun getBmailForAccountService() = _bmailForAccountService

    /**
     * Returns instance of _bmailForCcService2
     */
    fun getBmailForCcService2() = _bmailForCcService2

    /**
     * Returns instance of _campaignService
     */
    fun getCampaignService() = _campaignService

    /**
     * Returns instance of _cardService
     */
    fun getCardService() = _cardService

    /**
     * Returns instance of _chatbotService
     */
    fun getChatbotService() = _chatbotService

    /**
     * Returns instance of _clidService
     */
    fun getClidService() = _clidService

    /**
     * Returns instance of _co2FootprintService
     */
    fun getCo2FootprintService() = _co2FootprintService

    /**
     * Returns instance of _contactService
     */
    fun getContactService() = _contactService

    /**
     * Returns instance of _contractDocService
     */
    fun getContractDocService() = _contractDocService

    /**
     * Returns instance of _ddsService
     */
    fun getDdsService() = _ddsService

    /**
     * Returns instance of _directDebitService
     */
    fun getDirectDebitService() = _directDebitService

    /**
     * Returns instance of _docboxMessageService
     */
    fun getDocboxMessageService() = _docboxMessageService

    /**
     * Returns instance of _eCommerceService
     */
    fun getECommerceService() = _eCommerceService

    /**
     * Returns instance of _ediService
     */
    fun getEdiService() = _ediService

    /**
     * Returns instance of _exchangeRatesService
     */
    fun getExchangeRatesService() = _exchangeRatesService

    /**
     * Returns instance of _fatPortalService
     */
    fun getFatPortalService() = _fatPortalService

    /**
     * Returns instance of _genAiChatBotService
     */
    fun getGenAiChatBotService() = _genAiChatBotService

    /**
     * Returns instance of _genericFormService
     */
    fun getGenericFormService() = _genericFormService

    /**
     * Returns instance of _goalsService
     */
    fun getGoalsService() = _goalsService

    /**
     * Returns instance of _ibSmartphoneCpService
     */
    fun getIbSmartphoneCpService() = _ibSmartphoneCpService

    /**
     * The login by PID and password of a device that is not paired yet.
     */
    val pidLoginService by lazy { PidLoginService(apiWrapper) }

    /**
     * Delegates to getRestTokenService rather than to a field of its own, so deep link handling
     * and token calls use the same RestTokenService object. Its return type is inferred as
     * RestTokenService.
     */
    fun deepLinkService() = getRestTokenService()
}
