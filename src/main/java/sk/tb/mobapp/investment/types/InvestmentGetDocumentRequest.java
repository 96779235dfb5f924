package sk.tb.mobapp.investment.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.Data;

/**
 * Request pre ziskanie investicneho dokumentu.
 *
 */
@Data
public class InvestmentGetDocumentRequest implements Serializable {

    /** dsaProcessId */
    @NotNull
    private String dsaProcessId;

    /**
     * Kod typu dokumentu.
     */
    @NotNull
    private String docType;
}
