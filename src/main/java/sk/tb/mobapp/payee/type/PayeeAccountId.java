/*
 * Identifies the payer's own account by wrapping a TBAccountId. The text form is 'A' plus the
 * account id, and the String constructor drops one leading 'A'. So "A123" and "123" both wrap
 * "123" and print as "A123".
 */
package sk.tb.mobapp.payee.type;

import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Objects;
import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * Id of (own) payer's account
 */
@Getter
@Setter
@Since("3.22")
public class PayeeAccountId extends PayeeBaseId {
    private TBAccountId accountId;

    public PayeeAccountId(TBAccountId id) {
        this.accountId = Objects.requireNonNull(id);
    }

    public PayeeAccountId(String id) {
        id = Objects.requireNonNull(id);
        // an optional 'A' prefix marks an account id
        if (id.startsWith(String.valueOf('A'))) {
            this.accountId = new TBAccountId(id.substring(1));
        } else {
            this.accountId = new TBAccountId(id);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Equality is left entirely to PayeeBaseId, so accountId is not compared here.
        return super.equals(o);
    }

    public TBAccountId getId() {
        return accountId;
    }

    @Override
    public String toString() {
        return 'A' + getId().toString();
    }
}
