/*
 * Request body naming the list cell that was selected, identified by its key.
 */
package sk.tb.mobapp.types.forms.lists;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Since("3.13")
@Getter
@Setter
@EqualsAndHashCode
public class ListCellSelectedRequest implements Serializable {

  /**
   * Validation rejects a request whose key is null.
   */
  @NotNull
  private String key;

}
