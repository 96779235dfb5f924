/*
 * Visitor with one overload for each concrete ListSource subtype.
 */
package sk.tb.mobapp.types.forms.lists;

import sk.tb.mobapp.annotations.Since;

@Since("3.13")
public interface ListSourceVisitor<R, P> {

  R visit(ConstantListSource target, P argument);

  R visit(ServerListSource target, P argument);

}
