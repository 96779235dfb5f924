package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.productcatalog.types.ProductCatalogSegment;

@JsonTypeName("ShowProductCatalog")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class ShowProductCatalog extends Action {

  @SuppressWarnings("unused")
  public ShowProductCatalog() {
    super();
  }

  @JsonCreator
  public ShowProductCatalog(@JsonProperty("id") String id) {
    super(id);
  }

  private String categoryId;

  private ProductCatalogSegment segment;

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
