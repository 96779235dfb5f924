/*
 * Response of initUpdateOP holding a reason text, null unless an implementation sets it.
 */
package sk.tb.mobapp.profile.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class ProfileInitUpdateOPResponse implements Serializable {
    private String unavailabilityReason;
}
