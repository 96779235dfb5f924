package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.FormattedText;

@JsonTypeName("Text")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class Text extends Control {

  @SuppressWarnings("unused")
  public Text() {
    super();
  }

  @JsonCreator
  public Text(@JsonProperty("id") String id) {
    super(id);
  }

  private FormattedText value;

  private String prefix;

  private String suffix;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
