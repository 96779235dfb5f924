package sk.tb.mobapp.login.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * SRP challenge of the server for the PIN: the key of the salt, the salt (s) and the server value
 * (B).
 */
@Getter
@Setter
@EqualsAndHashCode
public class PinSrpChallenge implements Serializable {

    private String saltKey;
    private byte[] s;
    private byte[] b;

}
