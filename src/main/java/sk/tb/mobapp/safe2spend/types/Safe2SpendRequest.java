/*
 * Request body naming the account whose Safe2Spend overview is requested.
 */
package sk.tb.mobapp.safe2spend.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.common.movements.TBAccountId;

@Since("3.14")
@Getter
@Setter
@EqualsAndHashCode
public class Safe2SpendRequest implements Serializable {

    @NotNull
    private TBAccountId tbAccountId;
}
