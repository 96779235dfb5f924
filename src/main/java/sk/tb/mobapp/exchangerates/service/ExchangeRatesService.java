package sk.tb.mobapp.exchangerates.service;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import sk.tb.mobapp.exchangerates.types.ExchangeRatesResponseRate;

/**
 * Exchange rates.
 */
public interface ExchangeRatesService {
    /** The bank's rates of each foreign currency against the euro. */
    @RequestMapping
    @ResponseBody
    List<ExchangeRatesResponseRate> getExchangeRatesResponseRates();
}
