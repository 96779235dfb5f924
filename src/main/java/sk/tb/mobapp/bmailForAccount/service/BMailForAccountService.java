package sk.tb.mobapp.bmailForAccount.service;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

import sk.tb.mobapp.annotations.VerifyUserState;
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountCreateInitRequest;
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountCreateInitResult;
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountDeactivateRequest;
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountListRequest;
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountListResponse;
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountUpdateInitRequest;
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountUpdateInitResult;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.GenericInitResult;

/**
 * Notifications (BMail) of accounts. Changes run in two steps: an init call, then a commit call
 * with a CommitRequest.
 */
public interface BMailForAccountService {
    @RequestMapping
    @ResponseBody
    BMailForAccountListResponse listBMailsForAccount(@RequestBody BMailForAccountListRequest request);

    @RequestMapping
    @ResponseBody
    BMailForAccountCreateInitResult initCreateBMailForAccount(@RequestBody BMailForAccountCreateInitRequest request);

    @VerifyUserState
    @RequestMapping
    @ResponseStatus
    void commitCreateBMailForAccount(@RequestBody CommitRequest request);

    @RequestMapping
    @ResponseBody
    BMailForAccountUpdateInitResult initUpdateBMailForAccount(@RequestBody BMailForAccountUpdateInitRequest request);

    @VerifyUserState
    @RequestMapping
    @ResponseStatus
    void commitUpdateBMailForAccount(@RequestBody CommitRequest request);

    @RequestMapping
    @ResponseBody
    GenericInitResult initDeactivateBMailForAccount(@RequestBody BMailForAccountDeactivateRequest request);

    @VerifyUserState
    @RequestMapping
    @ResponseStatus
    void commitDeactivateBMailForAccount(@RequestBody CommitRequest request);
}
