package stub.bankserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.account.types.AccountBalanceBase;
import sk.tb.mobapp.goals.types.GoalsForSavingProductRequest;
import sk.tb.mobapp.goals.types.GoalsForSavingProductResponse;
import sk.tb.mobapp.goals.types.GoalsGoal;
import sk.tb.mobapp.goals.types.GoalsList;
import sk.tb.mobapp.goals.types.GoalsProduct;
import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * The saving goals of one of the client's accounts (sk.tb.mobapp GoalsService
 * getGoalsForSavingProduct), on top of GoalsEndpoints: the active goals that the account saves for,
 * the part of its available balance that no goal holds (the shares left), and whether a new goal
 * can still take a share of it.
 */
class GoalsSavingEndpoints extends GoalsEndpoints {

    private final Bank bank;

    GoalsSavingEndpoints(Bank bank) {
        super(bank);
        this.bank = bank;
    }

    public GoalsForSavingProductResponse getGoalsForSavingProduct(@RequestBody GoalsForSavingProductRequest request) {
        if (request == null || request.getProductId() == null) {
            throw ServerError.invalid("productId", "The saving product is missing");
        }
        AccountBalanceBase account = bank.account(new TBAccountId(request.getProductId()));
        GoalsList all = getGoalsList();
        int shares = 0;
        List<GoalsGoal> active = new ArrayList<>();
        for (GoalsGoal goal : all.getActiveGoals()) {
            for (GoalsProduct product : goal.getProducts()) {
                if (product.getNumber().equals(account.getAccountNumber())) {
                    shares += product.getShare();
                    active.add(goal);
                }
            }
        }
        for (GoalsGoal goal : all.getFinishedGoals()) {
            for (GoalsProduct product : goal.getProducts()) {
                if (product.getNumber().equals(account.getAccountNumber())) {
                    shares += product.getShare();
                }
            }
        }
        GoalsForSavingProductResponse response = new GoalsForSavingProductResponse();
        response.setActiveGoals(active);
        response.setUnusedBalance(account.getDispBalance().multiply(BigDecimal.valueOf(100 - shares))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
        response.setGoalCreatable(shares < 100);
        return response;
    }
}
