package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.paymentlink.services.PaymentLinkService;
import sk.tb.mobapp.paymentlink.types.PaymentLinkProcessRequest;
import sk.tb.mobapp.paymentlink.types.ProcessPaymentLinkResponse;

/**
 * {@link PaymentLinkService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestPaymentLinkService implements PaymentLinkService {

    private final RestApiWrapper wrapper;

    public RestPaymentLinkService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public ProcessPaymentLinkResponse processPaymentLink(PaymentLinkProcessRequest request) {
        return wrapper.call(PaymentLinkService.class, "processPaymentLink", request, ProcessPaymentLinkResponse.class);
    }
}
