/*
 * Describes one shop with its location, distance, name and link, as a Lombok bean with field
 * equality.
 */
package sk.tb.mobapp.mybenefit.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Coordinates;

@EqualsAndHashCode
@Since("3.7")
@Getter
@Setter
public class MyBenefitShop implements Serializable {
  private boolean eshop;
  /**
   * Boxed, so it may be null, and equality compares it with equals.
   */
  private Double distance;
  private String address;
  private Coordinates coordinates;
  private String name;
  private String url;

}
