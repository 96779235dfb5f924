package stub.bankserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.bmailForCc2.types.BMailForCcCreateInit2;
import sk.tb.mobapp.bmailForCc2.types.BMailForCcCreateRequest2;
import sk.tb.mobapp.bmailForCc2.types.BMailForCcCriterion2;
import sk.tb.mobapp.bmailForCc2.types.BMailForCcDeleteRequest2;
import sk.tb.mobapp.bmailForCc2.types.BMailForCcDeliveryType2;
import sk.tb.mobapp.bmailForCc2.types.BMailForCcListRequest2;
import sk.tb.mobapp.bmailForCc2.types.BMailForCcListResponse2;
import sk.tb.mobapp.bmailForCc2.types.BMailForCcUpdateInit2;
import sk.tb.mobapp.bmailForCc2.types.BMailForCcUpdateRequest2;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.GenericInitResult;

/**
 * The B-mail notifications of the client's credit cards (sk.tb.mobapp BMailForCcService2), served
 * as those of its accounts are ({@link BMailForAccountEndpoints}, whose checks they share): listed
 * per card with the client's main phone; created, changed and deleted by an init that checks the
 * request (the card is the client's, a notification that is not pushed has a destination, its
 * amounts are above zero) and a commit that applies it. The bank starts with none.
 */
class BMailForCcEndpoints {

    private final Bank bank;
    private final Operations operations = new Operations();
    private final Map<Long, List<BMailForCcCriterion2>> bmails = new HashMap<>();
    private long lastBMailId;

    BMailForCcEndpoints(Bank bank) {
        this.bank = bank;
    }

    public synchronized BMailForCcListResponse2 listBMailsForCc(@RequestBody BMailForCcListRequest2 request) {
        BMailForCcListResponse2 response = new BMailForCcListResponse2();
        response.setBmailCriteria(new ArrayList<>(of(request.getCardId())));
        response.setMainPhone(bank.client.profile == null || bank.client.profile.getMainPhone() == null
                ? null : bank.client.profile.getMainPhone().getNumber());
        return response;
    }

    public BMailForCcCreateInit2 initCreateBMailForCc(@RequestBody BMailForCcCreateRequest2 request) {
        BMailForCcCriterion2 criterion = checked(request.getCardId(), request.getCriterion());
        BMailForCcCreateInit2 result = new BMailForCcCreateInit2();
        result.setDataToConfirm(request);
        result.setOperationId(operations.add(() -> {
            synchronized (this) {
                criterion.setBmailId(++lastBMailId);
                criterion.setEnabled(true);
                criterion.setModifiable(true);
                of(request.getCardId()).add(criterion);
            }
        }));
        return result;
    }

    public void commitCreateBMailForCc(@RequestBody CommitRequest request) {
        operations.commit(request);
    }

    public BMailForCcUpdateInit2 initUpdateBMailForCc(@RequestBody BMailForCcUpdateRequest2 request) {
        BMailForCcCriterion2 criterion = checked(request.getCardId(), request.getNewCriterion());
        Long bmailId = request.getOldCriterion() == null ? null : request.getOldCriterion().getBmailId();
        int index = indexOf(request.getCardId(), bmailId);
        BMailForCcUpdateInit2 result = new BMailForCcUpdateInit2();
        result.setDataToConfirm(request);
        result.setOperationId(operations.add(() -> {
            synchronized (this) {
                criterion.setBmailId(bmailId);
                criterion.setEnabled(true);
                criterion.setModifiable(true);
                of(request.getCardId()).set(index, criterion);
            }
        }));
        return result;
    }

    public void commitUpdateBMailForCc(@RequestBody CommitRequest request) {
        operations.commit(request);
    }

    public GenericInitResult initDeleteBMailForCc(@RequestBody BMailForCcDeleteRequest2 request) {
        BMailForCcCriterion2 criterion = of(request.getCardId())
                .get(indexOf(request.getCardId(), request.getCriterion() == null ? null : request.getCriterion().getBmailId()));
        GenericInitResult result = new GenericInitResult();
        result.setOperationId(operations.add(() -> {
            synchronized (this) {
                of(request.getCardId()).remove(criterion);
            }
        }));
        return result;
    }

    public void commitDeleteBMailForCc(@RequestBody CommitRequest request) {
        operations.commit(request);
    }

    private synchronized List<BMailForCcCriterion2> of(long cardId) {
        bank.card(cardId);
        return bmails.computeIfAbsent(cardId, id -> new ArrayList<>());
    }

    private synchronized int indexOf(long cardId, Long bmailId) {
        List<BMailForCcCriterion2> list = of(cardId);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getBmailId().equals(bmailId)) {
                return i;
            }
        }
        throw ServerError.notFound("B-mail", bmailId);
    }

    private BMailForCcCriterion2 checked(long cardId, BMailForCcCriterion2 criterion) {
        bank.card(cardId);
        if (criterion == null || criterion.getDeliveryType() == null) {
            throw ServerError.invalid("deliveryType", "Choose how the notification is delivered");
        }
        BMailForAccountEndpoints.checkDestination(criterion.getDeliveryType() == BMailForCcDeliveryType2.PUSH, criterion.getDestination());
        if (!BMailForAccountEndpoints.positive(criterion.getAutNotifFromAmt())) {
            throw ServerError.invalid("autNotifFromAmt", "The amount must be above zero");
        }
        if (!BMailForAccountEndpoints.positive(criterion.getStopAlarmValue())) {
            throw ServerError.invalid("stopAlarmValue", "The amount must be above zero");
        }
        return criterion;
    }
}
