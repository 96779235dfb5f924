package sk.tb.mobapp.login.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Saves the next login step; carries the device's push id and the public key of the app for
 * encrypted push.
 */
@Getter
@Setter
@EqualsAndHashCode
public class SaveNextLrsRequest implements Serializable {

    private String pushId;

    private String appPushPublicKey;

}
