package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.contractdoc.service.ContractDocService;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.GenericInitResult;

/**
 * {@link ContractDocService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestContractDocService implements ContractDocService {

    private final RestApiWrapper wrapper;

    public RestContractDocService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void commitPinPrivateBanking(CommitRequest request) {
        wrapper.call(ContractDocService.class, "commitPinPrivateBanking", request, Void.class);
    }

    @Override
    public GenericInitResult initPinPrivateBanking() {
        return wrapper.call(ContractDocService.class, "initPinPrivateBanking", null, GenericInitResult.class);
    }
}
