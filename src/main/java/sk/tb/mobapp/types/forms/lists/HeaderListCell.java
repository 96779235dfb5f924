/*
 * Defines a list cell that acts as a header row and carries only a plain text label besides the
 * key and style it inherits from ListCell. Jackson binds it under the type name HeaderListCell.
 * The setter overrides keep chained calls typed as HeaderListCell.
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

@JsonTypeName("HeaderListCell")
@Since("3.18")
@Getter
@Setter
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
public class HeaderListCell extends ListCell {

  @SuppressWarnings("unused")
  public HeaderListCell() {
    super();
  }

  @JsonCreator
  public HeaderListCell(@JsonProperty("id") String id) {
    super(id);
  }

  private String label;

  /**
   * The ListCell setter returns ListCell, so without this override a chain such as
   * setKey(...).setLabel(...) would not compile.
   */
  @Override
  public HeaderListCell setKey(String key) {
    super.setKey(key);
    return this;
  }

  @Override
  public HeaderListCell setStyle(ListCellStyle style) {
    super.setStyle(style);
    return this;
  }

  /**
   * Each subclass calls visit(this, ...) itself, so the compiler picks the HeaderListCell overload
   * of ListCellVisitor.
   */
  @Override
  public <R, P> R accept(ListCellVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }

}
