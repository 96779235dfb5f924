package sk.tb.mobapp.login.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * SRP challenge of the server.
 */
@Getter
@Setter
@EqualsAndHashCode
public class SrpChallenge implements Serializable {

    private byte[] salt;
    private byte[] b;

}
