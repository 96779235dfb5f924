/*
 * Wraps the list of lump-sum investment entries. Generated equality compares the whole list, so
 * entry order and each entry's fields matter.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Since("3.20")
@Getter
@Setter
@EqualsAndHashCode
public class LumpsumInvestListResponse implements Serializable {
    private List<LumpsumInvestListDetail> items;
}
