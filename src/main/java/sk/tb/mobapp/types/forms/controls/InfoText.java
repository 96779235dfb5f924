package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.FormattedText;

@JsonTypeName("InfoText")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class InfoText extends Control {

  @SuppressWarnings("unused")
  public InfoText() {
    super();
  }

  @JsonCreator
  public InfoText(@JsonProperty("id") String id) {
    super(id);
  }

  private FormattedText value;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
