package sk.tb.mobapp.types.forms.controls;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A part of an uploaded file.
 */
@Getter
@Setter
@EqualsAndHashCode
public class UploadChunkRequest implements Serializable {

  private int fileId;

  private int chunkIndex;

  private byte[] chunkContent;
}
