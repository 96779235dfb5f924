package sk.tb.mobapp.directdebit.service;

/**
 * Direct debits. The app calls no operation of it yet.
 */
public interface DirectDebitService {
}
