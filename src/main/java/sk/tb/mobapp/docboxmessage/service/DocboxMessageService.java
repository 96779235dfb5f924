package sk.tb.mobapp.docboxmessage.service;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

import sk.tb.mobapp.annotations.VerifyUserState;
import sk.tb.mobapp.docboxmessage.types.DocboxMessage;
import sk.tb.mobapp.docboxmessage.types.DocboxMessageRequest;
import sk.tb.mobapp.docboxmessage.types.DocboxMessages;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.GenericInitResult;

/**
 * Documents of the document box: the list and one document; access to the private depository runs
 * in two steps, an init call, then a commit call with a CommitRequest.
 */
public interface DocboxMessageService {
    @RequestMapping
    @ResponseBody
    GenericInitResult initGetPrivateDepositoryDocuments();

    @VerifyUserState
    @RequestMapping
    @ResponseStatus
    void commitGetPrivateDepositoryDocuments(@RequestBody CommitRequest request);

    @RequestMapping
    @ResponseBody
    DocboxMessages getDocboxMessages();

    @RequestMapping
    @ResponseBody
    DocboxMessage getDocboxMessage(@RequestBody DocboxMessageRequest request);
}
