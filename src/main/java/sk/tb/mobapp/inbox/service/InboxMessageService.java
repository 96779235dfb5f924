package sk.tb.mobapp.inbox.service;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import sk.tb.mobapp.inbox.types.InboxMessage;
import sk.tb.mobapp.inbox.types.InboxMessageId;
import sk.tb.mobapp.inbox.types.InboxUnreadMessages;

/**
 * Messages of the inbox: the logged-in screens ask for the unread ones, a push's message is read by
 * its id.
 */
public interface InboxMessageService {

    @RequestMapping
    @ResponseBody
    InboxUnreadMessages getUnreadMessages();

    @RequestMapping
    @ResponseBody
    InboxMessage getInboxMessage(@RequestBody InboxMessageId id);
}
