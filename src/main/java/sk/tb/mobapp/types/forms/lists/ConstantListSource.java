package sk.tb.mobapp.types.forms.lists;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A list source whose cells come with the form.
 */
@JsonTypeName("ConstantListSource")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class ConstantListSource extends ListSource {

  private List<ListCell> items;

  @SuppressWarnings("unused")
  public ConstantListSource() {
    super();
  }

  @JsonCreator
  public ConstantListSource(@JsonProperty("id") String id) {
    super(id);
  }

  @Override
  public <R, P> R accept(ListSourceVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
