/*
 * Request setting the user's own day of the month used for periods.
 */
package sk.tb.mobapp.spendingreport2.types;

import jakarta.validation.constraints.Max;
import jakarta.validation.constraints.Min;
import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.6")
public class SpendingOwnDayRequest implements Serializable {

    @NotNull
    @Min(1)
    @Max(31)
    private Short ownPeriodDay;
}
