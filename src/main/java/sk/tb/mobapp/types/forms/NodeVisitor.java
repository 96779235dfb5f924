package sk.tb.mobapp.types.forms;

import sk.tb.mobapp.types.forms.actions.Action;
import sk.tb.mobapp.types.forms.controls.Control;
import sk.tb.mobapp.types.forms.lists.GenericListCellContentRow;
import sk.tb.mobapp.types.forms.lists.GenericListCellSideContent;
import sk.tb.mobapp.types.forms.lists.GenericListCellValue;
import sk.tb.mobapp.types.forms.lists.ListCell;
import sk.tb.mobapp.types.forms.lists.ListSource;
import sk.tb.mobapp.types.forms.screens.Screen;

public interface NodeVisitor<R, P> {

    R visit(ListCell target, P argument);

    R visit(ListSource target, P argument);

    R visit(GenericListCellValue target, P argument);

    R visit(GenericListCellSideContent target, P argument);

    R visit(GenericListCellContentRow target, P argument);

    R visit(Control target, P argument);

    R visit(Screen target, P argument);

    R visit(Action target, P argument);
}
