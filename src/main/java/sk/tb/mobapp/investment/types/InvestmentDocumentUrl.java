/*
 * Serializable holder for one document URL string, with Lombok getter, setter and value equality.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class InvestmentDocumentUrl implements Serializable {
    private String documentUrl;
}
