package sk.tb.mobapp.login.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.FormattedText;

/**
 * Settings of an activation by a dynamic QR code.
 */
@Getter
@Setter
@EqualsAndHashCode
public class InitDynamicQrActivationResponse implements Serializable {

    private int codeDurationMs;
    private DynamicQrQuality codeQuality;
    private FormattedText waitingToConfirmTitle;
    private FormattedText waitingToConfirmSubtitle;

}
