package sk.tb.mobapp.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A closed interval of numbers.
 */
@Getter
@Setter
@EqualsAndHashCode
public class IntervalDouble implements Serializable {

    private double min;
    private double max;

    public IntervalDouble() {
    }

    public IntervalDouble(double min, double max) {
        this.min = min;
        this.max = max;
    }

}
