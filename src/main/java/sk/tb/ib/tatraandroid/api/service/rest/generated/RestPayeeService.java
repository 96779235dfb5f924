package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.payee.service.PayeeService;
import sk.tb.mobapp.payee.type.FlagAccountNameMandatoryResponse;
import sk.tb.mobapp.payee.type.Payee;
import sk.tb.mobapp.payee.type.PayeeId;
import sk.tb.mobapp.payee.type.PayeeIdResponse;
import sk.tb.mobapp.payee.type.PayeeInitResult;
import sk.tb.mobapp.payee.type.Payees;
import sk.tb.mobapp.payee.type.PayeesAny;
import sk.tb.mobapp.payee.type.SortedPayeesFilter;
import sk.tb.mobapp.types.CommitRequest;

/**
 * {@link PayeeService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestPayeeService implements PayeeService {

    private final RestApiWrapper wrapper;

    public RestPayeeService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public PayeeIdResponse createPayeeCommit(CommitRequest TAN) {
        return wrapper.call(PayeeService.class, "createPayeeCommit", TAN, PayeeIdResponse.class);
    }

    @Override
    public PayeeInitResult createPayeeInit(Payee payee) {
        return wrapper.call(PayeeService.class, "createPayeeInit", payee, PayeeInitResult.class);
    }

    @Override
    public void deletePayeeCommit(CommitRequest deletePayeeTAN) {
        wrapper.call(PayeeService.class, "deletePayeeCommit", deletePayeeTAN, Void.class);
    }

    @Override
    public PayeeInitResult deletePayeeInit(PayeeId id) {
        return wrapper.call(PayeeService.class, "deletePayeeInit", null, PayeeInitResult.class, id);
    }

    @Override
    public FlagAccountNameMandatoryResponse flagAccountNameMandatory() {
        return wrapper.call(PayeeService.class, "flagAccountNameMandatory", null, FlagAccountNameMandatoryResponse.class);
    }

    @Override
    public Payee getPayee(PayeeId id) {
        return wrapper.call(PayeeService.class, "getPayee", null, Payee.class, id);
    }

    @Override
    public Payees getPayees() {
        return wrapper.call(PayeeService.class, "getPayees", null, Payees.class);
    }

    @Override
    public PayeesAny loadAllPossiblePayees() {
        return wrapper.call(PayeeService.class, "loadAllPossiblePayees", null, PayeesAny.class);
    }

    @Override
    public PayeeIdResponse modifyPayeeCommit(CommitRequest payeeTAN) {
        return wrapper.call(PayeeService.class, "modifyPayeeCommit", payeeTAN, PayeeIdResponse.class);
    }

    @Override
    public PayeeInitResult modifyPayeeInit(Payee payee) {
        return wrapper.call(PayeeService.class, "modifyPayeeInit", payee, PayeeInitResult.class);
    }

    @Override
    public PayeesAny sortAllPossiblePayees(SortedPayeesFilter filter) {
        return wrapper.call(PayeeService.class, "sortAllPossiblePayees", filter, PayeesAny.class);
    }
}
