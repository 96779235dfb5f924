package sk.tb.mobapp.bmailForCc2.service;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

import sk.tb.mobapp.annotations.VerifyUserState;
import sk.tb.mobapp.bmailForCc2.types.BMailForCcCreateInit2;
import sk.tb.mobapp.bmailForCc2.types.BMailForCcCreateRequest2;
import sk.tb.mobapp.bmailForCc2.types.BMailForCcDeleteRequest2;
import sk.tb.mobapp.bmailForCc2.types.BMailForCcListRequest2;
import sk.tb.mobapp.bmailForCc2.types.BMailForCcListResponse2;
import sk.tb.mobapp.bmailForCc2.types.BMailForCcUpdateInit2;
import sk.tb.mobapp.bmailForCc2.types.BMailForCcUpdateRequest2;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.GenericInitResult;

/**
 * Notifications (BMail) of credit cards. Changes run in two steps: an init call, then a commit call
 * with a CommitRequest.
 */
public interface BMailForCcService2 {
    @RequestMapping
    @ResponseBody
    BMailForCcListResponse2 listBMailsForCc(@RequestBody BMailForCcListRequest2 request);

    @RequestMapping
    @ResponseBody
    BMailForCcCreateInit2 initCreateBMailForCc(@RequestBody BMailForCcCreateRequest2 request);

    @VerifyUserState
    @RequestMapping
    @ResponseStatus
    void commitCreateBMailForCc(@RequestBody CommitRequest request);

    @RequestMapping
    @ResponseBody
    BMailForCcUpdateInit2 initUpdateBMailForCc(@RequestBody BMailForCcUpdateRequest2 request);

    @VerifyUserState
    @RequestMapping
    @ResponseStatus
    void commitUpdateBMailForCc(@RequestBody CommitRequest request);

    @RequestMapping
    @ResponseBody
    GenericInitResult initDeleteBMailForCc(@RequestBody BMailForCcDeleteRequest2 request);

    @VerifyUserState
    @RequestMapping
    @ResponseStatus
    void commitDeleteBMailForCc(@RequestBody CommitRequest request);
}
