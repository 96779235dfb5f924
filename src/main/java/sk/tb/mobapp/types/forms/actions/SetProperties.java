package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("SetProperties")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class SetProperties extends Action {

  @SuppressWarnings("unused")
  public SetProperties() {
    super();
  }

  @JsonCreator
  public SetProperties(@JsonProperty("id") String id) {
    super(id);
  }

  private List<PropertySetter> setters;

  private String targetScreen;

  private boolean animated;

  private Action next;

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
