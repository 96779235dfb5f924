/*
 * Wraps the list of statements returned for one account.
 */
package sk.tb.mobapp.account.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import sk.tb.mobapp.annotations.Since;

/**
 * Response when getting a list of statements of an account
 */
@EqualsAndHashCode
@Since("3.9")
public class AccountStatementsResponse implements Serializable {
    private List<AccountStatement> accountStatementList;

    /**
     * The accessors name the property statementList, so bean-based tools such as Jackson see that
     * name rather than the field's name.
     */
    public List<AccountStatement> getStatementList() {
        return accountStatementList;
    }

    public void setStatementList(List<AccountStatement> accountStatementList) {
        this.accountStatementList = accountStatementList;
    }
}
