package sk.tb.mobapp.types.forms.controls;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.actions.Action;

/**
 * A field of a form, with its label.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public abstract class Field extends Control {

  protected Field() {
    super();
  }

  protected Field(String id) {
    super(id);
  }

  private String label;

  private boolean requiredField;

  private Action onChange;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
