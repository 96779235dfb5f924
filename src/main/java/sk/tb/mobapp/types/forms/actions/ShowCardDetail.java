package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("ShowCardDetail")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class ShowCardDetail extends Action {

  @SuppressWarnings("unused")
  public ShowCardDetail() {
    super();
  }

  @JsonCreator
  public ShowCardDetail(@JsonProperty("id") String id) {
    super(id);
  }

  private long cardId;

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
