/*
 * Serializable wrapper for one movement detail; since that type is abstract, Jackson adds a type
 * name beside it.
 */
package sk.tb.mobapp.spendingreport2.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Since("3.6")
@EqualsAndHashCode
@Getter
@Setter
public class SpendingReportMovementByIdResponse implements Serializable {

    private SpendingReportMovementDetail movementDetail;

}
