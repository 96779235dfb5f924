package sk.tb.mobapp.contact.service;

/**
 * Contacts of the bank. The app calls no operation of it yet.
 */
public interface ContactService {
}
