package sk.tb.mobapp.onboarding.service;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

import sk.tb.mobapp.onboarding.types.OnboardingFinishProcessRequest;
import sk.tb.mobapp.onboarding.types.OnboardingIntroRequest;
import sk.tb.mobapp.onboarding.types.OnboardingIntroResponse;
import sk.tb.mobapp.onboarding.types.OnboardingQuestionRequest;
import sk.tb.mobapp.onboarding.types.OnboardingQuestionResponse;

/**
 * Onboarding services.
 */
public interface OnboardingService {

    /**
     * Record that onboarding process was displayed to the user. 
     */
    @ResponseStatus
    @RequestMapping
    void onboardingDisplayed();
    
    /**
     * Process intor form.
     * Submit data from intor form and onwards.
     * @param req Request.
     * @return Response with next step.
     */
    @ResponseBody
    @RequestMapping
    OnboardingIntroResponse processIntro(
        @RequestBody OnboardingIntroRequest req
    );

    /**
     * Process question.
     * Handle request related to quesiton form processing.
     * @param req Question request data.
     * @return Question response data 
     */
    @ResponseBody
    @RequestMapping
    OnboardingQuestionResponse processQuestion(
        @RequestBody OnboardingQuestionRequest req
    );
    
    /**
     * Finish process.
     * End onboarding process.
     * @param req Request.
     */
    @ResponseStatus
    @RequestMapping
    void finishProcess(
        @RequestBody OnboardingFinishProcessRequest req
    );
}
