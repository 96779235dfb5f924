package stub.bankserver;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.payee.type.FlagAccountNameMandatoryResponse;
import sk.tb.mobapp.payee.type.Payee;
import sk.tb.mobapp.payee.type.PayeeId;
import sk.tb.mobapp.payee.type.PayeeIdResponse;
import sk.tb.mobapp.payee.type.PayeeInitResult;
import sk.tb.mobapp.payee.type.Payees;
import sk.tb.mobapp.types.CommitRequest;

/**
 * The client's payees (sk.tb.mobapp PayeeService): the list and one payee, and their creation,
 * change and deletion, checked at init (a valid IBAN, a nickname) and done at commit.
 */
class PayeeEndpoints {

    private final Bank bank;
    private final Operations operations = new Operations();
    /** The id that the last committed creation or change gave, for its commit's answer. */
    private final AtomicReference<String> committed = new AtomicReference<>();

    PayeeEndpoints(Bank bank) {
        this.bank = bank;
    }

    public Payees getPayees() {
        Payees payees = new Payees();
        synchronized (bank) {
            payees.setPayees(new ArrayList<>(bank.payees));
        }
        return payees;
    }

    public Payee getPayee(PayeeId id) {
        return bank.payee(id);
    }

    public FlagAccountNameMandatoryResponse flagAccountNameMandatory() {
        FlagAccountNameMandatoryResponse response = new FlagAccountNameMandatoryResponse();
        response.setAccountNameMandatory(true);
        return response;
    }

    public PayeeInitResult createPayeeInit(@RequestBody Payee payee) {
        check(payee);
        return init(() -> {
            synchronized (bank) {
                payee.setId(new PayeeId(String.valueOf(++bank.lastPayeeId)));
                bank.payees.add(payee);
                committed.set(payee.getId().getId());
            }
        });
    }

    public PayeeIdResponse createPayeeCommit(@RequestBody CommitRequest request) {
        operations.commit(request);
        return new PayeeIdResponse(committed.get());
    }

    public PayeeInitResult modifyPayeeInit(@RequestBody Payee payee) {
        check(payee);
        Payee old = bank.payee(payee.getId());
        return init(() -> {
            synchronized (bank) {
                bank.payees.set(bank.payees.indexOf(old), payee);
                committed.set(payee.getId().getId());
            }
        });
    }

    public PayeeIdResponse modifyPayeeCommit(@RequestBody CommitRequest request) {
        return createPayeeCommit(request);
    }

    public PayeeInitResult deletePayeeInit(PayeeId id) {
        Payee payee = bank.payee(id);
        return init(() -> {
            synchronized (bank) {
                bank.payees.remove(payee);
            }
        });
    }

    public void deletePayeeCommit(@RequestBody CommitRequest request) {
        operations.commit(request);
    }

    private static void check(Payee payee) {
        if (payee == null || payee.getPayeeAccount() == null
                || !PaymentEndpoints.validIban(payee.getPayeeAccount().replace(" ", ""))) {
            throw ServerError.invalid("payeeAccount", "The payee's IBAN is not valid");
        }
        if (payee.getPayeeNickname() == null || payee.getPayeeNickname().isBlank()) {
            throw ServerError.invalid("payeeNickname", "The payee needs a name");
        }
    }

    private PayeeInitResult init(Runnable change) {
        PayeeInitResult result = new PayeeInitResult();
        result.setOperationId(operations.add(change));
        return result;
    }
}
