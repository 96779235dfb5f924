package stub.bankserver;

import java.io.IOException;
import java.util.function.Supplier;

import sk.tb.mobapp.types.forms.actions.Action;

/**
 * The financing of a company's invoices and of its revenue (sk.tb.mobapp InvoiceFinancingService
 * start, startRevenueBased): each start opens the client's new application (Applications), whose
 * page opens at this machine's stand-in.
 */
class InvoiceFinancingEndpoints {

    private final Applications applications;

    InvoiceFinancingEndpoints(Bank bank, Supplier<String> base) throws IOException {
        applications = new Applications(bank, "InvoiceFinancingService", base);
    }

    public Action start() {
        return applications.open(applications.start("INVOICE_FINANCING"), "INVOICE_FINANCING");
    }

    public Action startRevenueBased() {
        return applications.open(applications.start("REVENUE_BASED_FINANCING"), "REVENUE_BASED_FINANCING");
    }

    public byte[] application(String id) {
        return applications.page(id);
    }
}
