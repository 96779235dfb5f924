package sk.tb.ib.tatraandroid.skin

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.settings.types.ApplicationSkin
import stub.bankserver.BankServer

/** The questionnaire that recommends the app's skin, as its intro, single-choice and multi-choice screens make their models. */
@RunWith(RobolectricTestRunner::class)
class SkinOnboardingViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val service = TatraApp.singletons.also { it.pairOn(bank) }.services().getOnboardingService()

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * The agreement accepted, the questions follow one another; the options picked (one, then
     * several toggled on the multi-choice screen) lead to the skin they point to.
     */
    @Test
    fun theAnswersLeadToTheSkinTheyPointTo() {
        val intro = SkinOnboardingIntroViewModel(service)
        intro.setAgreementAccepted(true)
        intro.submitIntro(intro.isAccepted)
        idleUntil { intro.introResult.value is NetworkData.Value }
        val first = (intro.introResult.value as NetworkData.Value).value.questionForm

        val single = SkinOnboardingViewModel(service)
        single.submitAnswer(first.stepNumber, first.options.first { it.code == "ESSENTIALS" }.code)
        idleUntil { single.liveData.value is NetworkData.Value }
        val second = (single.liveData.value as NetworkData.Value).value.nextQuestionForm

        val multi = SkinOnboardingMultiChoiceViewModel(service)
        multi.setOptions(second.options)
        multi.toggleSelection("PAY")
        multi.toggleSelection("INVEST")
        multi.toggleSelection("SAVE")
        multi.submitAnswers(second.stepNumber, multi.items.value!!.filter { it.selected }.map { it.option.code })
        idleUntil { multi.liveData.value is NetworkData.Value }

        assertEquals(2, second.stepNumber)
        assertEquals(ApplicationSkin.LITE, (multi.liveData.value as NetworkData.Value).value.recommendedSkin)
    }
}
