/*
 * Serializable response wrapping a list of spending report merchants, with Lombok-generated
 * accessors and equality based on that list.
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
public class SpendingMerchantsResponse implements Serializable {
    private List<SpendingReportMerchant> merchants;
}
