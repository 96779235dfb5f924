package sk.tb.mobapp.profile.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.idcard.types.IdCardParams;

/**
 * Id data read from a scan.
 */
@Getter
@Setter
@EqualsAndHashCode
public class ProfileProcessRawIdDataResponse implements Serializable {

    private IdCardParams idCardParams;

}
