package sk.tb.mobapp.inbox.service;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import sk.tb.mobapp.inbox.types.InboxUnreadMessages;

/**
 * Messages of the inbox: the logged-in screens ask for the unread ones.
 */
public interface InboxMessageService {

    @RequestMapping
    @ResponseBody
    InboxUnreadMessages getUnreadMessages();
}
