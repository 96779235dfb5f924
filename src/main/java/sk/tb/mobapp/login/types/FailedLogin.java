package sk.tb.mobapp.login.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Why a login step failed; the message is shown to the user.
 */
@Getter
@Setter
@EqualsAndHashCode
public class FailedLogin implements Serializable {

    private String message;

    public FailedLogin() {
    }

    public FailedLogin(String message) {
        this.message = message;
    }
}
