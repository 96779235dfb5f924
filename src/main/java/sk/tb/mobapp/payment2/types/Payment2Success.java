package sk.tb.mobapp.payment2.types;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * The payment was made; the message is shown to the user.
 */
@JsonTypeName("Payment2Success")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class Payment2Success extends Payment2Response {

    private String message;

}
