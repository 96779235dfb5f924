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

    fun accountRepository(): AccountService = api.accountService
    fun myBenefitRepository(): MyBenefitService = api.myBenefitService
    fun subscriptionsRepository(): CardService = api.cardService
    fun co2ProfileRepository(): Co2FootprintService = api.co2FootprintService
    fun settingsRepository(): SettingsService = api.settingsService
    fun skinRepository(): OnboardingService = api.onboardingService
    fun profileRepository(): ProfileService = api.profileService
    fun rasRepository(): RasService = api.getRasService()
    fun loanRepository(): LoanService = api.loanService
    fun attachmentRepository(): AttachmentService = api.attachmentService
    fun clidRepository(): ClidService = api.getClidService()
    fun spendingReportRepository(): SpendingReport2Service = api.spendingReport2Service
    fun beneficiaryRepository(): RestPayeeService = api.payeeService

    val tamRepository: ProfileService
        get() = api.profileService

    val bffRepository: InvestmentService
        get() = api.investmentService

    /**
     * The document upload sends through the Api's own client.
     */
    val uploadRepository: RestApiWrapper
        get() = api.apiWrapper
}
