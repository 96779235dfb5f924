package sk.tb.mobapp.exchangerates.service;

/**
 * Exchange rates. The app calls no operation of it yet.
 */
public interface ExchangeRatesService {
}
