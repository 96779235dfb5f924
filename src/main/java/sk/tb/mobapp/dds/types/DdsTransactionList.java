/*
 * Serializable wrapper for a list of DdsTransaction; Lombok's equals and hashCode delegate to that
 * list.
 */
package sk.tb.mobapp.dds.types;

import java.io.Serializable;
import java.util.List;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class DdsTransactionList implements Serializable {
  private List<DdsTransaction> transactions;
}
