/*
 * Request with the client's data for investing: a US-person flag, contact email, listing language
 * and tax domiciles.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class InvestmentSaveClientDataRequest implements Serializable {

    private boolean american;
    private String email;
    private String emailPassword;
    private String listingLanguage;
    /**
     * Lombok equality compares this list with List.equals, so the same domiciles in another order
     * make two requests unequal.
     */
    private List<InvestmentDomicile> taxDomiciles;
}
