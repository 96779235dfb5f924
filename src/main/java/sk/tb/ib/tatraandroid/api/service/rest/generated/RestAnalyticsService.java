package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.analytics.service.AnalyticsService;
import sk.tb.mobapp.analytics.types.DynamicContentRequest;
import sk.tb.mobapp.analytics.types.DynamicContentResponse;

/**
 * {@link AnalyticsService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestAnalyticsService implements AnalyticsService {

    private final RestApiWrapper wrapper;

    public RestAnalyticsService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public DynamicContentResponse getDynamicContent(DynamicContentRequest request) {
        return wrapper.call(AnalyticsService.class, "getDynamicContent", request, DynamicContentResponse.class);
    }
}
