package sk.tb.mobapp.atm.service;

/**
 * Cash withdrawals at ATMs. The app calls no operation of it yet.
 */
public interface ATMService {
}
