package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.actions.Action;

@JsonTypeName("ImageLink")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class ImageLink extends Image {

  @SuppressWarnings("unused")
  public ImageLink() {
    super();
  }

  @JsonCreator
  public ImageLink(@JsonProperty("id") String id) {
    super(id);
  }

  private String value;

  private Action action;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
