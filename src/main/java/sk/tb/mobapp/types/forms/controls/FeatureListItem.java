package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import sk.tb.mobapp.types.forms.FormattedText;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("FeatureListItem")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class FeatureListItem extends Control {

  @SuppressWarnings("unused")
  public FeatureListItem() {
    super();
  }

  @JsonCreator
  public FeatureListItem(@JsonProperty("id") String id) {
    super(id);
  }

  private String label;

  private String text;

  private FormattedText infoText;

  private String tintColor;

  private FeatureListItemValue value;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
