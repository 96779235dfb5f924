/*
 * Response wrapping one redemption, which Jackson resolves to the image or text variant of
 * RedemptionBase by its type name.
 */
package sk.tb.mobapp.mybenefit.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Since("3.11")
@Getter
@Setter
@EqualsAndHashCode
public class MybenefitRedemptionResponse implements Serializable {
    private RedemptionBase redemption;
}
