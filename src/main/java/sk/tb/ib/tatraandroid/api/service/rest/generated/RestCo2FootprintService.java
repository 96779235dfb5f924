package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.co2footprint.service.Co2FootprintService;
import sk.tb.mobapp.co2footprint.types.Co2FootprintDetailRequest;
import sk.tb.mobapp.co2footprint.types.Co2FootprintDetailResponse;
import sk.tb.mobapp.co2footprint.types.Co2FootprintListRequest;
import sk.tb.mobapp.co2footprint.types.Co2FootprintListResponse;
import sk.tb.mobapp.co2footprint.types.Co2FootprintTransactionDetailRequest;
import sk.tb.mobapp.co2footprint.types.Co2FootprintTransactionDetailResponse;
import sk.tb.mobapp.co2footprint.types.Co2ProfileCategoriesRequest;
import sk.tb.mobapp.co2footprint.types.Co2ProfileCategoriesResponse;
import sk.tb.mobapp.co2footprint.types.Co2ProfilePeriodListResponse;
import sk.tb.mobapp.co2footprint.types.Co2ProfileSummaryRequest;
import sk.tb.mobapp.co2footprint.types.Co2ProfileSummaryResponse;
import sk.tb.mobapp.co2footprint.types.Co2ProfileTransactionRequest;
import sk.tb.mobapp.co2footprint.types.Co2ProfileTransactionsResponse;

/**
 * {@link Co2FootprintService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestCo2FootprintService implements Co2FootprintService {

    private final RestApiWrapper wrapper;

    public RestCo2FootprintService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public Co2FootprintDetailResponse getCo2Detail(Co2FootprintDetailRequest request) {
        return wrapper.call(Co2FootprintService.class, "getCo2Detail", request, Co2FootprintDetailResponse.class);
    }

    @Override
    public Co2ProfilePeriodListResponse getPeriods() {
        return wrapper.call(Co2FootprintService.class, "getPeriods", null, Co2ProfilePeriodListResponse.class);
    }

    @Override
    public Co2ProfileCategoriesResponse getProfileCategories(Co2ProfileCategoriesRequest request) {
        return wrapper.call(Co2FootprintService.class, "getProfileCategories", request, Co2ProfileCategoriesResponse.class);
    }

    @Override
    public Co2ProfileSummaryResponse getSummary(Co2ProfileSummaryRequest request) {
        return wrapper.call(Co2FootprintService.class, "getSummary", request, Co2ProfileSummaryResponse.class);
    }

    @Override
    public Co2FootprintTransactionDetailResponse getTransactionDetail(Co2FootprintTransactionDetailRequest request) {
        return wrapper.call(Co2FootprintService.class, "getTransactionDetail", request, Co2FootprintTransactionDetailResponse.class);
    }

    @Override
    public Co2ProfileTransactionsResponse getTransactions(Co2ProfileTransactionRequest request) {
        return wrapper.call(Co2FootprintService.class, "getTransactions", request, Co2ProfileTransactionsResponse.class);
    }

    @Override
    public Co2FootprintListResponse getTransactionsList(Co2FootprintListRequest request) {
        return wrapper.call(Co2FootprintService.class, "getTransactionsList", request, Co2FootprintListResponse.class);
    }
}
