package sk.tb.mobapp.types.forms.controls;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A file type that an upload field accepts.
 */
@Getter
@Setter
@EqualsAndHashCode
public class UploadFileType implements Serializable {

  private FileType fileType;
}
