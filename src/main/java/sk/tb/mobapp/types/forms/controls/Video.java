package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("Video")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class Video extends Control {

  @SuppressWarnings("unused")
  public Video() {
    super();
  }

  @JsonCreator
  public Video(@JsonProperty("id") String id) {
    super(id);
  }

  private String source;

  private boolean autoPlay;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
