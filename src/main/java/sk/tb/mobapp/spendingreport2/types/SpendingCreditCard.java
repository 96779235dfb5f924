/*
 * Describes a card by numeric id, name, number string and checked flag, with Lombok accessors and
 * equality.
 */
package sk.tb.mobapp.spendingreport2.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Setter @Getter
@EqualsAndHashCode
@Since("3.6")
public class SpendingCreditCard implements Serializable {
    /**
     * This id is a primitive, so an unset id reads 0 rather than null.
     */
    private long cardId;
    private String name;
    private String number;
    private boolean checked;
}
