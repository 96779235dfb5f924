package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("ShareLink")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class ShareLink extends Action {

  @SuppressWarnings("unused")
  public ShareLink() {
    super();
  }

  @JsonCreator
  public ShareLink(@JsonProperty("id") String id) {
    super(id);
  }

  private String link;

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
