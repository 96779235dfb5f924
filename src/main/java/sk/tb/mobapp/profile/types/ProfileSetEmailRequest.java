package sk.tb.mobapp.profile.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A new e-mail address.
 */
@Getter
@Setter
@EqualsAndHashCode
public class ProfileSetEmailRequest implements Serializable {

    private String email;

}
