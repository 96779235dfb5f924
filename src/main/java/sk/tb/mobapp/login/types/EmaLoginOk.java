package sk.tb.mobapp.login.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A successful login to the e-mail service.
 */
@Getter
@Setter
@EqualsAndHashCode
public class EmaLoginOk implements Serializable {

    private String token;

}
