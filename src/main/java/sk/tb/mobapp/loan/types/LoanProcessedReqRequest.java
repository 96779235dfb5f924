/*
 * Request body holding a single consultation state string, marked @NotNull for bean validation.
 */
package sk.tb.mobapp.loan.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Since("3.19")
@Getter
@Setter
@EqualsAndHashCode
public class LoanProcessedReqRequest implements Serializable {

  @NotNull private String consultationState;
}
