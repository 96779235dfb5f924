package sk.tb.mobapp.types.forms.lists;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("GenericListCellContentRowSingle")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class GenericListCellContentRowSingle extends GenericListCellContentRow {

  @SuppressWarnings("unused")
  public GenericListCellContentRowSingle() {
    super();
  }

  @JsonCreator
  public GenericListCellContentRowSingle(@JsonProperty("id") String id) {
    super(id);
  }

  private GenericListCellValue value;

  private GenericListCellContentRowSingleGravity gravity;
}
