package stub.bankserver;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.safe2spend.types.Safe2SpendConsentRequest;
import sk.tb.mobapp.safe2spend.types.Safe2SpendConsentTranslationsResponse;
import sk.tb.mobapp.safe2spend.types.Safe2SpendStatusResponse;

/** The safe-to-spend consent (sk.tb.mobapp Safe2SpendService): its texts, the client's consent given and removed. */
class Safe2SpendEndpoints {

    private final Bank bank;

    Safe2SpendEndpoints(Bank bank) {
        this.bank = bank;
    }

    public Safe2SpendConsentTranslationsResponse getTranslations() {
        return bank.safe2spendTexts;
    }

    public Safe2SpendStatusResponse getStatus() {
        return bank.safe2spend;
    }

    public void confirmConsent(@RequestBody Safe2SpendConsentRequest request) {
        if (request == null) {
            throw ServerError.invalid("consent", "The consent is missing");
        }
        synchronized (bank) {
            bank.safe2spend.setConsent(request.isConsent());
        }
    }

    public void removeConsent() {
        synchronized (bank) {
            bank.safe2spend.setConsent(false);
        }
    }
}
