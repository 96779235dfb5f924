package sk.tb.mobapp.types.forms.controls;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Answer to an uploaded part.
 */
@Getter
@Setter
@EqualsAndHashCode
public class UploadChunkResponse implements Serializable {

}
