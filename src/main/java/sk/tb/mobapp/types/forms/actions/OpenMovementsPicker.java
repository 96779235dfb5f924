package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("OpenMovementsPicker")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class OpenMovementsPicker extends Action {

  private String sourceEndpoint;
  private String submitEndpoint;
  private String dialogTitle;
  private String buttonTitle;
  private Integer maxSelectableItems;
  private String tooManyItemsSelectedMessage;

  @SuppressWarnings("unused")
  public OpenMovementsPicker() {
    super();
  }

  @JsonCreator
  public OpenMovementsPicker(@JsonProperty("id") String id) {
    super(id);
  }

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
