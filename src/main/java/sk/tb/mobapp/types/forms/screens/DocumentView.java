package sk.tb.mobapp.types.forms.screens;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A screen that shows a document.
 */
@JsonTypeName("DocumentView")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class DocumentView extends Screen {

  @SuppressWarnings("unused")
  public DocumentView() {
    super();
  }

  @JsonCreator
  public DocumentView(@JsonProperty("id") String id) {
    super(id);
  }

  private String url;

  /** The document may be shared from the screen's menu. */
  private boolean sharable;

  @Override
  public <R, P> R accept(ScreenVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
