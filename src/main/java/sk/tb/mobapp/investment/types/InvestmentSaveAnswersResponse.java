/*
 * Result of saving the answers: the application identifier and an optional validation warning.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.ValidationError;

@Getter
@Setter
@EqualsAndHashCode
public class InvestmentSaveAnswersResponse implements Serializable {

    /**
     * An Integer rather than int, so it can be null when no application identifier is set.
     */
    private Integer applicationId;

    private ValidationError warning;
}
