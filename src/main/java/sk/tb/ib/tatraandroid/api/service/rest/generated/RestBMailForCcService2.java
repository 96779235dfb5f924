package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.bmailForCc2.service.BMailForCcService2;
import sk.tb.mobapp.bmailForCc2.types.BMailForCcCreateInit2;
import sk.tb.mobapp.bmailForCc2.types.BMailForCcCreateRequest2;
import sk.tb.mobapp.bmailForCc2.types.BMailForCcDeleteRequest2;
import sk.tb.mobapp.bmailForCc2.types.BMailForCcListRequest2;
import sk.tb.mobapp.bmailForCc2.types.BMailForCcListResponse2;
import sk.tb.mobapp.bmailForCc2.types.BMailForCcUpdateInit2;
import sk.tb.mobapp.bmailForCc2.types.BMailForCcUpdateRequest2;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.GenericInitResult;

/**
 * {@link BMailForCcService2} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestBMailForCcService2 implements BMailForCcService2 {

    private final RestApiWrapper wrapper;

    public RestBMailForCcService2(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void commitCreateBMailForCc(CommitRequest request) {
        wrapper.call(BMailForCcService2.class, "commitCreateBMailForCc", request, Void.class);
    }

    @Override
    public void commitDeleteBMailForCc(CommitRequest request) {
        wrapper.call(BMailForCcService2.class, "commitDeleteBMailForCc", request, Void.class);
    }

    @Override
    public void commitUpdateBMailForCc(CommitRequest request) {
        wrapper.call(BMailForCcService2.class, "commitUpdateBMailForCc", request, Void.class);
    }

    @Override
    public BMailForCcCreateInit2 initCreateBMailForCc(BMailForCcCreateRequest2 request) {
        return wrapper.call(BMailForCcService2.class, "initCreateBMailForCc", request, BMailForCcCreateInit2.class);
    }

    @Override
    public GenericInitResult initDeleteBMailForCc(BMailForCcDeleteRequest2 request) {
        return wrapper.call(BMailForCcService2.class, "initDeleteBMailForCc", request, GenericInitResult.class);
    }

    @Override
    public BMailForCcUpdateInit2 initUpdateBMailForCc(BMailForCcUpdateRequest2 request) {
        return wrapper.call(BMailForCcService2.class, "initUpdateBMailForCc", request, BMailForCcUpdateInit2.class);
    }

    @Override
    public BMailForCcListResponse2 listBMailsForCc(BMailForCcListRequest2 request) {
        return wrapper.call(BMailForCcService2.class, "listBMailsForCc", request, BMailForCcListResponse2.class);
    }
}
