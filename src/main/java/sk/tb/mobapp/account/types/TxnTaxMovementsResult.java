package sk.tb.mobapp.account.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Transaction tax movements by day, their summary and the formats they can be exported in.
 */
@Getter
@Setter
@EqualsAndHashCode
public class TxnTaxMovementsResult implements Serializable {

    private TxnTaxFilterWrapper taxFilteredWrapper;
    private List<ExportFormatHolder> availableExportFormats;
    private List<TxnTaxMovements> accountStatementList;

}
