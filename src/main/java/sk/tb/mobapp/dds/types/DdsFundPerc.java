/*
 * Serializable pair of a fund name and an int value, with Lombok accessors and equality.
 */
package sk.tb.mobapp.dds.types;

import java.io.Serializable;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class DdsFundPerc implements Serializable {
  private int value;
  private String fund;
}
