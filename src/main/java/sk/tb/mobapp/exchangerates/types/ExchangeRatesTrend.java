package sk.tb.mobapp.exchangerates.types;

/**
 * Trend of an exchange rate.
 */
public enum ExchangeRatesTrend {
    POSITIVE,
    NEGATIVE
}
