package stub.bankserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.onboarding.types.OnboardingIntroRequest;
import sk.tb.mobapp.onboarding.types.OnboardingIntroResponse;
import sk.tb.mobapp.onboarding.types.OnboardingQuestionForm;
import sk.tb.mobapp.onboarding.types.OnboardingQuestionRequest;
import sk.tb.mobapp.onboarding.types.OnboardingQuestionResponse;
import sk.tb.mobapp.settings.types.ApplicationSkin;

/**
 * The questionnaire that picks the app's skin (sk.tb.mobapp OnboardingService), from the data
 * file's "skinOnboarding": the intro, once its agreement is accepted, leads to the first question;
 * each answered (or skipped) question leads to the next, and after the last the bank recommends
 * the skin that most of the answers' options point to ("skinVotes"; with no answer, the client's
 * present skin).
 */
class SkinOnboardingEndpoints {

    private static class Questionnaire {
        List<OnboardingQuestionForm> questions = new ArrayList<>();
        Map<String, ApplicationSkin> skinVotes = new HashMap<>();
    }

    private static class Data {
        Questionnaire skinOnboarding;
    }

    private final Bank bank;
    private final Questionnaire questionnaire;
    private final Map<Integer, List<String>> answers = new HashMap<>();

    SkinOnboardingEndpoints(Bank bank) throws IOException {
        this.bank = bank;
        try (InputStream in = Bank.class.getClassLoader().getResourceAsStream(Bank.DATA_FILE);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            questionnaire = Json.GSON.fromJson(reader, Data.class).skinOnboarding;
        }
    }

    /** That the questionnaire was shown: answered and dropped, as the analytics collectors are. */
    public void onboardingDisplayed() {
    }

    public synchronized OnboardingIntroResponse processIntro(@RequestBody OnboardingIntroRequest request) {
        if (request == null || !Boolean.TRUE.equals(request.getAgreementAccepted())) {
            throw ServerError.invalid("agreementAccepted", "The agreement must be accepted to go on");
        }
        answers.clear();
        OnboardingIntroResponse response = new OnboardingIntroResponse();
        response.setQuestionForm(question(1));
        return response;
    }

    public synchronized OnboardingQuestionResponse processQuestion(@RequestBody OnboardingQuestionRequest request) {
        if (request == null || question(request.getStepNumber()) == null) {
            throw ServerError.invalid("stepNumber", "No such question");
        }
        answers.put(request.getStepNumber(), request.isSkipped() || request.getAnswer() == null ? List.of() : request.getAnswer());
        OnboardingQuestionResponse response = new OnboardingQuestionResponse();
        OnboardingQuestionForm next = question(request.getStepNumber() + 1);
        if (next != null) {
            response.setNextQuestionForm(next);
        } else {
            response.setRecommendedSkin(recommended());
        }
        return response;
    }

    private OnboardingQuestionForm question(int step) {
        return questionnaire.questions.stream().filter(q -> q.getStepNumber() == step).findFirst().orElse(null);
    }

    private ApplicationSkin recommended() {
        Map<ApplicationSkin, Integer> votes = new EnumMap<>(ApplicationSkin.class);
        answers.values().forEach(list -> list.forEach(code -> {
            ApplicationSkin skin = questionnaire.skinVotes.get(code);
            if (skin != null) {
                votes.merge(skin, 1, Integer::sum);
            }
        }));
        return votes.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey)
                .orElseGet(() -> bank.settings.getSkin());
    }
}
