package stub.bankserver;

import java.math.BigDecimal;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.account.types.AccountBalanceBase;
import sk.tb.mobapp.standingorder.types.StandingOrder;
import sk.tb.mobapp.standingorder.types.StandingOrderList;
import sk.tb.mobapp.standingorder.types.StandingOrderRequestBase;
import sk.tb.mobapp.standingorder.types.StandingOrderResult;
import sk.tb.mobapp.standingorder.types.StandingOrderResult2;
import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * The client's standing orders (sk.tb.mobapp StandingOrderService), the data file's
 * "standingOrders": an account's orders (all of them without one), a new order from an account
 * that allows it (its id the next "SO-n"), and a change of an order kept under its id.
 */
class StandingOrderEndpoints {

    private final Bank bank;

    StandingOrderEndpoints(Bank bank) {
        this.bank = bank;
    }

    public StandingOrderList getStandingOrderList(TBAccountId accountId) {
        StandingOrderList list = new StandingOrderList();
        synchronized (bank) {
            for (StandingOrder order : bank.standingOrders) {
                if (accountId == null || accountId.equals(order.getAccountFrom())) {
                    list.getStandingOrders().add(order);
                }
            }
        }
        return list;
    }

    public StandingOrderResult2 createStandingOrder(@RequestBody StandingOrderRequestBase request) {
        synchronized (bank) {
            StandingOrder order = new StandingOrder();
            order.setId("SO-" + (bank.standingOrders.size() + 1));
            fill(order, request);
            bank.standingOrders.add(order);
            return result(order);
        }
    }

    public StandingOrderResult2 modifyStandingOrder(String id, @RequestBody StandingOrderRequestBase request) {
        synchronized (bank) {
            StandingOrder order = bank.standingOrders.stream().filter(o -> o.getId().equals(id)).findFirst()
                    .orElseThrow(() -> ServerError.notFound("standing order", id));
            fill(order, request);
            return result(order);
        }
    }

    private void fill(StandingOrder order, StandingOrderRequestBase request) {
        AccountBalanceBase account = request == null || request.getAccountFrom() == null ? null : bank.account(request.getAccountFrom());
        if (account == null || !account.isStOrderCreateModifyAllowed()) {
            throw ServerError.invalid("accountFrom", "Pay from an account that allows standing orders");
        }
        if (request.getName() == null || request.getName().isBlank()) {
            throw ServerError.invalid("name", "Name the standing order");
        }
        if (request.getAmount() == null || request.getAmount().compareTo(BigDecimal.ZERO) <= 0) {
            throw ServerError.invalid("amount", "The amount must be more than zero");
        }
        if (request.getDayOfPayment() < 1 || request.getDayOfPayment() > 31) {
            throw ServerError.invalid("dayOfPayment", "Pay on a day of the month, 1 to 31");
        }
        order.setAccountFrom(account.getAccountId());
        order.setName(request.getName());
        order.setAmount(request.getAmount());
        order.setDayOfPayment(request.getDayOfPayment());
        order.setCurrency(request.getCurrency() == null ? account.getCurrency() : request.getCurrency());
        order.setDescription(request.getDescription());
        if (request.getAccountNumber() != null) {
            order.setRecipientIban(request.getAccountNumber().getValue());
        }
    }

    private static StandingOrderResult2 result(StandingOrder order) {
        StandingOrderResult normal = new StandingOrderResult();
        normal.setId(order.getId());
        StandingOrderResult2 result = new StandingOrderResult2();
        result.setNormalResult(normal);
        return result;
    }
}
