package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("OpenDocbox")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class OpenDocbox extends Action {

  @SuppressWarnings("unused")
  public OpenDocbox() {
    super();
  }

  @JsonCreator
  public OpenDocbox(@JsonProperty("id") String id) {
    super(id);
  }

  private DocboxDocumentId documentId;

  private String dsaProcessId;

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
