package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.screens.Screen;

@JsonTypeName("Navigate")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class Navigate extends Action {

  @SuppressWarnings("unused")
  public Navigate() {
    super();
  }

  @JsonCreator
  public Navigate(@JsonProperty("id") String id) {
    super(id);
  }

  private Screen screen;

  private Snack snack;

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
