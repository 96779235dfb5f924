package stub.bankserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import sk.tb.mobapp.account.types.AccountBalanceBase;
import sk.tb.mobapp.goals.types.GoalsGoal;
import sk.tb.mobapp.goals.types.GoalsList;
import sk.tb.mobapp.goals.types.GoalsProduct;

/**
 * The client's saving goals (sk.tb.mobapp GoalsService), from bank.json's {@code goals}. A goal's
 * products name the client's accounts by number; each brings its share (in per cent) of that
 * account's disposable balance, their sum is the goal's current amount, and a goal that reaches
 * its planned amount is finished.
 */
class GoalsEndpoints {

    private final Bank bank;

    GoalsEndpoints(Bank bank) {
        this.bank = bank;
    }

    public GoalsList getGoalsList() {
        GoalsList list = new GoalsList();
        list.setActiveGoals(new ArrayList<>());
        list.setFinishedGoals(new ArrayList<>());
        synchronized (bank) {
            for (GoalsGoal goal : bank.goals) {
                BigDecimal current = BigDecimal.ZERO;
                for (GoalsProduct product : goal.getProducts()) {
                    AccountBalanceBase account = bank.accounts.stream()
                            .filter(a -> a.getAccountNumber().equals(product.getNumber())).findFirst()
                            .orElseThrow(() -> ServerError.notFound("account", product.getNumber()));
                    product.setName(account.getAccountName());
                    product.setBalance(account.getDispBalance());
                    current = current.add(account.getDispBalance().multiply(BigDecimal.valueOf(product.getShare()))
                            .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
                }
                goal.setCurrentAmount(current);
                goal.setFinished(current.compareTo(goal.getPlannedAmount()) >= 0);
                (goal.isFinished() ? list.getFinishedGoals() : list.getActiveGoals()).add(goal);
            }
        }
        return list;
    }
}
