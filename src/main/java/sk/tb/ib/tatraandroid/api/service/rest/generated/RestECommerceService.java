package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.ecommerce.service.ECommerceService;
import sk.tb.mobapp.ecommerce.types.AuthorizeEcommerceTransactionRequest;
import sk.tb.mobapp.ecommerce.types.CancelECommerceRequest;
import sk.tb.mobapp.ecommerce.types.CommitECommerceResponse;
import sk.tb.mobapp.ecommerce.types.EcommerceTransactionList;
import sk.tb.mobapp.ecommerce.types.GetECommercePaymentRequest;
import sk.tb.mobapp.ecommerce.types.GetECommercePaymentResponse;
import sk.tb.mobapp.ecommerce.types.InitECommerceRequest;
import sk.tb.mobapp.ecommerce.types.InitECommerceResponse;
import sk.tb.mobapp.types.CommitRequest;

/**
 * {@link ECommerceService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestECommerceService implements ECommerceService {

    private final RestApiWrapper wrapper;

    public RestECommerceService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void cancelECommerce(CancelECommerceRequest request) {
        wrapper.call(ECommerceService.class, "cancelECommerce", request, Void.class);
    }

    @Override
    public CommitECommerceResponse commitECommerce(CommitRequest request) {
        return wrapper.call(ECommerceService.class, "commitECommerce", request, CommitECommerceResponse.class);
    }

    @Override
    public GetECommercePaymentResponse getECommercePayment(GetECommercePaymentRequest request) {
        return wrapper.call(ECommerceService.class, "getECommercePayment", request, GetECommercePaymentResponse.class);
    }

    @Override
    public InitECommerceResponse initECommerce(InitECommerceRequest request) {
        return wrapper.call(ECommerceService.class, "initECommerce", request, InitECommerceResponse.class);
    }

    @Override
    public EcommerceTransactionList getEcommerceTransactionList() {
        return wrapper.call(ECommerceService.class, "getEcommerceTransactionList", null, EcommerceTransactionList.class);
    }

    @Override
    public void authorizeEcommerceTransaction(AuthorizeEcommerceTransactionRequest request) {
        wrapper.call(ECommerceService.class, "authorizeEcommerceTransaction", request, Void.class);
    }
}
