package sk.tb.mobapp.types.common.movements;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A fee.
 */
@JsonTypeName("AccountMovementFee")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class AccountMovementFee extends AccountMovement {

    @Override
    public void visit(AccountMovementVisitor visitor) {
        visitor.visit(this);
    }

}
