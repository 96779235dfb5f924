package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

import sk.tb.mobapp.types.forms.screens.InfoScreenText;

@JsonTypeName("InfoView")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class InfoView extends Control {

  @SuppressWarnings("unused")
  public InfoView() {
    super();
  }

  @JsonCreator
  public InfoView(@JsonProperty("id") String id) {
    super(id);
  }

  private Icon icon;

  private List<InfoScreenText> text;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
