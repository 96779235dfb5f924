package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.onboarding.service.OnboardingService;
import sk.tb.mobapp.onboarding.types.OnboardingFinishProcessRequest;
import sk.tb.mobapp.onboarding.types.OnboardingIntroRequest;
import sk.tb.mobapp.onboarding.types.OnboardingIntroResponse;
import sk.tb.mobapp.onboarding.types.OnboardingQuestionRequest;
import sk.tb.mobapp.onboarding.types.OnboardingQuestionResponse;

/**
 * {@link OnboardingService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestOnboardingService implements OnboardingService {

    private final RestApiWrapper wrapper;

    public RestOnboardingService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void finishProcess(OnboardingFinishProcessRequest req) {
        wrapper.call(OnboardingService.class, "finishProcess", req, Void.class);
    }

    @Override
    public void onboardingDisplayed() {
        wrapper.call(OnboardingService.class, "onboardingDisplayed", null, Void.class);
    }

    @Override
    public OnboardingIntroResponse processIntro(OnboardingIntroRequest req) {
        return wrapper.call(OnboardingService.class, "processIntro", req, OnboardingIntroResponse.class);
    }

    @Override
    public OnboardingQuestionResponse processQuestion(OnboardingQuestionRequest req) {
        return wrapper.call(OnboardingService.class, "processQuestion", req, OnboardingQuestionResponse.class);
    }
}
