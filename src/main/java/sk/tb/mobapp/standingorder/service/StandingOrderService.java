package sk.tb.mobapp.standingorder.service;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import sk.tb.mobapp.standingorder.types.StandingOrderList;
import sk.tb.mobapp.standingorder.types.StandingOrderRequestBase;
import sk.tb.mobapp.standingorder.types.StandingOrderResult2;
import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * Standing orders: an account's list, a new order and a change of one (by its id).
 */
public interface StandingOrderService {
    @RequestMapping
    @ResponseBody
    StandingOrderList getStandingOrderList(@PathVariable TBAccountId accountId);

    @RequestMapping
    @ResponseBody
    StandingOrderResult2 createStandingOrder(@RequestBody StandingOrderRequestBase request);

    @RequestMapping
    @ResponseBody
    StandingOrderResult2 modifyStandingOrder(@PathVariable String id, @RequestBody StandingOrderRequestBase request);
}
