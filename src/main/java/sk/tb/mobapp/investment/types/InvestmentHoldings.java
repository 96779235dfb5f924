/*
 * Serializable holder for an investment account's holdings: account number, total amount with
 * currency, the holding list, and lists of funds, transaction types, investment types and
 * instruction types. Lombok generates accessors and equality over every field.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.forms.controls.PickerItem;

@Getter
@Setter
@EqualsAndHashCode
public class InvestmentHoldings implements Serializable {
    /**
     * Filter choices are kept as PickerItem lists apart from the typed lists below, so both sets
     * must be filled separately.
     */
    private List<PickerItem> fundsForFilter;
    private List<PickerItem> transactionTypesForFilter;
    private List<PickerItem> investmentTypesForFilter;
    private String investmentAccountNumber;
    /**
     * Amount and currency code are independent fields, and nothing here checks that they agree.
     */
    private BigDecimal totalAmount;
    private String totalAmountCurrency;
    private List<InvestmentHolding> holdings;
    private List<InvestmentFund> fundList;
    private List<InvestmentTransactionType> transactionTypeList;
    private List<InvestmentType> investmentTypeList;
    private List<InvestmentInstructionType> instructionTypeList;
}
