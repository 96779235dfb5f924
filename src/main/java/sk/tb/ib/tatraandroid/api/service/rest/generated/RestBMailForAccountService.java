package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.bmailForAccount.service.BMailForAccountService;
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountCreateInitRequest;
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountCreateInitResult;
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountDeactivateRequest;
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountListRequest;
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountListResponse;
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountUpdateInitRequest;
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountUpdateInitResult;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.GenericInitResult;

/**
 * {@link BMailForAccountService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestBMailForAccountService implements BMailForAccountService {

    private final RestApiWrapper wrapper;

    public RestBMailForAccountService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void commitCreateBMailForAccount(CommitRequest request) {
        wrapper.call(BMailForAccountService.class, "commitCreateBMailForAccount", request, Void.class);
    }

    @Override
    public void commitDeactivateBMailForAccount(CommitRequest request) {
        wrapper.call(BMailForAccountService.class, "commitDeactivateBMailForAccount", request, Void.class);
    }

    @Override
    public void commitUpdateBMailForAccount(CommitRequest request) {
        wrapper.call(BMailForAccountService.class, "commitUpdateBMailForAccount", request, Void.class);
    }

    @Override
    public BMailForAccountCreateInitResult initCreateBMailForAccount(BMailForAccountCreateInitRequest request) {
        return wrapper.call(BMailForAccountService.class, "initCreateBMailForAccount", request, BMailForAccountCreateInitResult.class);
    }

    @Override
    public GenericInitResult initDeactivateBMailForAccount(BMailForAccountDeactivateRequest request) {
        return wrapper.call(BMailForAccountService.class, "initDeactivateBMailForAccount", request, GenericInitResult.class);
    }

    @Override
    public BMailForAccountUpdateInitResult initUpdateBMailForAccount(BMailForAccountUpdateInitRequest request) {
        return wrapper.call(BMailForAccountService.class, "initUpdateBMailForAccount", request, BMailForAccountUpdateInitResult.class);
    }

    @Override
    public BMailForAccountListResponse listBMailsForAccount(BMailForAccountListRequest request) {
        return wrapper.call(BMailForAccountService.class, "listBMailsForAccount", request, BMailForAccountListResponse.class);
    }
}
