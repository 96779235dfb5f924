/*
 * Holds the e-commerce init response and turns an authorization response into a commit of that
 * payment through the PIN-authorizable base class. It also sends cancel requests for a payment.
 * The fragment sets initResponse before it submits, polls or reads.
 */
package sk.tb.ib.tatraandroid.ecommerce;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.io.Serializable;

import kotlin.Unit;

import sk.tb.ib.tatraandroid.common.ViewmodelKt;
import sk.tb.ib.tatraandroid.injection.Api;
import sk.tb.ib.tatraandroid.reader.ReaderService;
import sk.tb.ib.tatraandroid.vm.authorization_vm.PINAuthorizableConfirmViewModel;
import sk.tb.mobapp.ecommerce.service.ECommerceService;
import sk.tb.mobapp.ecommerce.types.CancelECommerceRequest;
import sk.tb.mobapp.ecommerce.types.InitECommerceResponse;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.authorization.AuthorizationResponse;

import strings.E;

public class PaymentECommerceConfirmViewModel extends PINAuthorizableConfirmViewModel {
    private final ECommerceService ecommerceService;
    /**
     * Public and read directly by the fragment. It stays null until setInitResponse is called.
     */
    public InitECommerceResponse initResponse;

    public PaymentECommerceConfirmViewModel(ReaderService readerService, ECommerceService ecommerceService) {
        super(readerService);
        this.ecommerceService = ecommerceService;
    }

    private Unit cancelEcommerce(String paymentId) {
        // The cancel request carries only the payment id, and the service's result is discarded.
        CancelECommerceRequest req = new CancelECommerceRequest();
        req.setId(paymentId);
        ecommerceService.cancelECommerce(req);
        return Unit.INSTANCE;
    }

    public void cancelPayment(String paymentId) {
        // Loads into a new, unobserved MutableLiveData, so the outcome of the cancel is never
        // reported to the screen.
        ViewmodelKt.loadInto(new MutableLiveData(), () -> PaymentECommerceConfirmViewModel.this.cancelEcommerce(paymentId));
    }

    private static Serializable commitRequest(CommitRequest request, Api api) {
        // Uses the Api passed in by the base class's commit rather than the ecommerceService
        // field.
        return api.getECommerceService().commitECommerce(request);
    }

    public void submitAuthorization(AuthorizationResponse response) {
        // Without an init response or an operation id, no commit is made.
        if (initResponse != null && initResponse.getOperationId() != null) {
            super.commit(initResponse.getOperationId(), (request, api) -> PaymentECommerceConfirmViewModel.commitRequest(request, api), initResponse.getAuthorization(), response);
        }
    }

    public void setInitResponse(InitECommerceResponse initResponse) {
        this.initResponse = initResponse;
    }

    @Override
    public void prepare(Context context) {
        // The analytics event is tracked before the base class prepares the reader.
        analytics.trackEvent(E.a(70863));
        super.prepare(context);
    }
}
