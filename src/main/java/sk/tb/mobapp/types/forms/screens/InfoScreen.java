package sk.tb.mobapp.types.forms.screens;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.controls.BannerControl;

/**
 * A screen with a picture, texts and a banner.
 */
@JsonTypeName("InfoScreen")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class InfoScreen extends Screen {

  @SuppressWarnings("unused")
  public InfoScreen() {
    super();
  }

  @JsonCreator
  public InfoScreen(@JsonProperty("id") String id) {
    super(id);
  }

  private String picture;

  private PictureSize pictureSize;

  private PictureAspectRatio pictureAspectRatio;

  private List<InfoScreenText> text;

  private BannerControl banner;

  @Override
  public <R, P> R accept(ScreenVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
