package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.forms.actions.Action;

import sk.tb.mobapp.types.forms.FormattedText;

@JsonTypeName("TextLink")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class TextLink extends Field {

  @SuppressWarnings("unused")
  public TextLink() {
    super();
  }

  @JsonCreator
  public TextLink(@JsonProperty("id") String id) {
    super(id);
  }

  private FormattedText value;

  private Action action;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
