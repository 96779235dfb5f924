package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.goals.service.GoalsService;
import sk.tb.mobapp.goals.types.GoalsForSavingProductRequest;
import sk.tb.mobapp.goals.types.GoalsForSavingProductResponse;
import sk.tb.mobapp.goals.types.GoalsList;

/**
 * {@link GoalsService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestGoalsService implements GoalsService {

    private final RestApiWrapper wrapper;

    public RestGoalsService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public GoalsForSavingProductResponse getGoalsForSavingProduct(GoalsForSavingProductRequest request) {
        return wrapper.call(GoalsService.class, "getGoalsForSavingProduct", request, GoalsForSavingProductResponse.class);
    }

    @Override
    public GoalsList getGoalsList() {
        return wrapper.call(GoalsService.class, "getGoalsList", null, GoalsList.class);
    }
}
