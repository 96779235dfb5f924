package sk.tb.mobapp.clid.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Configuration of the document and face capture of onboarding.
 */
@Getter
@Setter
@EqualsAndHashCode
public class ClidConfigurationResponse2 implements Serializable {

    private DotDocumentConfiguration2 documentConfiguration;

}
