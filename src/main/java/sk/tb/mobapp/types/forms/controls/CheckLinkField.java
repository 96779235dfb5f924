package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.actions.Action;

@JsonTypeName("CheckLinkField")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class CheckLinkField extends Field {

  @SuppressWarnings("unused")
  public CheckLinkField() {
    super();
  }

  @JsonCreator
  public CheckLinkField(@JsonProperty("id") String id) {
    super(id);
  }

  private boolean checked;

  private Action action;

  private List<String> constraints = new ArrayList<>();

  public void addConstraint(String constraint) {
    constraints.add(constraint);
  }

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
