/*
 * Serializable response listing spending report periods, with Lombok-generated getters, setters
 * and equality over the list.
 */
package sk.tb.mobapp.spendingreport2.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.6")
public class SpendingReport2GetPeriodsResponse implements Serializable {
    private List<SpendingReportPeriod> periods;
}
