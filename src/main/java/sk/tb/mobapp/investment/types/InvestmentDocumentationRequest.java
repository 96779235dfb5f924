package sk.tb.mobapp.investment.types;

import java.io.Serializable;

import lombok.Data;

/**
 * Request pre ziskanie info o investicnej dokumentacii.
 *
 */
@Data
public class InvestmentDocumentationRequest implements Serializable {

    /** dsaProcessId */
    private String dsaProcessId;
}
