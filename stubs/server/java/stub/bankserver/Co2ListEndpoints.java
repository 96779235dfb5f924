package stub.bankserver;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.co2footprint.types.Co2FootprintListRequest;
import sk.tb.mobapp.co2footprint.types.Co2FootprintListResponse;
import sk.tb.mobapp.co2footprint.types.Co2FootprintTransaction;
import sk.tb.mobapp.co2footprint.types.Co2FootprintTransactionDetailRequest;
import sk.tb.mobapp.co2footprint.types.Co2FootprintTransactionDetailResponse;
import sk.tb.mobapp.co2footprint.types.Co2FootprintTransactionId;

/**
 * The footprints of a list of movements (sk.tb.mobapp Co2FootprintService getTransactionsList), as
 * the movements' list shows them beside each payment: each one's footprint as its detail reckons
 * it; a movement without one (a credit, a category without a factor) is left out.
 */
class Co2ListEndpoints extends Co2Endpoints {

    Co2ListEndpoints(Bank bank) {
        super(bank);
    }

    public Co2FootprintListResponse getTransactionsList(@RequestBody Co2FootprintListRequest request) {
        List<Co2FootprintTransaction> transactions = new ArrayList<>();
        for (Co2FootprintTransactionId id : request.getTransactionIds() == null ? List.<Co2FootprintTransactionId>of() : request.getTransactionIds()) {
            Co2FootprintTransactionDetailRequest asked = new Co2FootprintTransactionDetailRequest();
            asked.setTransactionId(id);
            Co2FootprintTransactionDetailResponse detail = getTransactionDetail(asked);
            if (detail.getCo2FootPrint() != null) {
                Co2FootprintTransaction transaction = new Co2FootprintTransaction();
                transaction.setTransactionId(id);
                transaction.setCo2FootPrint(detail.getCo2FootPrint());
                transactions.add(transaction);
            }
        }
        Co2FootprintListResponse response = new Co2FootprintListResponse();
        response.setTransactions(transactions);
        return response;
    }
}
