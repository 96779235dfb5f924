package sk.tb.mobapp.types.common.movements;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A domestic payment.
 */
@JsonTypeName("AccountMovementDomestic")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class AccountMovementDomestic extends AccountMovement {

    private String vs;
    private String ss;
    private String cs;

    @Override
    public void visit(AccountMovementVisitor visitor) {
        visitor.visit(this);
    }

}
