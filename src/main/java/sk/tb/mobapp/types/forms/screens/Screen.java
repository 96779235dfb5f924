package sk.tb.mobapp.types.forms.screens;

import com.fasterxml.jackson.annotation.JsonSubTypes;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.Node;
import sk.tb.mobapp.types.forms.NodeVisitor;
import sk.tb.mobapp.types.forms.actions.Action;
import sk.tb.mobapp.types.forms.controls.Buttons;

/**
 * A screen of a server-driven form: its title, buttons, the action of its toolbar and where help
 * and analytics lead.
 */
@JsonSubTypes({
    @JsonSubTypes.Type(DocumentView.class),
    @JsonSubTypes.Type(Form.class),
    @JsonSubTypes.Type(InfoScreen.class),
    @JsonSubTypes.Type(ListScreen.class),
    @JsonSubTypes.Type(PaymentMethodScreen.class)
})
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public abstract class Screen extends Node {

  protected Screen() {
    super();
  }

  protected Screen(String id) {
    super(id);
  }

  private String title;

  private String analyticsId;

  private String helpTopic;

  private String navigationContext;

  private String iconRef;

  private Buttons buttons;

  private FormAction formAction;

  private Action backAction;

  @Override
  public <R, P> R accept(NodeVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }

  public abstract <R, P> R accept(ScreenVisitor<R, P> visitor, P argument);
}
