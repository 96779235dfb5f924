package stub.bankserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.account.types.AccountBalanceBase;
import sk.tb.mobapp.account.types.AccountBalanceSaving;
import sk.tb.mobapp.payee.type.Payee;
import sk.tb.mobapp.payee.type.PayeeAccount;
import sk.tb.mobapp.payee.type.PayeeAccountId;
import sk.tb.mobapp.payee.type.PayeeBase;
import sk.tb.mobapp.payee.type.PayeesAny;
import sk.tb.mobapp.payee.type.SortedPayeesFilter;
import sk.tb.mobapp.types.common.movements.AccountMovement;

/**
 * Whom an account pays (sk.tb.mobapp PayeeService sortAllPossiblePayees), on top of PayeeEndpoints:
 * the client's payees and its other accounts, those that the account paid most often first (its
 * movements to their IBANs counted), then by name.
 */
class PayeeSortEndpoints extends PayeeEndpoints {

    private final Bank bank;

    PayeeSortEndpoints(Bank bank) {
        super(bank);
        this.bank = bank;
    }

    public PayeesAny sortAllPossiblePayees(@RequestBody SortedPayeesFilter filter) {
        AccountBalanceBase from = bank.account(filter == null ? null : filter.getAccountId());
        Map<PayeeBase, Integer> paid = new IdentityHashMap<>();
        Map<PayeeBase, String> names = new IdentityHashMap<>();
        List<PayeeBase> payees = new ArrayList<>();
        synchronized (bank) {
            Map<String, Integer> byIban = new HashMap<>();
            for (AccountMovement m : bank.movements.getOrDefault(from.getAccountId().getValue(), List.of())) {
                if (m.getOtherIban() != null && m.getAmount().signum() < 0) {
                    byIban.merge(m.getOtherIban().getValue().replace(" ", ""), 1, Integer::sum);
                }
            }
            for (Payee payee : bank.payees) {
                payees.add(payee);
                names.put(payee, payee.getPayeeNickname());
                paid.put(payee, byIban.getOrDefault(payee.getPayeeAccount().replace(" ", ""), 0));
            }
            for (AccountBalanceBase account : bank.accounts) {
                if (account != from && account.getIban() != null) {
                    PayeeAccount own = new PayeeAccount();
                    own.setId(new PayeeAccountId(account.getAccountId()));
                    own.setNickname(account.getAccountName());
                    own.setOwnAccount(true);
                    own.setSavingAccount(account instanceof AccountBalanceSaving);
                    own.setStandardAccount(!(account instanceof AccountBalanceSaving));
                    payees.add(own);
                    names.put(own, account.getAccountName());
                    paid.put(own, byIban.getOrDefault(account.getIban().getValue(), 0));
                }
            }
        }
        payees.sort(Comparator.comparing((PayeeBase p) -> -paid.get(p)).thenComparing(names::get));
        PayeesAny any = new PayeesAny();
        any.setPayees(payees);
        return any;
    }
}
