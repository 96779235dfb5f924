package sk.tb.mobapp.types.forms.lists;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import lombok.EqualsAndHashCode;

import sk.tb.mobapp.types.forms.Node;
import sk.tb.mobapp.types.forms.NodeVisitor;

/**
 * A row of the main content of a generic list cell: one value, or a label and a value.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@JsonSubTypes({
    @JsonSubTypes.Type(value = GenericListCellContentRowPair.class),
    @JsonSubTypes.Type(value = GenericListCellContentRowSingle.class)
})
@EqualsAndHashCode(callSuper = true)
public abstract class GenericListCellContentRow extends Node {

  protected GenericListCellContentRow() {
    super();
  }

  protected GenericListCellContentRow(String id) {
    super(id);
  }

  @Override
  public <R, P> R accept(NodeVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
