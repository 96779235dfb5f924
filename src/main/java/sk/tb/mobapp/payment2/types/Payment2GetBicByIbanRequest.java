/*
 * Request data carrying an Iban and a Date that must both be non-null, plus an optional
 * TBAccountId; Lombok supplies the accessors, equals and hashCode.
 */
package sk.tb.mobapp.payment2.types;

import jakarta.validation.constraints.NotNull;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.common.movements.Iban;
import sk.tb.mobapp.types.common.movements.TBAccountId;
import sk.tb.mobapp.validation.constraints.ZeroTime;
import sk.tb.mobapp.validation.severity.Fatal;

/**
 * Request class for retrieve SWIFT address related to IBAN
 *
 * @since 3.20
 */
@Since("3.20")
@Getter
@Setter
@EqualsAndHashCode
public class Payment2GetBicByIbanRequest {
    
    @NotNull
    private Iban iban;
    
    @NotNull
    @ZeroTime(payload = Fatal.class)
    private Date date;
    
    /**
     * Has no constraint, so null passes validation.
     */
    private TBAccountId tbAccountId;
}
