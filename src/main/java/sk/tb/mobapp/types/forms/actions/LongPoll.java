package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("LongPoll")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class LongPoll extends Action {

  @SuppressWarnings("unused")
  public LongPoll() {
    super();
  }

  @JsonCreator
  public LongPoll(@JsonProperty("id") String id) {
    super(id);
  }

  private Action cancelAction;

  private String cancelTitle;

  private String message;

  private String test;

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
