package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.directdebit.service.DirectDebitService;
import sk.tb.mobapp.directdebit.types.DirectDebitMandateList;
import sk.tb.mobapp.directdebit.types.DirectDebitPositiveMandate;
import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * {@link DirectDebitService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestDirectDebitService implements DirectDebitService {

    private final RestApiWrapper wrapper;

    public RestDirectDebitService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public DirectDebitMandateList getDirectDebitMandateList(TBAccountId accountId) {
        return accountId == null
                ? wrapper.call(DirectDebitService.class, "getDirectDebitMandateList", null, DirectDebitMandateList.class)
                : wrapper.call(DirectDebitService.class, "getDirectDebitMandateList", null, DirectDebitMandateList.class, accountId);
    }

    @Override
    public void createDirectDebitPositiveMandate(TBAccountId accountId, DirectDebitPositiveMandate mandate) {
        wrapper.call(DirectDebitService.class, "createDirectDebitPositiveMandate", mandate, Void.class, accountId);
    }
}
