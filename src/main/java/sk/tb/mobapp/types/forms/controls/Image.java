package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.FormattedText;

@JsonTypeName("Image")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class Image extends Control {

  @SuppressWarnings("unused")
  public Image() {
    super();
  }

  @JsonCreator
  public Image(@JsonProperty("id") String id) {
    super(id);
  }

  private String source;

  /** The image's width in percent of the row; null sizes it by its own width. */
  private Integer width;

  private ImageAlignment alignment;

  private FormattedText text;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
