package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("OpenUrl")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class OpenUrl extends Action {

  @SuppressWarnings("unused")
  public OpenUrl() {
    super();
  }

  @JsonCreator
  public OpenUrl(@JsonProperty("id") String id) {
    super(id);
  }

  private String alertMsg;

  private String analyticsId;

  private boolean internal;

  private boolean warningSuppressed;

  private String url;

  private String title;

  private boolean dismissDialog;

  private boolean sharable;

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
