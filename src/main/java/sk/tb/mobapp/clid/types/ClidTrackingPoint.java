package sk.tb.mobapp.clid.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A point that the liveness check tracks.
 */
@Getter
@Setter
@EqualsAndHashCode
public class ClidTrackingPoint implements Serializable {

    private double x;
    private double y;

}
