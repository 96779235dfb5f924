package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("SearchField")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class SearchField extends Field {

  @SuppressWarnings("unused")
  public SearchField() {
    super();
  }

  @JsonCreator
  public SearchField(@JsonProperty("id") String id) {
    super(id);
  }

  private String value;

  private String text;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
