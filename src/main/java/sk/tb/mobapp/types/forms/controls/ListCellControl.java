package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.actions.Action;
import sk.tb.mobapp.types.forms.lists.ListCell;

@JsonTypeName("ListCellControl")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class ListCellControl extends Control {

  @SuppressWarnings("unused")
  public ListCellControl() {
    super();
  }

  @JsonCreator
  public ListCellControl(@JsonProperty("id") String id) {
    super(id);
  }

  private ListCell listCell;

  private Action action;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
