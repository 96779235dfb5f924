/*
 * Visitor with an overload for each of the three offer-type subclasses.
 */
package sk.tb.mobapp.goals.types;

public interface GoalsOfferTypeVisitor <R, P> {
	R visit(GoalsDialogOfferType offerType, P parameter);

	R visit(GoalsSavingSystemOfferType offerType, P parameter);

	R visit(GoalsTAMOfferType offerType, P parameter);
}
