package sk.tb.mobapp.login.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * The next code of an activation by a dynamic QR code.
 */
@Getter
@Setter
@EqualsAndHashCode
public class DynamicQrActivationCodeResponse implements Serializable {

    private DynamicQrActivationState state;
    private String message;
    private String challenge;
    private String title;
    private String subtitle;

}
