/*
 * Serializable container grouping lists of DdsContract, DdsFund and DdsTransactionType; Lombok
 * equality compares the lists, so it depends on the element types' own equals.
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
public class DdsContractList implements Serializable {
  private List<DdsContract> contractList;
  private List<DdsFund> fundList;
  private List<DdsTransactionType> transactionTypeList;
}
