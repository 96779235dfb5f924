package sk.tb.mobapp.info.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Where the device is, by its address.
 */
@Getter
@Setter
@EqualsAndHashCode
public class LocationInfoResponse implements Serializable {

    private String countryName;

}
