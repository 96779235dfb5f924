package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("OpenScanner")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class OpenScanner extends Action {

  @SuppressWarnings("unused")
  public OpenScanner() {
    super();
  }

  @JsonCreator
  public OpenScanner(@JsonProperty("id") String id) {
    super(id);
  }

  private String scannerFieldId;

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
