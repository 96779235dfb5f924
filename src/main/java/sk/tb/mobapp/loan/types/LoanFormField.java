/*
 * Abstract base for one entry of a loan form, carrying a required label and an optional display
 * style. Jackson writes and reads it by type name as one of the five listed subclasses. Lombok
 * setters return this for chaining, and equality covers both label and style.
 */
package sk.tb.mobapp.loan.types;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;
import sk.tb.mobapp.types.Objects;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@JsonSubTypes({
  @JsonSubTypes.Type(DateLoanFormField.class),
  @JsonSubTypes.Type(StringLoanFormField.class),
  @JsonSubTypes.Type(AmountLoanFormField.class),
  @JsonSubTypes.Type(TextLoanFormField.class),
  @JsonSubTypes.Type(LinkLoanFormField.class)})
@EqualsAndHashCode
@Setter
@Accessors(chain = true)
public abstract class LoanFormField implements Serializable {

    @Getter(onMethod_ = @JsonProperty)
    private final String label;
    // Left out of the JSON while null; its getter carries the IGNORE audit conversion marker.
    @Getter(onMethod_ = {@JsonInclude(JsonInclude.Include.NON_NULL), @AuditConversion(AuditConversionType.IGNORE)})
    private LoanFormFieldStyle style;

    public LoanFormField(String label) {
        this.label = Objects.requireNonNull(label);
    }
}
