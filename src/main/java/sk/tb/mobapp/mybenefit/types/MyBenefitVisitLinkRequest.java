/*
 * Request naming an offer and the link action taken on it; chained setters each return this.
 */
package sk.tb.mobapp.mybenefit.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;
import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@Accessors(chain = true)
@Since("3.7")
public class MyBenefitVisitLinkRequest implements Serializable {
    private long offerId;
    /**
     * Validation rejects a null action, while an absent offerId simply stays 0.
     */
    @NotNull
    private VisitLinkAction action;
}
