package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.actions.Action;

@JsonTypeName("Header")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class Header extends Control {

  @SuppressWarnings("unused")
  public Header() {
    super();
  }

  @JsonCreator
  public Header(@JsonProperty("id") String id) {
    super(id);
  }

  private String text;

  private HeaderStyle style;

  private boolean collapsed;

  private String buttonTitle;

  private Action action;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
