package sk.tb.mobapp.clid.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Configuration of the document, face and eye capture of onboarding.
 */
@Getter
@Setter
@EqualsAndHashCode
public class ClidConfigurationResponse2 implements Serializable {

    private DotDocumentConfiguration2 documentConfiguration;
    private DotFaceConfiguration2 faceConfiguration;
    private DotMagnifeyeConfiguration magnifeyeConfiguration;

}
