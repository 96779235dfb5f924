/*
 * Status response carrying an activation flag, an offer count and a savings amount, with
 * Lombok-generated accessors and field-based equality.
 */
package sk.tb.mobapp.mybenefit.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Amount;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.7")
public class MyBenefitStatusResponse implements Serializable {
    private boolean activated;
    private Integer offersCount;
    private Amount mySavings;
}
