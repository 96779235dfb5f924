package sk.tb.mobapp.creditcard2.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A device of the client with Google Pay.
 */
@Getter
@Setter
@EqualsAndHashCode
public class GoogleDevice implements Serializable {

    private String deviceId;
    private String name;
    private String tokenReferenceId;

}
