package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("OpenChatbotGenAI")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class OpenChatbotGenAI extends Action {

  @SuppressWarnings("unused")
  public OpenChatbotGenAI() {
    super();
  }

  @JsonCreator
  public OpenChatbotGenAI(@JsonProperty("id") String id) {
    super(id);
  }

  private String topic;

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
