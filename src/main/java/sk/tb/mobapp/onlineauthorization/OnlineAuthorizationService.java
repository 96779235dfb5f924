/*
 * Spring web contract for the online authorization flow. Both calls read an OnlineAuthRequest from
 * the request body, so each addresses one operation by its id. Verification returns a
 * VerifyOnlineAuthResponse serialized as the response body, while cancellation returns no body.
 */
package sk.tb.mobapp.onlineauthorization;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.login.types.VerifyOnlineAuthResponse;

/* ***************************************************************************
 *             Online authorization service
 * ***************************************************************************/
@Since("3.17")
public interface OnlineAuthorizationService {

    @ResponseBody
    @RequestMapping
    VerifyOnlineAuthResponse verifyOnlineAuthorization(@RequestBody OnlineAuthRequest request);

    @ResponseBody
    @RequestMapping
    void cancelOnlineAuthorization(@RequestBody OnlineAuthRequest request);

}
