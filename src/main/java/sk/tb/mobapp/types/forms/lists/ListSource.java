/*
 * Serves as the abstract base for the sources that supply a list's cells, with Jackson subtypes
 * ConstantListSource and ServerListSource. It adds no fields to Node. It does offer two dispatch
 * paths: a generic NodeVisitor path, and a ListSourceVisitor path that each subclass implements
 * itself.
 */
package sk.tb.mobapp.types.forms.lists;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import lombok.EqualsAndHashCode;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.forms.Node;
import sk.tb.mobapp.types.forms.NodeVisitor;

/**
 * The type name written with each source decides which of these two subclasses Jackson
 * instantiates.
 */
@JsonSubTypes(value = {
    @JsonSubTypes.Type(value = ConstantListSource.class),
    @JsonSubTypes.Type(value = ServerListSource.class)
})
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@Since("3.13")
@EqualsAndHashCode(callSuper = true)
public abstract class ListSource extends Node {

  @SuppressWarnings("unused")
  public ListSource() {
    super();
  }

  // Every subclass reaches a NodeVisitor through its ListSource overload.
  @Override
  public <R, P> R accept(NodeVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }

  @JsonCreator
  public ListSource(@JsonProperty("id") String id) {
    super(id);
  }

  // Subclasses implement this with visitor.visit(this, argument) so that the overload for their
  // own type is chosen.
  public abstract <R, P> R accept(ListSourceVisitor<R, P> visitor, P argument);

}
