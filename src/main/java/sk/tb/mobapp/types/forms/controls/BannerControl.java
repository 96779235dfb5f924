package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Campaign banners of a zone.
 */
@JsonTypeName("BannerControl")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class BannerControl extends Control {

  @SuppressWarnings("unused")
  public BannerControl() {
    super();
  }

  @JsonCreator
  public BannerControl(@JsonProperty("id") String id) {
    super(id);
  }

  private String campaignZone;

  private boolean openSingleOffer;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
