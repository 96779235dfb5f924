package sk.tb.mobapp.types.forms.screens;

public interface ScreenVisitor<R, P> {

    R visit(Form screen, P argument);

    default R visit(InfoScreen screen, P argument) {
        return null;
    }

    default R visit(ListScreen screen, P argument) {
        return null;
    }

    default R visit(PaymentMethodScreen screen, P argument) {
        return null;
    }

    default R visit(DocumentView screen, P argument) {
        return null;
    }
}
