package sk.tb.mobapp.types.forms.controls;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * An entry of a chart legend.
 */
@Getter
@Setter
@EqualsAndHashCode
public class ChartLegendEntry implements Serializable {

    private String name;

    private String color;
}
