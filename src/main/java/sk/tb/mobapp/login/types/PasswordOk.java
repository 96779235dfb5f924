package sk.tb.mobapp.login.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * The password was right; the SRP exchange goes on.
 */
@Getter
@Setter
@EqualsAndHashCode
public class PasswordOk implements Serializable {

    private byte[] salt;
    private byte[] b;
    private String challenge;

}
