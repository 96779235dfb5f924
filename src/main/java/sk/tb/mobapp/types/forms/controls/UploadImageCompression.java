package sk.tb.mobapp.types.forms.controls;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * How images are shrunk before an upload: the longest side in pixels and the JPEG quality (0-1).
 */
@Getter
@Setter
@EqualsAndHashCode
public class UploadImageCompression implements Serializable {

  private Double maxSize;

  private Double quality;
}
