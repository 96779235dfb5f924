package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("InvalidateCampaigns")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class InvalidateCampaigns extends Action {

  @SuppressWarnings("unused")
  public InvalidateCampaigns() {
    super();
  }

  @JsonCreator
  public InvalidateCampaigns(@JsonProperty("id") String id) {
    super(id);
  }

  private Action next;

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
