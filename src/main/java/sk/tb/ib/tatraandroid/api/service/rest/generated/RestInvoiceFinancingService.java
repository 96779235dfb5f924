package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.invoicefinancing.service.InvoiceFinancingService;
import sk.tb.mobapp.types.forms.actions.Action;

/**
 * {@link InvoiceFinancingService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestInvoiceFinancingService implements InvoiceFinancingService {

    private final RestApiWrapper wrapper;

    public RestInvoiceFinancingService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public Action start() {
        return wrapper.call(InvoiceFinancingService.class, "start", null, Action.class);
    }

    @Override
    public Action startRevenueBased() {
        return wrapper.call(InvoiceFinancingService.class, "startRevenueBased", null, Action.class);
    }
}
