package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.standingorder.service.StandingOrderService;
import sk.tb.mobapp.standingorder.types.StandingOrderList;
import sk.tb.mobapp.standingorder.types.StandingOrderRequestBase;
import sk.tb.mobapp.standingorder.types.StandingOrderResult2;
import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * {@link StandingOrderService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestStandingOrderService implements StandingOrderService {

    private final RestApiWrapper wrapper;

    public RestStandingOrderService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public StandingOrderList getStandingOrderList(TBAccountId accountId) {
        return accountId == null
                ? wrapper.call(StandingOrderService.class, "getStandingOrderList", null, StandingOrderList.class)
                : wrapper.call(StandingOrderService.class, "getStandingOrderList", null, StandingOrderList.class, accountId);
    }

    @Override
    public StandingOrderResult2 createStandingOrder(StandingOrderRequestBase request) {
        return wrapper.call(StandingOrderService.class, "createStandingOrder", request, StandingOrderResult2.class);
    }

    @Override
    public StandingOrderResult2 modifyStandingOrder(String id, StandingOrderRequestBase request) {
        return wrapper.call(StandingOrderService.class, "modifyStandingOrder", request, StandingOrderResult2.class, id);
    }
}
