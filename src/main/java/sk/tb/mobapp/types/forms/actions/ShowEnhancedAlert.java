package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("ShowEnhancedAlert")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class ShowEnhancedAlert extends Action {

  @SuppressWarnings("unused")
  public ShowEnhancedAlert() {
    super();
  }

  @JsonCreator
  public ShowEnhancedAlert(@JsonProperty("id") String id) {
    super(id);
  }

  private String analyticsId;

  private String message;

  /** The alert's options, each listed under its label. */
  private List<Action> options;

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
