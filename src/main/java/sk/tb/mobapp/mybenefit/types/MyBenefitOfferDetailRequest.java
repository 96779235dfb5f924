/*
 * Request for one offer's detail, giving the offer id and the caller's coordinates; an unset id
 * reads as 0.
 */
package sk.tb.mobapp.mybenefit.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Coordinates;

/**
 * 
 * @since 3.7
 */
@Getter
@Setter
@EqualsAndHashCode
@Since("3.7")
public class MyBenefitOfferDetailRequest implements Serializable {

    private Coordinates coordinates;

    private long id;

}
