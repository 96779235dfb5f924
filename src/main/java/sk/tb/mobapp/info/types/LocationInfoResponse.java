package sk.tb.mobapp.info.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.forms.actions.Action;

/**
 * Where the device is, by its address.
 */
@Getter
@Setter
@EqualsAndHashCode
public class LocationInfoResponse implements Serializable {

    private String countryName;
    /**
     * What a tap on the location shows.
     */
    private Action infoAction;

}
