/*
 * Holds fund and transaction-type string lists plus a message about the types; Lombok adds
 * accessors, and equality compares list contents.
 */
package sk.tb.mobapp.dds.types;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

@Getter
@Setter
@EqualsAndHashCode
public class DdsTransactionFilterData implements Serializable {
    private List<String> funds;
    private List<String> transactionTypes;
    private String transactionTypesMessage;
}
