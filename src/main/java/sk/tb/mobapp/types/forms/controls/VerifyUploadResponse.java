package sk.tb.mobapp.types.forms.controls;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Whether an upload is complete.
 */
@Getter
@Setter
@EqualsAndHashCode
public class VerifyUploadResponse implements Serializable {

}
