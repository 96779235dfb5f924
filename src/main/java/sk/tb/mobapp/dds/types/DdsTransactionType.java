/*
 * Code and name of a transaction type with a credit flag.
 */
package sk.tb.mobapp.dds.types;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

@Getter
@Setter
@EqualsAndHashCode
public class DdsTransactionType implements Serializable {
    private String code;
    private String name;
    /**
     * Because this is a primitive boolean, Lombok names the getter isCredit, and the field
     * defaults to false.
     */
    private boolean credit;
}
