package stub.bankserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.ras.types.LogRasActionRequest;
import sk.tb.mobapp.ras.types.LogRasErrorRequest;
import sk.tb.mobapp.ras.types.RasAction;
import sk.tb.mobapp.ras.types.RasUnreadMessages;

/**
 * The remote assistance's messages and logs (sk.tb.mobapp RasService getUnreadMessagesCount,
 * logRasAction, logRasError), on top of its access: the unread messages are the advisors' messages
 * of the data file's "rasMessages" sent since the client last started an assistance session (a
 * START_RAS_SESSION that the app logs), all of them before the first; the other actions and the
 * errors that the app logs are answered and dropped, as the analytics collectors are.
 */
class RasMessagesEndpoints extends RasEndpoints {

    private static class Message {
        Date sent;
    }

    private static class Data {
        List<Message> rasMessages = new ArrayList<>();
    }

    private final List<Message> messages;
    private Date sessionStarted = new Date(Long.MIN_VALUE);

    RasMessagesEndpoints() throws IOException {
        messages = BankData.read(Data.class).rasMessages;
    }

    public synchronized RasUnreadMessages getUnreadMessagesCount() {
        RasUnreadMessages unread = new RasUnreadMessages();
        unread.setUnreadMessagesCount((int) messages.stream().filter(m -> m.sent.after(sessionStarted)).count());
        return unread;
    }

    public synchronized void logRasAction(@RequestBody LogRasActionRequest request) {
        if (request == null || request.getRasAction() == null) {
            throw ServerError.invalid("rasAction", "The action is missing");
        }
        if (request.getRasAction() == RasAction.START_RAS_SESSION) {
            sessionStarted = new Date();
        }
    }

    public void logRasError(@RequestBody LogRasErrorRequest request) {
    }
}
