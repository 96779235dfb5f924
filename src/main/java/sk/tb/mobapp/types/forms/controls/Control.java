package sk.tb.mobapp.types.forms.controls;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.Node;
import sk.tb.mobapp.types.forms.NodeVisitor;

/**
 * A control of a form: a field, a group of controls, buttons or a banner.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public abstract class Control extends Node {

  protected Control() {
    super();
  }

  protected Control(String id) {
    super(id);
  }

  @Override
  public <R, P> R accept(NodeVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }

  public abstract <R, P> R accept(ControlVisitor<R, P> visitor, P argument);
}
