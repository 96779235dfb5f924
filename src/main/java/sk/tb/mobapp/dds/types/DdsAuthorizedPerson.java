/*
 * Person record holding a name and a decimal share.
 */
package sk.tb.mobapp.dds.types;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;

@Getter
@Setter
@EqualsAndHashCode
public class DdsAuthorizedPerson implements Serializable {
    private String firstName;
    private String surname;
    /**
     * Lombok's equals compares this with BigDecimal.equals, so 50 and 50.00 differ by scale and
     * make the records unequal.
     */
    private BigDecimal percentualShare;
}
