package sk.tb.mobapp.account.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Transaction tax movements that a filter selected.
 */
@Getter
@Setter
@EqualsAndHashCode
public class TxnTaxSystemMovementFilterResponse implements Serializable {

}
