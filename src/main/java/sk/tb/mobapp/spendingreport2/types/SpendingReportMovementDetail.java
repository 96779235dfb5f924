/*
 * Abstract serializable base holding the fields shared by card, credit-card and IBAN movement
 * details; Jackson picks the concrete subclass from a type name.
 */
package sk.tb.mobapp.spendingreport2.types;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

/**
 * With Id.NAME, each subclass's name defaults to its simple class name unless it declares its own,
 * so renaming a subclass changes the serialized form.
 */
@JsonSubTypes({@JsonSubTypes.Type(SpendingReportCardMovementDetail.class),
        @JsonSubTypes.Type(SpendingReportCreditCardMovementDetail.class),
        @JsonSubTypes.Type(SpendingReportIbanMovementDetail.class)})
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@Since("3.6")
@EqualsAndHashCode
@Getter
@Setter
public abstract class SpendingReportMovementDetail implements Serializable {
    private boolean split;
    private boolean excluded;
    // Primitive, so it reads 0 rather than null when unset.
    private long labelId;
    // Boxed Boolean, unlike split and excluded, so it can be null as well as true or false.
    private Boolean manuallyAssigned;
    private String movementId;
    private SpendingReport2MovementType movementType;
    private SpendingReportCategory category;
    private Date postingDate;
    private Date transactionDate;
    private Date valueDate;
    private BigDecimal amount;
    private BigDecimal parentAmount;
    private String currency;
    private String description;
    private String ownDescription;
    private String labelName;
    private List<SpendingAllowedTypeWrapper> allowedRuleTypes;
    private SpendingAllowedTypeWrapper currentRule;
    private String movementTypeName;
    private String transactionType;
    private String counterPartyName;
}
