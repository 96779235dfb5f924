package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("ScannerField")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class ScannerField extends Field {

  @SuppressWarnings("unused")
  public ScannerField() {
    super();
  }

  @JsonCreator
  public ScannerField(@JsonProperty("id") String id) {
    super(id);
  }

  private List<ScannerFieldSupportedType> supportedTypes;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
