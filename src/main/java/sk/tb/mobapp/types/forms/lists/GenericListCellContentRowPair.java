package sk.tb.mobapp.types.forms.lists;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("GenericListCellContentRowPair")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class GenericListCellContentRowPair extends GenericListCellContentRow {

  @SuppressWarnings("unused")
  public GenericListCellContentRowPair() {
    super();
  }

  @JsonCreator
  public GenericListCellContentRowPair(@JsonProperty("id") String id) {
    super(id);
  }

  private GenericListCellValue label;

  private GenericListCellValue value;

  private GenericListCellContentRowPairGravity gravity;
}
