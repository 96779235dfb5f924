package sk.tb.mobapp.investment.types;

import java.io.Serializable;

import lombok.Data;
import sk.tb.mobapp.account.types.ExportFormat;

/**
 * Request pre export historie investicnych pohybov.
 *
 */
@Data
public class InvestmentExportTransactionsRequest implements Serializable {

    /** Format exportu */
    private ExportFormat exportFormat;

    /** Filter */
    private InvestmentTransactionFilter filter;

}
