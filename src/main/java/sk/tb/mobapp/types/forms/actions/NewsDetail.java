package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("NewsDetail")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class NewsDetail extends Action {

  @SuppressWarnings("unused")
  public NewsDetail() {
    super();
  }

  @JsonCreator
  public NewsDetail(@JsonProperty("id") String id) {
    super(id);
  }

  private String name;

  private String title;

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
