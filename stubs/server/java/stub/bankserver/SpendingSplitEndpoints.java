package stub.bankserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.spendingreport2.types.SpendingCategoryDetailRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingReport2MovementType;
import sk.tb.mobapp.spendingreport2.types.SpendingReportCreateSplitMovementRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingReportDeleteSplitMovementRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingReportDeleteSplitMovementResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingReportModifySplitMovementRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementDetail;
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementSplit;
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementSplitDetailsRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementSplitDetailsResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementsFilter;
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementsResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingReportSplitData;
import sk.tb.mobapp.types.common.movements.AccountMovement;

/**
 * A movement of the spending report split into parts (sk.tb.mobapp SpendingReport2Service), kept by
 * movement id and seeded from bank.json's {@code spendingSplits}: the parts, each in a category that
 * the report knows, sum to the movement's amount; a movement with parts is listed as split, and its
 * reset drops them.
 */
class SpendingSplitEndpoints extends SpendingOwnDayEndpoints {

    private final Bank bank;

    SpendingSplitEndpoints(Bank bank) {
        super(bank);
        this.bank = bank;
    }

    public SpendingReportMovementSplitDetailsResponse getMovementSplitDetails(@RequestBody SpendingReportMovementSplitDetailsRequest request) {
        SpendingReportMovementSplitDetailsResponse response = new SpendingReportMovementSplitDetailsResponse();
        List<SpendingReportMovementSplit> splits = new ArrayList<>();
        synchronized (bank) {
            AccountMovement movement = movement(request.getId());
            int part = 0;
            for (SpendingReportSplitData data : bank.spendingSplits.getOrDefault(request.getId(), List.of())) {
                SpendingReportMovementSplit split = new SpendingReportMovementSplit();
                split.setMovementId(request.getId() + "-" + ++part);
                split.setMovementType(request.getMovementType());
                split.setDescription(data.getDescription());
                split.setAmount(data.getAmount());
                SpendingCategoryDetailRequest category = new SpendingCategoryDetailRequest();
                category.setCategoryId(data.getCategoryID());
                split.setCategory(getCategoryDetail(category).getCategory());
                splits.add(split);
            }
            response.setParentMovementId(request.getId());
            response.setParentAmount(movement.getAmount());
        }
        response.setSplits(splits);
        return response;
    }

    public void createSplitMovement(@RequestBody SpendingReportCreateSplitMovementRequest request) {
        split(request.getMovementId(), request.getSplitData());
    }

    public void modifySplitMovement(@RequestBody SpendingReportModifySplitMovementRequest request) {
        split(request.getMovementId(), request.getSplitData());
    }

    public SpendingReportDeleteSplitMovementResponse deleteSplitMovement(@RequestBody SpendingReportDeleteSplitMovementRequest request) {
        synchronized (bank) {
            if (bank.spendingSplits.remove(request.getId()) == null) {
                throw ServerError.notFound("split movement", request.getId());
            }
        }
        SpendingReportDeleteSplitMovementResponse response = new SpendingReportDeleteSplitMovementResponse();
        response.setId(request.getId());
        response.setMovementType(request.getMovementType());
        return response;
    }

    @Override
    public SpendingReportMovementsResponse getMovements(@RequestBody SpendingReportMovementsFilter filter) {
        SpendingReportMovementsResponse response = super.getMovements(filter);
        synchronized (bank) {
            for (SpendingReportMovementDetail detail : response.getMovementDetails()) {
                detail.setSplit(bank.spendingSplits.containsKey(detail.getMovementId()));
            }
        }
        return response;
    }

    private void split(String movementId, List<SpendingReportSplitData> parts) {
        synchronized (bank) {
            BigDecimal sum = BigDecimal.ZERO;
            for (SpendingReportSplitData part : parts) {
                SpendingCategoryDetailRequest category = new SpendingCategoryDetailRequest();
                category.setCategoryId(part.getCategoryID());
                getCategoryDetail(category);
                sum = sum.add(part.getAmount());
            }
            if (parts.size() < 2 || sum.compareTo(movement(movementId).getAmount().abs()) != 0) {
                throw ServerError.invalid("splitData", "The parts must be two or more and sum to the movement's amount");
            }
            bank.spendingSplits.put(movementId, new ArrayList<>(parts));
        }
    }

    AccountMovement movement(String id) {
        for (List<AccountMovement> movements : bank.movements.values()) {
            for (AccountMovement m : movements) {
                if (String.valueOf(m.getMovementId()).equals(id)) {
                    return m;
                }
            }
        }
        throw ServerError.notFound("movement", id);
    }
}
