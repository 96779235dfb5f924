package sk.tb.mobapp.inbox.service;

/**
 * Messages of the inbox. The app calls no operation of it yet.
 */
public interface InboxMessageService {
}
