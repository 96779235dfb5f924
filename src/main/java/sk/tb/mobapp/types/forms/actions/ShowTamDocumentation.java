package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("ShowTamDocumentation")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class ShowTamDocumentation extends Action {

  @SuppressWarnings("unused")
  public ShowTamDocumentation() {
    super();
  }

  @JsonCreator
  public ShowTamDocumentation(@JsonProperty("id") String id) {
    super(id);
  }

  private String applicationId;

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
