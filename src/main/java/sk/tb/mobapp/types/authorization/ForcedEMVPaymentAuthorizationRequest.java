package sk.tb.mobapp.types.authorization;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * The card reader signs a payment; the amount and account are shown to the user.
 */
@JsonTypeName("ForcedEMVPaymentAuthorizationRequest")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class ForcedEMVPaymentAuthorizationRequest extends EMVAuthorizationRequest {

    private String amount;
    private String account;

}
