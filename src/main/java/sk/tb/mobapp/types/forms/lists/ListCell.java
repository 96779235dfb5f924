/*
 * Serves as the common base of list cells, giving each one a key and a style and declaring its
 * concrete Jackson subtypes. Cells have two visitor entry points. The NodeVisitor one treats every
 * cell alike as a ListCell. The ListCellVisitor one makes each subclass dispatch to its own
 * overload.
 */
package sk.tb.mobapp.types.forms.lists;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.forms.Node;
import sk.tb.mobapp.types.forms.NodeVisitor;

/**
 * Jackson writes a type name with each cell and reads it back to pick between these two
 * subclasses; a name outside this list cannot be read as a ListCell.
 */
@JsonSubTypes(value = {
    @JsonSubTypes.Type(value = GenericListCell.class),
    @JsonSubTypes.Type(value = HeaderListCell.class)
})
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@Since("3.13")
@Getter
@Setter
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
public abstract class ListCell extends Node {

  @SuppressWarnings("unused")
  public ListCell() {
    super();
  }

  @JsonCreator
  public ListCell(@JsonProperty("id") String id) {
    super(id);
  }

  private String key;

  // A cell that does not set a style gets DEFAULT, so style is never null unless it is set to null
  // explicitly.
  private ListCellStyle style = ListCellStyle.DEFAULT;

  // Node-level dispatch: a NodeVisitor sees every subtype through its ListCell overload.
  @Override
  public <R, P> R accept(NodeVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }

  // Each concrete cell must implement this, which is how a ListCellVisitor reaches the overload
  // for its exact type.
  public abstract <R, P> R accept(ListCellVisitor<R, P> visitor, P argument);

}
