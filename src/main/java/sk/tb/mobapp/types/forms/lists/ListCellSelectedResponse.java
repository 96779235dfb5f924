/*
 * Response to a list cell selection carrying the single Action to run next. It is immutable: the
 * action is set once in the JSON creator and only exposed through the getter.
 */
package sk.tb.mobapp.types.forms.lists;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Objects;
import sk.tb.mobapp.types.forms.actions.Action;

@Since("3.13")
@EqualsAndHashCode
public class ListCellSelectedResponse implements Serializable {

  private final Action action;

  @JsonCreator
  public ListCellSelectedResponse(
      @JsonProperty("action") Action action
  ) {
    // Wrapped in the project's own Objects.requireNonNull before it is stored.
    this.action = Objects.requireNonNull(action);
  }

  @JsonProperty
  public Action getAction() {
    return action;
  }

}
