/*
 * Request that names one offer by id; as a primitive long, an unset id reads as 0.
 */
package sk.tb.mobapp.mybenefit.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

/**
 *
 * @since 3.7
 */
@Getter
@Setter
@EqualsAndHashCode
@Since("3.7")
public class MyBenefitOfferHideRequest implements Serializable {

    private long offerId;

}
