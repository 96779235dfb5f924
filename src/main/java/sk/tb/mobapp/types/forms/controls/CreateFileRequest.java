package sk.tb.mobapp.types.forms.controls;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Starts uploading a file.
 */
@Getter
@Setter
@EqualsAndHashCode
public class CreateFileRequest implements Serializable {

  private String fileName;

  private FileType contentType;

  private int size;

  private List<Integer> fileIds;
}
