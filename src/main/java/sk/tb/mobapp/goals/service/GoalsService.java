package sk.tb.mobapp.goals.service;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import sk.tb.mobapp.goals.types.GoalsForSavingProductRequest;
import sk.tb.mobapp.goals.types.GoalsForSavingProductResponse;
import sk.tb.mobapp.goals.types.GoalsList;

/**
 * Saving goals.
 */
public interface GoalsService {
    @RequestMapping
    @ResponseBody
    GoalsForSavingProductResponse getGoalsForSavingProduct(@RequestBody GoalsForSavingProductRequest request);

    /**
     * The client's goals, active and finished (the goal list).
     */
    @RequestMapping
    @ResponseBody
    GoalsList getGoalsList();
}
