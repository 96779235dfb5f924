package stub.bankserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.account.types.AccountMovementFilter;
import sk.tb.mobapp.account.types.AccountMovementsResult;
import sk.tb.mobapp.account.types.DailyTxnTaxMovement;
import sk.tb.mobapp.account.types.ExportFormat;
import sk.tb.mobapp.account.types.ExportFormatHolder;
import sk.tb.mobapp.account.types.TxnTaxMovementFilter;
import sk.tb.mobapp.account.types.TxnTaxMovements;
import sk.tb.mobapp.account.types.TxnTaxMovementsResult;
import sk.tb.mobapp.types.common.movements.AccountMovement;
import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * AccountService's exports: an account's movements, or the transaction tax of its payments, as
 * the same filter lists them, written in the asked format and sent to the client (kept here,
 * newest last). This stand-in writes the text formats, CSV (";" between fields) and TXT (tabs),
 * a line per movement, and offers those with the transaction tax; it refuses PDF and XML.
 */
class AccountExportEndpoints extends AccountEndpoints {

    /** A file that the bank sent the client: the account, the format and its lines. */
    static class Export {
        final String accountId;
        final ExportFormat format;
        final List<String> lines;

        Export(String accountId, ExportFormat format, List<String> lines) {
            this.accountId = accountId;
            this.format = format;
            this.lines = lines;
        }

        @Override
        public String toString() {
            return accountId + " " + format + " " + lines;
        }
    }

    private final List<Export> exports;

    AccountExportEndpoints(Bank bank, List<Export> exports) {
        super(bank);
        this.exports = exports;
    }

    /** The transaction tax as AccountEndpoints lists it, offering the formats that this bank writes. */
    @Override
    public TxnTaxMovementsResult getListOfTnxTaxMovements(TBAccountId accountId, @RequestBody TxnTaxMovementFilter filter) {
        TxnTaxMovementsResult result = super.getListOfTnxTaxMovements(accountId, filter);
        result.setAvailableExportFormats(List.of(new ExportFormatHolder(ExportFormat.CSV), new ExportFormatHolder(ExportFormat.TXT)));
        return result;
    }

    /** All the movements that the filter finds, page after page, a line each: date, amount, currency, title. */
    public void exportMovements(TBAccountId accountId, ExportFormat format, @RequestBody AccountMovementFilter filter) {
        String separator = separator(format);
        AccountMovementFilter pages = filter != null ? filter : new AccountMovementFilter();
        pages.setLastMovementId(null);
        List<String> lines = new ArrayList<>();
        AccountMovementsResult page;
        do {
            page = getListOfMovements(accountId, pages);
            for (AccountMovement m : page.getMovements()) {
                lines.add(String.join(separator, day(m.getPostingDate()), m.getAmount().toPlainString(), m.getCurrency(), m.getListTitle()));
            }
            pages.setLastMovementId(page.getLastMovementId());
        } while (page.isMoreMovements());
        exports.add(new Export(accountId.getValue(), format, lines));
    }

    /** The taxed payments in the filter's dates, a line each: date, payment, its amount, its tax. */
    public void exportTxnTaxMovements(TBAccountId accountId, ExportFormat format, @RequestBody TxnTaxMovementFilter filter) {
        String separator = separator(format);
        List<String> lines = new ArrayList<>();
        for (TxnTaxMovements day : getListOfTnxTaxMovements(accountId, filter).getAccountStatementList()) {
            for (DailyTxnTaxMovement m : day.getDailyTxnTaxMovements()) {
                lines.add(String.join(separator, day(day.getTransactionDate()), m.getExpenditure(),
                        m.getOriginalAmount().getValue().toPlainString(), m.getTaxAmount().getValue().toPlainString()));
            }
        }
        exports.add(new Export(accountId.getValue(), format, lines));
    }

    private static String separator(ExportFormat format) {
        if (format == ExportFormat.CSV) {
            return ";";
        }
        if (format == ExportFormat.TXT) {
            return "\t";
        }
        throw ServerError.invalid("format", "This bank stand-in exports CSV and TXT only, not " + format);
    }

    private static String day(java.util.Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
