package sk.tb.ib.tatraandroid.injection

import sk.tb.ib.tatraandroid.api.service.rest.AttachmentService
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestPayeeService
import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper
import sk.tb.mobapp.account.service.AccountService
import sk.tb.mobapp.card.service.CardService
import sk.tb.mobapp.clid.service.ClidService
import sk.tb.mobapp.co2footprint.service.Co2FootprintService
import sk.tb.mobapp.investment.service.InvestmentService
import sk.tb.mobapp.loan.service.LoanService
import sk.tb.mobapp.mybenefit.service.MyBenefitService
import sk.tb.mobapp.onboarding.service.OnboardingService
import sk.tb.mobapp.profile.service.ProfileService
import sk.tb.mobapp.ras.service.RasService
import sk.tb.mobapp.settings.service.SettingsService
import sk.tb.mobapp.spendingreport2.service.SpendingReport2Service

/**
 * The server services that the view models take, each under the name of the screen's data it
 * serves; all are the Api's own services.
 */
class Repositories(private val api: Api) {

    fun accountRepository(): AccountService = api.getAccountService()
    fun myBenefitRepository(): MyBenefitService = api.getMyBenefitService()
    fun subscriptionsRepository(): CardService = api.getCardService()
    fun co2ProfileRepository(): Co2FootprintService = api.getCo2FootprintService()
    fun settingsRepository(): SettingsService = api.getSettingsService()
    fun skinRepository(): OnboardingService = api.getOnboardingService()
    fun profileRepository(): ProfileService = api.getProfileService()
    fun rasRepository(): RasService = api.getRasService()
    fun loanRepository(): LoanService = api.getLoanService()
    fun attachmentRepository(): AttachmentService = api.getAttachmentService()
    fun clidRepository(): ClidService = api.getClidService()
    fun spendingReportRepository(): SpendingReport2Service = api.getSpendingReport2Service()
    fun beneficiaryRepository(): RestPayeeService = api.getPayeeService()
    fun investmentRepository(): InvestmentService = api.getInvestmentService()

    val tamRepository: ProfileService
        get() = api.getProfileService()

    val bffRepository: InvestmentService
        get() = api.getInvestmentService()

    /**
     * The document upload sends through the Api's own client.
     */
    val uploadRepository: RestApiWrapper
        get() = api.apiWrapper
}
