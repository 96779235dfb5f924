package sk.tb.mobapp.clid.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Consents given on the documentation screen.
 */
@Getter
@Setter
@EqualsAndHashCode
public class ClidDocumentationParams implements Serializable {

    private boolean tbMarketingConsent;
    private boolean rbMarketingConsent;

}
