/*
 * Response pairing a list of SpendingIcon with a list of Long colours; Lombok gives the setters
 * and equality, and both getters are hand-written.
 */
package sk.tb.mobapp.spendingreport2.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@Setter
@EqualsAndHashCode
@Since("3.6")
public class SpendingIconsColorsResponse implements Serializable {
    private List<SpendingIcon> icons;
    private List<Long> colors;

    /**
     * Only this getter carries the AuditConversion LENGTH marker; the icons getter has none.
     */
    @AuditConversion(AuditConversionType.LENGTH)
    public List<Long> getColors() {return colors;}

    public List<SpendingIcon> getIcons() {return icons;}
}
