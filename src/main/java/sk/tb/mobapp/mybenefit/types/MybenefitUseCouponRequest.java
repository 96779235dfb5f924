/*
 * Request identifying the offer whose coupon is used; because offerId is a primitive long, an
 * unset value reads as 0.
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
public class MybenefitUseCouponRequest implements Serializable {
    private long offerId;
}
