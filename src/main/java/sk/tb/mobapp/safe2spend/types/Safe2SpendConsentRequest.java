/*
 * Request body with one boolean that grants or withdraws Safe2Spend consent; being primitive, an
 * unset field stays false.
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
public class Safe2SpendConsentRequest implements Serializable {

    // suhlas klienta na Safe2spend, true / false
    private boolean consent;
}
