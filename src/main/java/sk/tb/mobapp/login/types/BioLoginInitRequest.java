/*
 * Request carrying the int key id, which defaults to 0.
 */
package sk.tb.mobapp.login.types;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class BioLoginInitRequest {
    private int keyId;
}
