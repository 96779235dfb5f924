package sk.tb.mobapp.types.forms.screens;

public interface ScreenVisitor<R, P> {

    R visit(Form screen, P argument);

    R visit(InfoScreen screen, P argument);

    R visit(ListScreen screen, P argument);

    R visit(PaymentMethodScreen screen, P argument);

    R visit(DocumentView screen, P argument);
}
