package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("BiValueField")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class BiValueField extends Field {

  @SuppressWarnings("unused")
  public BiValueField() {
    super();
  }

  @JsonCreator
  public BiValueField(@JsonProperty("id") String id) {
    super(id);
  }

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
