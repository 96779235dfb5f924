/*
 * Visitor with one overload per offer-request subclass, each taking extra parameter P.
 */
package sk.tb.mobapp.goals.types;

public interface GoalsOfferRequestVisitor<R, P> {
	R visit(GoalsDialogOfferRequest offerRequest, P parameter);

	R visit(GoalsSavingSystemOfferRequest offerRequest, P parameter);
}
