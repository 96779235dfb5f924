package stub.bankserver;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import sk.tb.mobapp.types.Amount;
import sk.tb.mobapp.types.forms.actions.Action;

/**
 * The client's products that the menu shows as a screen (sk.tb.mobapp TermAccountService
 * getTermAccountList, IbSmartphoneCpService getCpDetail, InsuranceService showList), from the data
 * file's "termAccounts", "securities" and "insurances": a term deposit with its maturity and the
 * interest it earns by then, a security's holding valued at its price with the total of all, an
 * insurance's premium and what it comes to in a year.
 */
class MenuProductEndpoints {

    static class TermAccount {
        String name;
        Amount amount;
        BigDecimal ratePercent;
        String opened;
        int months;
    }

    static class Security {
        String name;
        String isin;
        BigDecimal quantity;
        Amount price;
    }

    static class Insurance {
        String name;
        String contractNo;
        Amount premium;
        int paymentsPerYear;
    }

    private static class Data {
        List<TermAccount> termAccounts = new ArrayList<>();
        List<Security> securities = new ArrayList<>();
        List<Insurance> insurances = new ArrayList<>();
    }

    private final Data data;

    MenuProductEndpoints() throws IOException {
        data = BankData.read(Data.class);
    }

    public Action getTermAccountList() {
        List<String> lines = new ArrayList<>();
        for (TermAccount deposit : data.termAccounts) {
            BigDecimal interest = deposit.amount.getValue().multiply(deposit.ratePercent).multiply(BigDecimal.valueOf(deposit.months))
                    .divide(BigDecimal.valueOf(1200), 2, RoundingMode.HALF_UP);
            lines.add(deposit.name);
            lines.add(money(deposit.amount.getValue(), deposit.amount.getCurrency()) + " at "
                    + deposit.ratePercent.stripTrailingZeros().toPlainString() + " % a year");
            lines.add("From " + deposit.opened + " to " + LocalDate.parse(deposit.opened).plusMonths(deposit.months)
                    + ", interest " + money(interest, deposit.amount.getCurrency()));
        }
        return Forms.info("term-accounts", "Term deposits", lines);
    }

    public Action getCpDetail() {
        List<String> lines = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        String currency = null;
        for (Security security : data.securities) {
            BigDecimal value = security.price.getValue().multiply(security.quantity);
            total = total.add(value);
            currency = security.price.getCurrency();
            lines.add(security.name + " " + security.isin);
            lines.add(security.quantity.stripTrailingZeros().toPlainString() + " x " + money(security.price.getValue(), currency)
                    + " = " + money(value, currency));
        }
        lines.add("Total " + money(total, currency));
        return Forms.info("securities", "Securities", lines);
    }

    public Action showList() {
        List<String> lines = new ArrayList<>();
        for (Insurance insurance : data.insurances) {
            BigDecimal yearly = insurance.premium.getValue().multiply(BigDecimal.valueOf(insurance.paymentsPerYear));
            lines.add(insurance.name + " " + insurance.contractNo);
            lines.add(money(insurance.premium.getValue(), insurance.premium.getCurrency()) + " " + insurance.paymentsPerYear
                    + " times a year, " + money(yearly, insurance.premium.getCurrency()) + " a year");
        }
        return Forms.info("insurances", "Insurances", lines);
    }

    private static String money(BigDecimal value, String currency) {
        return value.setScale(2, RoundingMode.HALF_UP) + " " + currency;
    }
}
