package stub.bankserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.bmailForAccount.types.BMailForAccountCreateInitRequest;
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountCreateInitResult;
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountCriterion;
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountDeactivateRequest;
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountDeliveryType;
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountListRequest;
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountListResponse;
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountUpdateInitRequest;
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountUpdateInitResult;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.GenericInitResult;
import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * The B-mail notifications of the client's accounts (sk.tb.mobapp BMailForAccountService): listed
 * per account; created, changed and deactivated by an init that checks the request and a commit
 * that applies it. The bank starts with none.
 */
class BMailForAccountEndpoints {

    private final Bank bank;
    private final Operations operations = new Operations();
    private final Map<TBAccountId, List<BMailForAccountCriterion>> bmails = new HashMap<>();
    private long lastBMailId;

    BMailForAccountEndpoints(Bank bank) {
        this.bank = bank;
    }

    public synchronized BMailForAccountListResponse listBMailsForAccount(@RequestBody BMailForAccountListRequest request) {
        BMailForAccountListResponse response = new BMailForAccountListResponse();
        response.setList(new ArrayList<>(of(request.getAccountId())));
        response.setMainPhone(bank.client.profile == null || bank.client.profile.getMainPhone() == null
                ? null : bank.client.profile.getMainPhone().getNumber());
        return response;
    }

    public BMailForAccountCreateInitResult initCreateBMailForAccount(@RequestBody BMailForAccountCreateInitRequest request) {
        BMailForAccountCriterion criterion = checked(request.getAccountId(), request.getCriterion());
        BMailForAccountCreateInitResult result = new BMailForAccountCreateInitResult();
        result.setDataToConfirm(new BMailForAccountCreateInitResult.DataToConfirm());
        result.getDataToConfirm().setBmail(criterion);
        result.setOperationId(operations.add(() -> {
            synchronized (this) {
                criterion.setBmailId(++lastBMailId);
                criterion.setEnabled(true);
                criterion.setModifiable(true);
                of(request.getAccountId()).add(criterion);
            }
        }));
        return result;
    }

    public void commitCreateBMailForAccount(@RequestBody CommitRequest request) {
        operations.commit(request);
    }

    public BMailForAccountUpdateInitResult initUpdateBMailForAccount(@RequestBody BMailForAccountUpdateInitRequest request) {
        BMailForAccountCriterion criterion = checked(request.getAccountId(), request.getCriterion());
        int index = indexOf(request.getAccountId(), criterion.getBmailId());
        BMailForAccountUpdateInitResult result = new BMailForAccountUpdateInitResult();
        result.setDataToConfirm(new BMailForAccountUpdateInitResult.DataToConfirm());
        result.getDataToConfirm().setBmail(criterion);
        result.setOperationId(operations.add(() -> {
            synchronized (this) {
                of(request.getAccountId()).set(index, criterion);
            }
        }));
        return result;
    }

    public void commitUpdateBMailForAccount(@RequestBody CommitRequest request) {
        operations.commit(request);
    }

    public GenericInitResult initDeactivateBMailForAccount(@RequestBody BMailForAccountDeactivateRequest request) {
        bank.account(request.getAccountId());
        BMailForAccountCriterion criterion = of(request.getAccountId()).get(indexOf(request.getAccountId(), request.getBmailId()));
        GenericInitResult result = new GenericInitResult();
        result.setOperationId(operations.add(() -> {
            synchronized (this) {
                criterion.setEnabled(false);
            }
        }));
        return result;
    }

    public void commitDeactivateBMailForAccount(@RequestBody CommitRequest request) {
        operations.commit(request);
    }

    private synchronized List<BMailForAccountCriterion> of(TBAccountId accountId) {
        bank.account(accountId);
        return bmails.computeIfAbsent(accountId, id -> new ArrayList<>());
    }

    private synchronized int indexOf(TBAccountId accountId, Long bmailId) {
        List<BMailForAccountCriterion> list = of(accountId);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getBmailId().equals(bmailId)) {
                return i;
            }
        }
        throw ServerError.notFound("B-mail", bmailId);
    }

    /** The account must be the client's; e-mail and SMS need a destination, thresholds are positive. */
    private BMailForAccountCriterion checked(TBAccountId accountId, BMailForAccountCriterion criterion) {
        bank.account(accountId);
        if (criterion == null || criterion.getDeliveryType() == null) {
            throw ServerError.invalid("deliveryType", "Choose how the notification is delivered");
        }
        checkDestination(criterion.getDeliveryType() == BMailForAccountDeliveryType.PUSH, criterion.getDestination());
        if (!positive(criterion.getMinCredit())) {
            throw ServerError.invalid("minCredit", "The amount must be above zero");
        }
        if (!positive(criterion.getMinDebit())) {
            throw ServerError.invalid("minDebit", "The amount must be above zero");
        }
        return criterion;
    }

    /** A notification that is not pushed needs a destination (an address, a phone). */
    static void checkDestination(boolean push, String destination) {
        if (!push && (destination == null || destination.isBlank())) {
            throw ServerError.invalid("destination", "Enter where the notification goes");
        }
    }

    static boolean positive(BigDecimal amount) {
        return amount == null || amount.signum() > 0;
    }
}
