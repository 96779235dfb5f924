package sk.tb.mobapp.fatportal;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import sk.tb.mobapp.annotations.VerifyUserState;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.GenericInitResult;

/**
 * The portal of the client's funds. Each operation runs in two steps: an init call, then a commit
 * call with a CommitRequest.
 */
public interface FatPortalService {
    @RequestMapping
    @ResponseBody
    GenericInitResult initGetFatPortalUrl();

    @VerifyUserState
    @RequestMapping
    @ResponseBody
    GetFatPortalUrlCommitResult commitGetFatPortalUrl(@RequestBody CommitRequest request);
}
