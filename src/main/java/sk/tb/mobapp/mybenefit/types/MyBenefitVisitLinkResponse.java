/*
 * Response carrying one shop address string, with Lombok accessors and equality over that single
 * field.
 */
package sk.tb.mobapp.mybenefit.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.7")
public class MyBenefitVisitLinkResponse implements Serializable {
    private String shopUrl;
}
