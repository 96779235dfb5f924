package sk.tb.mobapp.types.forms.actions;

import java.util.List;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("SendMail")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class SendMail extends Action {

  private List<String> recipients;

  private String subject;

  private String message;

  @SuppressWarnings("unused")
  public SendMail() {
    super();
  }

  @JsonCreator
  public SendMail(@JsonProperty("id") String id) {
    super(id);
  }

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
