package sk.tb.mobapp.clid.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * The face photo that onboarding compares with the id card.
 */
@Getter
@Setter
@EqualsAndHashCode
public class ClidVerifyReferencePhotoRequest implements Serializable {

    private byte[] faceImg;

}
