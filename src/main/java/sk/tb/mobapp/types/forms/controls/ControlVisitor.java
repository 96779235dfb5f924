package sk.tb.mobapp.types.forms.controls;

/**
 * Visits the kinds of form controls. A kind that a visitor does not handle answers null.
 */
public interface ControlVisitor<R, P> {

    default R visit(Field field, P argument) {
        return null;
    }

    default R visit(Group group, P argument) {
        return null;
    }

    default R visit(Buttons buttons, P argument) {
        return null;
    }

    default R visit(BannerControl banner, P argument) {
        return null;
    }
}
