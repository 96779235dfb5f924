package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("ShowHelp")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class ShowHelp extends Action {

  @SuppressWarnings("unused")
  public ShowHelp() {
    super();
  }

  @JsonCreator
  public ShowHelp(@JsonProperty("id") String id) {
    super(id);
  }

  private String helpTopic;

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
