package sk.tb.mobapp.payment.types;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.Objects;
import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * A payment paid from an account.
 */
@JsonTypeName("TBAccountIdPayer")
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
public class TBAccountIdPayer extends Payer {

    private TBAccountId accountId;

    public TBAccountIdPayer() {
    }

    public TBAccountIdPayer(TBAccountId accountId) {
        this.accountId = Objects.requireNonNull(accountId);
    }

}
