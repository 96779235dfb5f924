package stub.bankserver;

import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.token.types.chatbot.LogPidRequest;

/**
 * The engagement chat's link to the client (sk.tb.mobapp ChatbotService logPid): the bank notes
 * the engagement that the logged-in client (by PID) opened, in a log that
 * {@link BankServer#chatEngagements} shows; an engagement without an id is refused.
 */
class ChatbotEndpoints {

    private final Bank bank;
    private final List<String> engagements;

    ChatbotEndpoints(Bank bank, List<String> engagements) {
        this.bank = bank;
        this.engagements = engagements;
    }

    public void logPid(@RequestBody LogPidRequest request) {
        if (request == null || request.getEngagementId() == null || request.getEngagementId().isBlank()) {
            throw ServerError.invalid("engagementId", "The engagement is missing");
        }
        engagements.add(request.getEngagementId() + " " + bank.client.pid);
    }
}
