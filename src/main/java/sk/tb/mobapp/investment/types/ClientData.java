/*
 * Serializable holder of a client's identity, contact and tax details, with Lombok accessors and
 * field-by-field equality; it has only the implicit no-argument constructor, so callers fill it
 * through setters.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class ClientData implements Serializable {
    private String name;
    private String birthNumber;
    private String address;
    private List<InvestEmail> emailList;
    private String nationality;
    private String idCardType;
    private String idCardNumber;
    private String taxDomicile;
    private Map<String,String> countries;
    private boolean hasAccount;
    private boolean showCrs;
    private boolean showFat;
}
