package sk.tb.mobapp.exchangerates.types;

/**
 * Period of an exchange rate chart.
 */
public enum ExchangeRatesPeriod {
    MONTH,
    MONTHS_3,
    YEAR
}
