package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.screens.Screen;

@JsonTypeName("ShowDialog")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class ShowDialog extends Action {

  @SuppressWarnings("unused")
  public ShowDialog() {
    super();
  }

  @JsonCreator
  public ShowDialog(@JsonProperty("id") String id) {
    super(id);
  }

  private Screen screen;

  private Snack snack;

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
