package sk.tb.mobapp.payee.type;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

/**
 * Payee in payment instruction (bank account).
 *
 */
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
@Since("3.22")
public class Payee extends PayeeBase {
    //basic payee data
    private PayeeId id;

    private String payeeAccount;
    private String payeeNickname;
    private String bankSwift;

    /**
     * Equality covers the structured addresses and the display lists below, so a change in either
     * form makes two payees unequal.
     */
    private BankAddress bankAddress;

    private String beneficiaryName;
    private BeneficiaryAddress beneficiaryAddress;

    // human readable version of the addresses
    private List<String> beneficiaryAddressToDisplay;
    private List<String> bankAddressToDisplay;

    //is allowed to use in a standing order
    private Boolean standingOrderAllowed;
}
