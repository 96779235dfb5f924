/*
 * Describes one category in a CO2 profile by its identifier, label, icon and footprint; Lombok's
 * equals and hashCode compare all four fields.
 */
package sk.tb.mobapp.co2footprint.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Since("3.12")
@Getter
@Setter
@EqualsAndHashCode
public class Co2ProfileCategory implements Serializable {
    private String categoryId;
    private String category;
    private String icon;
    private Co2Footprint co2FootPrint;
}
