package stub.bankserver;

import java.io.IOException;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.onboarding.types.OnboardingFinishProcessRequest;

/**
 * The skin questionnaire's end (sk.tb.mobapp OnboardingService finishProcess), on top of the
 * questionnaire: the skin that the client selected becomes its settings' skin, with no commit.
 */
class SkinOnboardingFinishEndpoints extends SkinOnboardingEndpoints {

    private final Bank bank;

    SkinOnboardingFinishEndpoints(Bank bank) throws IOException {
        super(bank);
        this.bank = bank;
    }

    public void finishProcess(@RequestBody OnboardingFinishProcessRequest request) {
        if (request == null || request.getSelectedSkin() == null) {
            throw ServerError.invalid("selectedSkin", "Select a skin");
        }
        synchronized (bank) {
            bank.settings.setSkin(request.getSelectedSkin());
        }
    }
}
