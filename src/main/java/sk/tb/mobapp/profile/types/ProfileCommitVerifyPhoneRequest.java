/*
 * Request that carries the entered code, with Lombok getters, setters and equality.
 */
package sk.tb.mobapp.profile.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class ProfileCommitVerifyPhoneRequest implements Serializable {
    private String enteredCode;
}
