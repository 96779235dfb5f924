package sk.tb.mobapp.account.types;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.common.movements.Iban;
import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * An account of the client with its balances and what the client may do with it. The subtype
 * tells a current account from a savings account.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@JsonSubTypes({
    @JsonSubTypes.Type(AccountBalance.class),
    @JsonSubTypes.Type(AccountBalanceSaving.class)
})
@Getter
@Setter
@EqualsAndHashCode
public abstract class AccountBalanceBase implements Serializable {

    private TBAccountId accountId;

    private String accountName;

    private String accountNumber;

    private Iban iban;

    private String currency;

    private BigDecimal acctBalance;

    private BigDecimal currBalance;

    private BigDecimal dispBalance;

    private BigDecimal clearedDispBalance;

    private BigDecimal minBalance;

    private BigDecimal authOverdraft;

    private BigDecimal checkOff;

    private String protectionTypeStr;

    /**
     * Lombok would name the getter isDefault(); callers read isIsDefault().
     */
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private boolean isDefault;

    private boolean enqOnline;

    private boolean paymentRequestsAlowed;

    private boolean stOrderCreateModifyAllowed;

    private boolean ediPayer;

    private boolean ecommerceAllowed;

    private boolean bluePlanetWidgetAvailable;

    private boolean bmailViewAllowed;

    private boolean bmailAlterAllowed;

    private boolean showMandatesAllowed;

    private boolean canCreateATMWithdrawal;

    private boolean monthlyStatementAvailable;

    private boolean stOrderShowAllowed;

    private boolean statementsAvailable;

    private boolean switchingRequestAvailable;

    private boolean txnTaxDetailAvailable;
    /**
     * Set on a child's account that the parent section shows.
     */
    private String childId;

    private String bundleString;

    /**
     * The savings accounts that belong to this account (its saving systems).
     */
    private List<AccountBalanceSaving> savingSystems = new ArrayList<>();

    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
