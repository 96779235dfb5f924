package stub.bankserver;

import java.io.IOException;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.spendingreport2.types.SpendingOwnDayRequest;

/**
 * The safe-to-spend period's own day (sk.tb.mobapp Safe2SpendService setOwnDay): the periods of all
 * the client's plans start on that day from then on, up to the max day (28) that the overview gives.
 */
class Safe2SpendOwnDayEndpoints extends Safe2SpendPlanEndpoints {

    Safe2SpendOwnDayEndpoints(Bank bank) throws IOException {
        super(bank);
    }

    public synchronized void setOwnDay(@RequestBody SpendingOwnDayRequest request) {
        Short day = request.getOwnPeriodDay();
        if (day == null || day < 1 || day > 28) {
            throw ServerError.invalid("ownPeriodDay", "The day of the month must be from 1 to 28");
        }
        plans.values().forEach(plan -> plan.ownPeriodDay = day);
    }
}
