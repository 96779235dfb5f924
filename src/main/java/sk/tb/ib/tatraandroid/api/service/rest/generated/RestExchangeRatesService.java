package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.exchangerates.service.ExchangeRatesService;

/**
 * {@link ExchangeRatesService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestExchangeRatesService implements ExchangeRatesService {

    private final RestApiWrapper wrapper;

    public RestExchangeRatesService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
