package sk.tb.mobapp.types.forms.screens;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.controls.BannerControl;
import sk.tb.mobapp.types.forms.lists.ListSource;

/**
 * A screen with a list; selecting a cell goes to cellSelectedTarget.
 */
@JsonTypeName("ListScreen")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class ListScreen extends Screen {

  @SuppressWarnings("unused")
  public ListScreen() {
    super();
  }

  @JsonCreator
  public ListScreen(@JsonProperty("id") String id) {
    super(id);
  }

  private ListSource source;

  private String cellSelectedTarget;

  private String emptyMessage;

  private BannerControl banner;

  private boolean serverListScreen;

  private boolean searchBarVisible;

  @Override
  public <R, P> R accept(ScreenVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
