package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.dds.service.DdsService;
import sk.tb.mobapp.dds.types.DdsContractList;
import sk.tb.mobapp.types.forms.actions.Action;

/**
 * {@link DdsService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestDdsService implements DdsService {

    private final RestApiWrapper wrapper;

    public RestDdsService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public DdsContractList getContracts() {
        return wrapper.call(DdsService.class, "getContracts", null, DdsContractList.class);
    }

    @Override
    public Action startProcess() {
        return wrapper.call(DdsService.class, "startProcess", null, Action.class);
    }
}
