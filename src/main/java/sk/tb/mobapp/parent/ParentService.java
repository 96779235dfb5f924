/*
 * Declares the web operations around a child's account, where Spring reads each request body into
 * the parameter type and writes the returned object straight into the response body. Four
 * operations identify the child only by the id in ChildAccountRequest. getStandingOrders instead
 * takes the pair of accounts in ChildStandingOrderRequest.
 */
package sk.tb.mobapp.parent;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.parent.types.ChildAccountRequest;
import sk.tb.mobapp.parent.types.ChildActivationResponse;
import sk.tb.mobapp.parent.types.ChildEducationResponse;
import sk.tb.mobapp.parent.types.ChildStandingOrderRequest;
import sk.tb.mobapp.parent.types.ChildStandingOrderResponse;
import sk.tb.mobapp.parent.types.ChildTasksResponse;
import sk.tb.mobapp.types.forms.actions.Action;

@Since(value = "3.16")
public interface ParentService {
    @ResponseBody
    @RequestMapping
    Action getSettingsAction(@RequestBody ChildAccountRequest request);

    /**
     * Returns the standing orders that matched the account pair, plus one separate order held in
     * orderForCreate.
     */
    @ResponseBody
    @RequestMapping
    ChildStandingOrderResponse getStandingOrders(@RequestBody ChildStandingOrderRequest request);

    @ResponseBody
    @RequestMapping
    ChildActivationResponse getActivationAction(@RequestBody ChildAccountRequest childAccountId);

    @ResponseBody
    @RequestMapping
    ChildEducationResponse getEducation(@RequestBody ChildAccountRequest childAccountId);

    @ResponseBody
    @RequestMapping
    ChildTasksResponse getTasks(@RequestBody ChildAccountRequest childAccountId);
}
