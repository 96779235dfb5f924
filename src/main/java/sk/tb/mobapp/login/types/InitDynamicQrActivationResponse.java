package sk.tb.mobapp.login.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Settings of an activation by a dynamic QR code.
 */
@Getter
@Setter
@EqualsAndHashCode
public class InitDynamicQrActivationResponse implements Serializable {

    private long codeDurationMs;
    private DynamicQrQuality codeQuality;
    private String waitingToConfirmTitle;
    private String waitingToConfirmSubtitle;

}
