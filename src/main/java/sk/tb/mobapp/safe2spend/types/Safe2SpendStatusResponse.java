/*
 * Response telling whether the client holds Safe2Spend consent; being primitive, the flag is never
 * null.
 */
package sk.tb.mobapp.safe2spend.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Since("3.14")
@Getter
@Setter
@EqualsAndHashCode
public class Safe2SpendStatusResponse implements Serializable {

    private boolean consent;

}
