package sk.tb.mobapp.types.forms.controls;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A file that is being uploaded.
 */
@Getter
@Setter
@EqualsAndHashCode
public class CreateFileResponse implements Serializable {

  private int fileId;
}
