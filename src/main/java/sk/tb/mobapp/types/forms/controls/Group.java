package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A group of controls.
 */
@JsonTypeName("Group")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class Group extends Control {

  @SuppressWarnings("unused")
  public Group() {
    super();
  }

  @JsonCreator
  public Group(@JsonProperty("id") String id) {
    super(id);
  }

  private List<Control> controls;

  private GroupStyle style;

  private String badgeText;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
