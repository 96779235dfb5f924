/*
 * Pairs a fund identifier string with a name; Lombok adds accessors and field-wise equality.
 */
package sk.tb.mobapp.dds.types;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

@Getter
@Setter
@EqualsAndHashCode
public class DdsFund implements Serializable {
    private String fund;
    private String name;
}
