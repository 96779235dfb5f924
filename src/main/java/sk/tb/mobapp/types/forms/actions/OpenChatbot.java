package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("OpenChatbot")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class OpenChatbot extends Action {

  @SuppressWarnings("unused")
  public OpenChatbot() {
    super();
  }

  @JsonCreator
  public OpenChatbot(@JsonProperty("id") String id) {
    super(id);
  }

  private boolean mixLoginRequestPending;

  private String pcid;

  private String w2aTarget;

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
