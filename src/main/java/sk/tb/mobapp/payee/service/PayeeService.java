/*
 * Declares the payee endpoints as Spring request mappings returning response bodies. Reads return
 * the payee list, all possible payees, a sorted selection or one payee by id. Create, modify and
 * delete each have an init call that returns a PayeeInitResult and a commit call that takes only a
 * CommitRequest. The commit therefore carries no payee data of its own and must follow its init.
 */
package sk.tb.mobapp.payee.service;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.annotations.VerifyUserState;
import sk.tb.mobapp.payee.type.FlagAccountNameMandatoryResponse;
import sk.tb.mobapp.payee.type.Payee;
import sk.tb.mobapp.payee.type.PayeeId;
import sk.tb.mobapp.payee.type.PayeeIdResponse;
import sk.tb.mobapp.payee.type.PayeeInitResult;
import sk.tb.mobapp.payee.type.Payees;
import sk.tb.mobapp.payee.type.PayeesAny;
import sk.tb.mobapp.payee.type.SortedPayeesFilter;
import sk.tb.mobapp.types.CommitRequest;

@Since("3.22")
public interface PayeeService {
    @RequestMapping
    @ResponseBody
    Payees getPayees();

    @RequestMapping
    @ResponseBody
    PayeesAny loadAllPossiblePayees();

    @RequestMapping
    @ResponseBody
    PayeesAny sortAllPossiblePayees(@RequestBody SortedPayeesFilter filter);

    @RequestMapping
    @ResponseBody
    PayeeInitResult createPayeeInit(@RequestBody Payee payee);

    /**
     * Every commit method, and none of the init or read methods, carries VerifyUserState.
     */
    @VerifyUserState
    @RequestMapping
    @ResponseBody
    PayeeIdResponse createPayeeCommit(@RequestBody CommitRequest TAN);

    @RequestMapping
    @ResponseBody
    PayeeInitResult modifyPayeeInit(@RequestBody Payee payee);

    @VerifyUserState
    @RequestMapping
    @ResponseBody
    PayeeIdResponse modifyPayeeCommit(@RequestBody CommitRequest payeeTAN);

    @RequestMapping
    @ResponseBody
    FlagAccountNameMandatoryResponse flagAccountNameMandatory();

    /**
     * The id arrives as a path variable typed as PayeeId rather than a raw string.
     */
    @RequestMapping
    @ResponseBody
    Payee getPayee(@PathVariable PayeeId id);

    @RequestMapping
    @ResponseBody
    PayeeInitResult deletePayeeInit(@PathVariable PayeeId id);

    /**
     * Unlike the create and modify commits, deleting returns no id, since nothing is left to refer
     * to.
     */
    @VerifyUserState
    @RequestMapping
    @ResponseBody
    void deletePayeeCommit(@RequestBody CommitRequest deletePayeeTAN);
}
