package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import java.util.Map;

@JsonTypeName("SendChatbotMessage")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class SendChatbotMessage extends Action {

  @SuppressWarnings("unused")
  public SendChatbotMessage() {
    super();
  }

  @JsonCreator
  public SendChatbotMessage(@JsonProperty("id") String id) {
    super(id);
  }

  private Action nextAction;

  private String message;

  private Map<String, Object> additionalParams;

  private boolean hidden;

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
