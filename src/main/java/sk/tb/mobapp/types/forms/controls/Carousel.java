package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("Carousel")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class Carousel extends Control {

  @SuppressWarnings("unused")
  public Carousel() {
    super();
  }

  @JsonCreator
  public Carousel(@JsonProperty("id") String id) {
    super(id);
  }

  private List<CarouselCard> cards;

  private CarouselAspectRatio aspectRatio;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
