/*
 * Describes one styled value shown inside a generic list cell as a form-tree node: a Value plus a
 * text style and a color. Jackson binds it under the type name GenericListCellValue, and the
 * chained Lombok setters let a value be built in one expression.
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
import sk.tb.mobapp.types.forms.controls.TextColor;
import sk.tb.mobapp.types.forms.values.Value;

@JsonTypeName("GenericListCellValue")
@Since("3.13")
@Getter
@Setter
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
public class GenericListCellValue extends Node {

  @SuppressWarnings("unused")
  public GenericListCellValue() {
    super();
  }

  @JsonCreator
  public GenericListCellValue(@JsonProperty("id") String id) {
    super(id);
  }

  private Value value;

  /**
   * A value that leaves style unset renders as TEXT, so only other styles need to be written out.
   */
  private GenericListCellValueStyle style = GenericListCellValueStyle.TEXT;

  /**
   * Starts as TextColor.DEFAULT for the same reason, so a value without a color still has a
   * non-null color.
   */
  private TextColor color = TextColor.DEFAULT;

  @Override
  public <R, P> R accept(NodeVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }

}
