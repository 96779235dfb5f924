package sk.tb.mobapp.types.forms.actions;

/**
 * Visits the kinds of predicates. A kind that a visitor does not handle answers null.
 */
public interface PredicateVisitor<R, P> {

    default R visit(CheckLinkFieldChecked predicate, P argument) {
        return null;
    }

    default R visit(CheckboxFieldChecked predicate, P argument) {
        return null;
    }

    default R visit(EdiInstalled predicate, P argument) {
        return null;
    }

    default R visit(HeaderCollapsed predicate, P argument) {
        return null;
    }

    default R visit(PickerFieldValueEquals predicate, P argument) {
        return null;
    }

    default R visit(SegmentedControlSelectedItemEquals predicate, P argument) {
        return null;
    }

    default R visit(UploadFieldLoaded predicate, P argument) {
        return null;
    }
}
