package stub.bankserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.account.types.AccountBalanceBase;
import sk.tb.mobapp.parent.types.ChildAccountRequest;
import sk.tb.mobapp.parent.types.ChildActivationResponse;
import sk.tb.mobapp.parent.types.ChildStandingOrderRequest;
import sk.tb.mobapp.parent.types.ChildStandingOrderResponse;
import sk.tb.mobapp.standingorder.types.StandingOrder;
import sk.tb.mobapp.types.common.movements.TBAccountId;
import sk.tb.mobapp.types.forms.actions.Action;
import sk.tb.mobapp.types.forms.actions.ShowAlert;

/**
 * The parent section's actions and savings (sk.tb.mobapp ParentService), on top of ParentEndpoints:
 * <ul>
 * <li>getActivationAction: the code that activates the child's own app, which the bank makes for the
 * child at the first ask and keeps, told in an alert;</li>
 * <li>getSettingsAction: a screen of the child's account (name, IBAN, balance) and what the parent
 * set it (tasks);</li>
 * <li>getStandingOrders: the client's standing orders that pay into the child's account (from the
 * parent account asked, else from any), and the order that a new saving for the child starts from:
 * from the parent account (else the client's first) to the child's account in its currency.</li>
 * </ul>
 */
class ParentActionEndpoints extends ParentEndpoints {

    private final Bank bank;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> activationCodes = new ConcurrentHashMap<>();

    ParentActionEndpoints(Bank bank) {
        super(bank);
        this.bank = bank;
    }

    public ChildActivationResponse getActivationAction(@RequestBody ChildAccountRequest request) {
        child(request);
        AccountBalanceBase account = childAccount(request.getChildId());
        String code = activationCodes.computeIfAbsent(request.getChildId(),
                k -> String.format("%04d-%04d", random.nextInt(10000), random.nextInt(10000)));
        ShowAlert alert = new ShowAlert("child-activation");
        alert.setDialogTitle("Activate the app of " + account.getAccountName());
        alert.setMessage("Enter the code " + code + " in the child's app to activate it");
        ChildActivationResponse response = new ChildActivationResponse();
        response.setActivation(alert);
        return response;
    }

    public Action getSettingsAction(@RequestBody ChildAccountRequest request) {
        Child child = child(request);
        AccountBalanceBase account = childAccount(request.getChildId());
        List<String> lines = new ArrayList<>();
        synchronized (bank) {
            int tasks = child.tasks.size();
            lines.add("IBAN " + account.getIban().getValue());
            lines.add("Balance " + account.getDispBalance().toPlainString() + " " + account.getCurrency());
            lines.add("Tasks set " + tasks);
        }
        return Forms.info("child-settings-" + request.getChildId(), account.getAccountName(), lines);
    }

    public ChildStandingOrderResponse getStandingOrders(@RequestBody ChildStandingOrderRequest request) {
        AccountBalanceBase child = bank.account(request == null ? null : request.getChildAccount());
        if (child.getChildId() == null) {
            throw ServerError.invalid("childAccount", "The account is not a child's");
        }
        TBAccountId parent = request.getParentAccount();
        ChildStandingOrderResponse response = new ChildStandingOrderResponse();
        synchronized (bank) {
            AccountBalanceBase from = parent != null ? bank.account(parent) : bank.accounts.get(0);
            List<StandingOrder> matched = new ArrayList<>();
            for (StandingOrder order : bank.standingOrders) {
                if (child.getIban().getValue().equals(order.getRecipientIban())
                        && (parent == null || parent.equals(order.getAccountFrom()))) {
                    matched.add(order);
                }
            }
            StandingOrder create = new StandingOrder();
            create.setAccountFrom(from.getAccountId());
            create.setRecipientIban(child.getIban().getValue());
            create.setRecipientName(child.getAccountName());
            create.setCurrency(child.getCurrency());
            create.setName("Saving for " + child.getAccountName());
            response.setMatchedStandingOrders(matched);
            response.setOrderForCreate(create);
        }
        return response;
    }

    private AccountBalanceBase childAccount(String childId) {
        synchronized (bank) {
            return bank.accounts.stream().filter(a -> childId.equals(a.getChildId())).findFirst()
                    .orElseThrow(() -> ServerError.notFound("account of child", childId));
        }
    }
}
