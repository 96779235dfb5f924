/*
 * One processed loan request for the client: a formatted loan name, the request type, and the
 * consultation state with its identifier. Equality covers all four fields.
 */
package sk.tb.mobapp.loan.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;
import sk.tb.mobapp.types.forms.FormattedText;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.19")
public class LoanProcessedRequest implements Serializable {

  private FormattedText loanName;

  @Getter(onMethod_ = @AuditConversion(AuditConversionType.IGNORE))
  private String typeOfRequest;

  private String consultationState;

  private String consultationStateId;
}
