package sk.tb.ib.tatraandroid.api.service.rest.generated;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.exchangerates.service.ExchangeRatesService;
import sk.tb.mobapp.exchangerates.types.ExchangeRatesResponseRate;

/**
 * {@link ExchangeRatesService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestExchangeRatesService implements ExchangeRatesService {

    private final RestApiWrapper wrapper;

    public RestExchangeRatesService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public List<ExchangeRatesResponseRate> getExchangeRatesResponseRates() {
        return wrapper.call(ExchangeRatesService.class, "getExchangeRatesResponseRates", null, new TypeToken<List<ExchangeRatesResponseRate>>() { }.getType());
    }
}
