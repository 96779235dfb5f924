package stub.bankserver;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.spendingreport2.types.SpendingOwnDayRequest;

/**
 * The spending report's own period day (sk.tb.mobapp SpendingReport2Service setOwnDay): from then
 * on the report's periods start on that day of each month (1 to 31, a shorter month's last day).
 */
class SpendingOwnDayEndpoints extends SpendingEndpoints {

    SpendingOwnDayEndpoints(Bank bank) {
        super(bank);
    }

    public void setOwnDay(@RequestBody SpendingOwnDayRequest request) {
        Short day = request.getOwnPeriodDay();
        if (day == null || day < 1 || day > 31) {
            throw ServerError.invalid("ownPeriodDay", "The day of the month must be from 1 to 31");
        }
        ownPeriodDay = day;
    }
}
