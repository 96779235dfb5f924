package sk.tb.mobapp.contractdoc.service;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

import sk.tb.mobapp.annotations.VerifyUserState;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.GenericInitResult;

/**
 * Contract documents. Each operation runs in two steps: an init call, then a commit call with a
 * CommitRequest.
 */
public interface ContractDocService {
    @RequestMapping
    @ResponseBody
    GenericInitResult initPinPrivateBanking();

    @VerifyUserState
    @RequestMapping
    @ResponseStatus
    void commitPinPrivateBanking(@RequestBody CommitRequest request);
}
