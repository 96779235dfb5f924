package sk.tb.mobapp.payment2.types;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * The payment was made with a warning; the message is shown to the user.
 */
@JsonTypeName("Payment2Warning")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class Payment2Warning extends Payment2Response {

    private String message;

}
