/*
 * Describes the side area of a generic list cell as a form-tree node holding an icon, a label
 * given as a GenericListCellValue, and an icon size. None of these fields has an initializer, so
 * each stays null until set. Jackson binds the node under the type name
 * GenericListCellSideContent, and the Lombok setters return this instance so calls can be chained.
 */
package sk.tb.mobapp.types.forms.lists;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.forms.Node;
import sk.tb.mobapp.types.forms.NodeVisitor;
import sk.tb.mobapp.types.forms.controls.Icon;

@JsonTypeName("GenericListCellSideContent")
@Since("3.13")
@Getter
@Setter
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
public class GenericListCellSideContent extends Node {

  @SuppressWarnings("unused")
  public GenericListCellSideContent() {
    super();
  }

  /**
   * Jackson creates the node from its id alone through this constructor, then fills icon, label
   * and iconSize through the setters.
   */
  @JsonCreator
  public GenericListCellSideContent(@JsonProperty("id") String id) {
    super(id);
  }

  private Icon icon;

  private GenericListCellValue label;

  @Since("3.16")
  private ListCellIconSize iconSize;

  @Override
  public <R, P> R accept(NodeVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }

}
