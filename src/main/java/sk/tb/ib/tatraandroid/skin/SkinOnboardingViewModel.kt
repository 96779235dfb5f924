/*
 * Sends onboarding answers for a step to the service and exposes the outcome through one LiveData.
 * Skipping, single and multiple answers all go through submitAnswers, which builds the request and
 * runs the call via launchWithLiveData.
 */
package sk.tb.ib.tatraandroid.skin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchWithLiveData
import sk.tb.mobapp.onboarding.service.OnboardingService
import sk.tb.mobapp.onboarding.types.OnboardingQuestionRequest
import sk.tb.mobapp.onboarding.types.OnboardingQuestionResponse

open class SkinOnboardingViewModel(private val service: OnboardingService) : ViewModel() {

    /**
     * The state of the last submitted answer: loading, its failure or the next step's response.
     */
    val liveData = MutableLiveData<NetworkData<OnboardingQuestionResponse>>()

    /**
     * An empty answer list is what marks the step as skipped.
     */
    fun skipStep(questionStep: Int) {
        submitAnswers(questionStep, listOf())
    }

    fun submitAnswer(questionStep: Int, answer: String) {
        submitAnswers(questionStep, listOf(answer))
    }

    /**
     * isSkipped is derived from the list, so submitAnswers(3, emptyList()) sends the same request
     * as skipStep(3).
     */
    fun submitAnswers(questionStep: Int, answers: List<String>) {
        launchWithLiveData(this, liveData) {
            service.processQuestion(
                OnboardingQuestionRequest().apply {
                    stepNumber = questionStep
                    answer = answers
                    isSkipped = answers.isEmpty()
                }
            )
        }
    }
}
