package stub.bankserver;

import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.docboxmessage.types.DocboxMessage;
import sk.tb.mobapp.docboxmessage.types.DocboxMessageRequest;
import sk.tb.mobapp.docboxmessage.types.DocboxMessages;
import sk.tb.mobapp.inbox.types.InboxMessage;
import sk.tb.mobapp.inbox.types.InboxMessageId;

/**
 * The client's docbox (sk.tb.mobapp DocboxMessageService), from bank.json's {@code docbox}: its
 * documents newest first, and one found by its message and participant, its document id or its
 * process; and a message of the inbox by its id (InboxMessageService), from {@code inboxMessages}.
 */
class DocboxEndpoints extends DocumentEndpoints {

    private final Bank bank;

    DocboxEndpoints(Bank bank) {
        super(bank);
        this.bank = bank;
    }

    public DocboxMessages getDocboxMessages() {
        DocboxMessages answer = new DocboxMessages();
        synchronized (bank) {
            answer.setMessages(bank.docbox.stream()
                    .sorted(Comparator.comparing(DocboxMessage::getDate, Comparator.nullsLast(Comparator.<Date>reverseOrder())))
                    .toList());
        }
        return answer;
    }

    public DocboxMessage getDocboxMessage(@RequestBody DocboxMessageRequest request) {
        if (request == null) {
            throw ServerError.invalid("messageId", "No document asked for");
        }
        synchronized (bank) {
            for (DocboxMessage message : bank.docbox) {
                boolean found = request.getMessageId() != null
                        ? request.getMessageId() == message.getMessageId()
                                && Objects.equals(request.getParticipantId(), message.getParticipantId())
                        : request.getDocumentId() != null
                                ? request.getDocumentId().equals(message.getDocumentId())
                                : request.getDsaProcessId() != null && request.getDsaProcessId().equals(message.getDsaProcessId());
                if (found) {
                    return message;
                }
            }
        }
        throw ServerError.notFound("docbox document", request.getMessageId() != null ? request.getMessageId()
                : request.getDocumentId() != null ? request.getDocumentId() : request.getDsaProcessId());
    }

    public InboxMessage getInboxMessage(@RequestBody InboxMessageId id) {
        synchronized (bank) {
            for (InboxMessage message : bank.inboxMessages) {
                if (id != null && message.getMessageId() == id.getMessageId()) {
                    return message;
                }
            }
        }
        throw ServerError.notFound("message", id == null ? null : id.getMessageId());
    }
}
