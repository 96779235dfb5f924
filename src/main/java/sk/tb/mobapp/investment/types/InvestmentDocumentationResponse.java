package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import sk.tb.mobapp.types.forms.FormattedText;

/**
 * Response s info o investicnej dokumentacii.
 *
 */
@Data
public class InvestmentDocumentationResponse implements Serializable {

    /** Text pod zoznamom dokumentov. */
    private FormattedText infoText;

    /** Dokumenty. */
    private List<InvestmentDocument> documents;
}
