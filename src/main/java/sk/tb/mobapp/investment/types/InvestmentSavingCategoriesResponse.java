/*
 * Serializable response pairing a list of investment saving types with one formatted text; Lombok
 * supplies accessors and field-based equality.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.forms.FormattedText;

@Getter
@Setter
@EqualsAndHashCode
public class InvestmentSavingCategoriesResponse implements Serializable {

    private List<InvestmentSavingType> investmentSavingTypes;
    private FormattedText bulbText;
}
