package sk.tb.mobapp.login.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.DefaultError;
import sk.tb.mobapp.types.forms.FormattedText;

/**
 * State of an activation by a dynamic QR code.
 */
@Getter
@Setter
@EqualsAndHashCode
public class DynamicQrActivationStateResponse implements Serializable {

    private DynamicQrActivationState state;
    private DefaultError error;
    private String challenge;
    private FormattedText title;
    private FormattedText subtitle;

}
