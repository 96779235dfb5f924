package sk.tb.mobapp.clid.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A document shown during onboarding.
 */
@Getter
@Setter
@EqualsAndHashCode
public class ClidDocumentationEntry implements Serializable {

    private String title;
    private String url;

}
