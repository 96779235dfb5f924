package sk.tb.mobapp.spendingreport2.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * Set accounts/credit cards filtered by spending reports and limits for authenticated user.
 *
 *
 */
@Since("3.6")
@Getter
@Setter
@EqualsAndHashCode
public class SpendingSetProductsRequest implements Serializable {

    /**
     * List of accounts to filter.
     */
    private List<TBAccountId> accounts;

    /**
     * List of credit card ids to filter.
     */
    private List<Long> creditCards;
}
