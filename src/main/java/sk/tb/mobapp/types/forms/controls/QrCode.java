package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("QrCode")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class QrCode extends Control {

  @SuppressWarnings("unused")
  public QrCode() {
    super();
  }

  @JsonCreator
  public QrCode(@JsonProperty("id") String id) {
    super(id);
  }

  private byte[] data;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
