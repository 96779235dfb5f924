/*
 * Visitor with one overload for each concrete ListCell subtype.
 */
package sk.tb.mobapp.types.forms.lists;

import sk.tb.mobapp.annotations.Since;

@Since("3.13")
public interface ListCellVisitor<R, P> {

  R visit(GenericListCell target, P argument);

  R visit(HeaderListCell target, P argument);

}
