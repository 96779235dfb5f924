/*
 * Defines a list source whose cells are fetched from the server. Its one field, target, is set
 * through the chained setter. It declares no constructors, so instances come only from the
 * implicit no-argument one.
 */
package sk.tb.mobapp.types.forms.lists;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;
import sk.tb.mobapp.annotations.Since;

@JsonTypeName("ServerListSource")
@Since("3.13")
@Getter
@Setter
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
public class ServerListSource extends ListSource {

  private String target;

  @Override
  public <R, P> R accept(ListSourceVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }

}
