/*
 * Two serializable child-card flags, both false until set, compared field by field through
 * Lombok-generated equality.
 */
package sk.tb.mobapp.card.types.detail;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.16")
public class ChildPermissions implements Serializable {
    private boolean oneTimeTokenAvailable;
    private boolean showFullPanAvailable;
}
