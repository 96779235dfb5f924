package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.actions.Action;

@JsonTypeName("SegmentedControl")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class SegmentedControl extends Control {

  @SuppressWarnings("unused")
  public SegmentedControl() {
    super();
  }

  @JsonCreator
  public SegmentedControl(@JsonProperty("id") String id) {
    super(id);
  }

  private List<PickerItem> items;

  private String selectedItem;

  private Action onChange;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
