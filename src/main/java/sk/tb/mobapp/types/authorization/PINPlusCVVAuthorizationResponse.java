/*
 * Carries a PIN authorization response that adds a card CVV to the m and requestSignature values
 * kept by PINAuthorizationResponse. Jackson builds it through the annotated constructor, which
 * hands the inherited values to the parent before checking and storing cvv. equals and hashCode
 * extend the parent's results with cvv, and canEqual stops a parent-only instance from matching
 * this subtype.
 */
package sk.tb.mobapp.types.authorization;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;
import sk.tb.mobapp.types.Objects;

/**
 * Sets the logical type name Jackson associates with this class for polymorphic handling.
 */
@JsonTypeName("PINPlusCVVAuthorizationResponse")
public class PINPlusCVVAuthorizationResponse extends PINAuthorizationResponse {

  /**
   * Card CVV number
   */
  @NotNull
  @Size
  private final String cvv;

  @JsonCreator
  public PINPlusCVVAuthorizationResponse(@JsonProperty("m") byte[] m,
                                         @JsonProperty("requestSignature") byte[] requestSignature,
                                         @JsonProperty("cvv") String cvv) {
    super(m, requestSignature);
    this.cvv = Objects.requireNonNull(cvv);
  }

  @Override
  protected boolean canEqual(final Object other) {
    return other instanceof PINPlusCVVAuthorizationResponse;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) return true;
    if (!(o instanceof PINPlusCVVAuthorizationResponse)) return false;
    final PINPlusCVVAuthorizationResponse other = (PINPlusCVVAuthorizationResponse) o;
    // Asking other.canEqual(this) keeps equality symmetric when a further subclass narrows
    // canEqual.
    if (!other.canEqual(this)) return false;
    if (!super.equals(o)) return false;
    final String this$cvv = this.getCvv();
    final String other$cvv = other.getCvv();
    if (this$cvv == null ? other$cvv != null : !this$cvv.equals(other$cvv)) return false;
    return true;
  }

  @JsonProperty
  @AuditConversion(AuditConversionType.SECRET)
  public String getCvv() {
    return this.cvv;
  }

  @Override
  public int hashCode() {
    final int PRIME = 59;
    int result = super.hashCode();
    final String $cvv = this.getCvv();
    // Folds cvv into the parent hash with multiplier 59, using 43 for null, so it matches the
    // fields equals compares.
    result = result * PRIME + ($cvv == null ? 43 : $cvv.hashCode());
    return result;
  }

}
