/*
 * Request body for getStandingOrders that names the child's account and, optionally, the parent's
 * account.
 */
package sk.tb.mobapp.parent.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.common.movements.TBAccountId;

@Getter
@Setter
@EqualsAndHashCode
@Since(value = "3.16")
public class ChildStandingOrderRequest implements Serializable {

    private TBAccountId parentAccount;
    @NotNull
    private TBAccountId childAccount;
}
