/*
 * A request carrying two yes-or-no answers. As primitive booleans, fields that are never set stay
 * false rather than null.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Since("3.20")
@Getter
@Setter
@EqualsAndHashCode
public class LumpsumInvestSaveAnswersRequest implements Serializable {
    private boolean investment;
    private boolean mutualFund;
}
