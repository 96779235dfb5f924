package sk.tb.mobapp.types.forms.lists;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("GenericListCell")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class GenericListCell extends ListCell {

  @SuppressWarnings("unused")
  public GenericListCell() {
    super();
  }

  @JsonCreator
  public GenericListCell(@JsonProperty("id") String id) {
    super(id);
  }

  private GenericListCellSideContent leading;

  private GenericListCellSideContent trailing;

  private List<GenericListCellContentRow> content;

  @Override
  public <R, P> R accept(ListCellVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
