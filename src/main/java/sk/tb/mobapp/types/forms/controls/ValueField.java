package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.values.Value;

@JsonTypeName("ValueField")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class ValueField extends Field {

  @SuppressWarnings("unused")
  public ValueField() {
    super();
  }

  @JsonCreator
  public ValueField(@JsonProperty("id") String id) {
    super(id);
  }

  private Value typedValue;

  /** The value as plain text, for a field that has no typed value. */
  private String value;

  private ValueFieldStyle style;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
