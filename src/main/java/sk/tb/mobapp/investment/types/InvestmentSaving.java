/*
 * Serializable data holder for one investment saving product: identifiers, display names, flags
 * for allowed payment actions, BigDecimal amounts, payment data, related goals and a list of
 * saving details. Lombok generates getters, setters, and equals and hashCode over every field.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.goals.types.GoalsSavingProductGoalInfo;
import sk.tb.mobapp.goals.types.GoalsSavingProductRelatedGoals;
import sk.tb.mobapp.types.forms.FormattedText;

@Getter
@Setter
@EqualsAndHashCode
public class InvestmentSaving implements Serializable {

    private String tamProductId;
    private String fundId;
    private String name;
    private FormattedText fundName;
    private boolean inProgress;
    private InvestmentType investmentType;
    private boolean extraPaymentAllowed;
    private boolean increasePaymentAllowed;
    private BigDecimal amount;
    private BigDecimal profitValue;
    private String amountCurrency;
    private InvestmentPaymentData paymentData;
    private BigDecimal shareRate;
    private String fundInfoUrl;
    private ProductType productType;
    private int shares;
    private boolean changeNicknameAvailable;
    private GoalsSavingProductRelatedGoals relatedGoals;
    private GoalsSavingProductGoalInfo goalInfo;

    /**
     * Starts as an empty mutable list, so a new instance has no details rather than null; the
     * setter can still replace it, including with null.
     */
    private List<InvestmentSavingDetail> savingDetails = new ArrayList<>();
}
