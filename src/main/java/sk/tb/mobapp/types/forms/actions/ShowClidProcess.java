package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("ShowClidProcess")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class ShowClidProcess extends Action {

  private String processType;

  @SuppressWarnings("unused")
  public ShowClidProcess() {
    super();
  }

  @JsonCreator
  public ShowClidProcess(@JsonProperty("id") String id) {
    super(id);
  }

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
