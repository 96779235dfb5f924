package sk.tb.mobapp.types.forms.controls;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Asks whether an upload is complete.
 */
@Getter
@Setter
@EqualsAndHashCode
public class VerifyUploadRequest implements Serializable {

  private List<Integer> fileIds;
}
