package stub.bankserver;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.card.types.detail.DebitCardClickToClaimRequest;
import sk.tb.mobapp.card.types.movement.DebitCardMovementsFilter;
import sk.tb.mobapp.types.common.movements.AccountMovement;
import sk.tb.mobapp.types.common.movements.AccountMovementCard;
import sk.tb.mobapp.types.forms.actions.Action;
import sk.tb.mobapp.types.forms.actions.ShowAlert;

/**
 * A debit card payment's claim (sk.tb.mobapp CardService debitCardClickToClaim): the claimable card
 * movement with the id, posted in the filter's dates, is claimed under the next claim number and is
 * no longer claimable; the answer tells the client the number. The rest of CardService is
 * CardChildPermissionsEndpoints'.
 */
class CardClaimEndpoints extends CardChildPermissionsEndpoints {

    private final Bank bank;
    private int lastClaim;

    CardClaimEndpoints(Bank bank) throws IOException {
        super(bank);
        this.bank = bank;
    }

    public Action debitCardClickToClaim(@RequestBody DebitCardClickToClaimRequest request) {
        long transactionId = request == null ? 0 : request.getTransactionId();
        DebitCardMovementsFilter filter = request == null || request.getFilter() == null ? new DebitCardMovementsFilter() : request.getFilter();
        AccountMovementCard claimed = null;
        int claim;
        synchronized (bank) {
            for (List<AccountMovement> movements : bank.movements.values()) {
                for (AccountMovement m : movements) {
                    if (m instanceof AccountMovementCard && m.getMovementId() == transactionId
                            && (filter.getDateFrom() == null || !m.getPostingDate().before(filter.getDateFrom()))
                            && (filter.getDateTo() == null || !m.getPostingDate().after(filter.getDateTo()))) {
                        claimed = (AccountMovementCard) m;
                    }
                }
            }
            if (claimed == null || !claimed.isClaimable()) {
                throw ServerError.invalid("transactionId", "No claimable card payment " + transactionId);
            }
            claimed.setClaimable(false);
            claim = ++lastClaim;
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        ShowAlert alert = new ShowAlert("claim");
        alert.setDialogTitle("Claim " + claim);
        alert.setMessage("The payment " + claimed.getListTitle() + " of " + claimed.getAmount().negate() + " " + claimed.getCurrency()
                + " on " + day.format(claimed.getPostingDate()) + " is claimed under number " + claim);
        return alert;
    }
}
