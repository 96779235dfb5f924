package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("DateField")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class DateField extends Field {

  @SuppressWarnings("unused")
  public DateField() {
    super();
  }

  @JsonCreator
  public DateField(@JsonProperty("id") String id) {
    super(id);
  }

  private Date value;

  private DateFieldStyle style;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
