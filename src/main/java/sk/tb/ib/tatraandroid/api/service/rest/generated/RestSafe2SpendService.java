package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.safe2spend.service.Safe2SpendService;
import sk.tb.mobapp.safe2spend.types.Safe2SpendConsentRequest;
import sk.tb.mobapp.safe2spend.types.Safe2SpendConsentTranslationsResponse;
import sk.tb.mobapp.safe2spend.types.Safe2SpendRequest;
import sk.tb.mobapp.safe2spend.types.Safe2SpendResponse;
import sk.tb.mobapp.safe2spend.types.Safe2SpendStatusResponse;
import sk.tb.mobapp.safe2spend.types.Safe2SpendUpdateTransactionRequest;
import sk.tb.mobapp.safe2spend.types.Safe2SpendUpdateTransactionResponse;
import sk.tb.mobapp.safe2spend.types.Safe2SpendWidgetResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingOwnDayRequest;

/**
 * {@link Safe2SpendService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestSafe2SpendService implements Safe2SpendService {

    private final RestApiWrapper wrapper;

    public RestSafe2SpendService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void confirmConsent(Safe2SpendConsentRequest request) {
        wrapper.call(Safe2SpendService.class, "confirmConsent", request, Void.class);
    }

    @Override
    public Safe2SpendResponse getSafe2Spend(Safe2SpendRequest request) {
        return wrapper.call(Safe2SpendService.class, "getSafe2Spend", request, Safe2SpendResponse.class);
    }

    @Override
    public Safe2SpendWidgetResponse getSafe2SpendWidget() {
        return wrapper.call(Safe2SpendService.class, "getSafe2SpendWidget", null, Safe2SpendWidgetResponse.class);
    }

    @Override
    public Safe2SpendStatusResponse getStatus() {
        return wrapper.call(Safe2SpendService.class, "getStatus", null, Safe2SpendStatusResponse.class);
    }

    @Override
    public Safe2SpendConsentTranslationsResponse getTranslations() {
        return wrapper.call(Safe2SpendService.class, "getTranslations", null, Safe2SpendConsentTranslationsResponse.class);
    }

    @Override
    public void removeConsent() {
        wrapper.call(Safe2SpendService.class, "removeConsent", null, Void.class);
    }

    @Override
    public void setOwnDay(SpendingOwnDayRequest request) {
        wrapper.call(Safe2SpendService.class, "setOwnDay", request, Void.class);
    }

    @Override
    public Safe2SpendUpdateTransactionResponse updateTransaction(Safe2SpendUpdateTransactionRequest request) {
        return wrapper.call(Safe2SpendService.class, "updateTransaction", request, Safe2SpendUpdateTransactionResponse.class);
    }
}
