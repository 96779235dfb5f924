package sk.tb.mobapp.types.common.movements;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A foreign payment.
 */
@JsonTypeName("AccountMovementForeign")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class AccountMovementForeign extends AccountMovement {

    private BigDecimal originalAmount;
    private String originalcurrency;
    private String beneficiaryNamePrefill;
    private BeneficiaryAddressPrefill beneficiaryAddressPrefill;
    private String otherSwift;

    @Override
    public void visit(AccountMovementVisitor visitor) {
        visitor.visit(this);
    }

}
