package sk.tb.mobapp.types.common.movements;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Any other movement.
 */
@JsonTypeName("AccountMovementGeneric")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class AccountMovementGeneric extends AccountMovement {

    @Override
    public void visit(AccountMovementVisitor visitor) {
        visitor.visit(this);
    }

}
