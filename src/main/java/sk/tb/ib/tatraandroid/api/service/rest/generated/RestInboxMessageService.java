package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.inbox.service.InboxMessageService;
import sk.tb.mobapp.inbox.types.InboxMessage;
import sk.tb.mobapp.inbox.types.InboxMessageId;
import sk.tb.mobapp.inbox.types.InboxUnreadMessages;

/**
 * {@link InboxMessageService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestInboxMessageService implements InboxMessageService {

    private final RestApiWrapper wrapper;

    public RestInboxMessageService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public InboxUnreadMessages getUnreadMessages() {
        return wrapper.call(InboxMessageService.class, "getUnreadMessages", null, InboxUnreadMessages.class);
    }

    @Override
    public InboxMessage getInboxMessage(InboxMessageId id) {
        return wrapper.call(InboxMessageService.class, "getInboxMessage", id, InboxMessage.class);
    }
}
