package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("ProgressIndicator")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class ProgressIndicator extends Control {

  @SuppressWarnings("unused")
  public ProgressIndicator() {
    super();
  }

  @JsonCreator
  public ProgressIndicator(@JsonProperty("id") String id) {
    super(id);
  }

  private List<ProgressIndicatorItem> items;

  private int progress;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
